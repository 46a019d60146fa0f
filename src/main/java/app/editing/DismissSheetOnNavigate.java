/*
 * Navigation listener that stays registered while the destination is the collection settings
 * dialog. On the first change to any other destination it removes itself from the sheet
 * controller's outer listener list and sets the edit view model's collectionSettingsVisible flag
 * to false.
 */
package app.editing;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.editing.EditFeatureFragment;
import com.esri.utilities.bottomsheet.BottomSheetFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stops listening and clears the collection settings flag once navigation leaves the collection settings dialog.
 */
public final class DismissSheetOnNavigate implements NavController.OnDestinationChangedListener {
    public final BottomSheetFragment.BottomSheetController sheetController;
    public final EditFeatureFragment fragment;

    public DismissSheetOnNavigate(BottomSheetFragment.BottomSheetController sheetController, EditFeatureFragment fragment) {
        this.sheetController = sheetController;
        this.fragment = fragment;
    }

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination destination, Bundle bundle) {
        Intrinsics.checkNotNullParameter(navController, "controller");
        Intrinsics.checkNotNullParameter(destination, "destination");
        // Destination changes that stay on the dialog are ignored, so the listener keeps watching.
        if (destination.getId() != R.id.collectionSettingsDialogFragment) {
            BottomSheetFragment.BottomSheetController sheetController = this.sheetController;
            // Removing itself makes the listener one-shot: the flag is cleared once per
            // registration and later navigation no longer reaches it.
            sheetController.this$0.destinationListeners.remove(this);
            this.fragment.getViewModel().collectionSettingsVisible.setValue(Boolean.FALSE);
        }
    }
}
