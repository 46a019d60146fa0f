/*
 * Observes two LiveData streams for the popup container fragment, picking its reaction by kind.
 * Kind 0 reacts to a list update by moving the bottom sheet on phones. Any other kind reacts to a
 * new manager value by recomputing the bearing from the latest location and unit system. Both
 * paths work through the fragment's popup view model.
 */
package popupui;

import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.Observer;

import com.esri.fieldmaps.beta.R;
import com.esri.popupui.PopupContainerFragment;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ui.util.FragmentExtensions;
import talririo.TalriRioManager;

import java.util.List;

public final class PopupObserver implements Observer {
    public final int kind;
    public final PopupContainerFragment fragment;

    public PopupObserver(PopupContainerFragment popupContainerFragment, int i) {
        this.kind = i;
        this.fragment = popupContainerFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        PopupContainerFragment popupContainerFragment = this.fragment;
        switch (i) {
            case 0:
                List list = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupContainerFragment, "this$0");
                // The application context is used here only to read the isTablet resource flag.
                Context application = popupContainerFragment.getPopupViewModel().getApplication();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(application, "viewModel.getApplication<Application>()");
                BottomSheetFragment.BottomSheetController findBottomSheetNavController = FragmentExtensions.findBottomSheetNavController(popupContainerFragment);
                Resources resources = application.getResources();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "application.resources");
                // On tablets the sheet is left alone. On phones it is cycled only when it is not
                // already half expanded, so repeated updates do not keep moving a half-expanded
                // sheet.
                if (!resources.getBoolean(R.bool.isTablet) && findBottomSheetNavController.getSheetState() != BottomSheetBehavior.STATE_HALF_EXPANDED) {
                    findBottomSheetNavController.cycleSheetState();
                    return;
                }
                return;
            default:
                TalriRioManager talriRioManager = (TalriRioManager) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupContainerFragment, "this$0");
                // The manager value is not read; its change only triggers a recompute. That
                // recompute uses the current location and unit system values, and either may be
                // null before it is first set.
                popupContainerFragment.getPopupViewModel().updateBearing(popupContainerFragment.getPopupViewModel().locationState.getValue(), popupContainerFragment.getPopupViewModel().unitSystem.getValue());
                return;
        }
    }
}
