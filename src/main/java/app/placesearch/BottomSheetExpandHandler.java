/*
 * A one-argument callback that takes Unit and, on phone layouts only, moves the place-search
 * bottom sheet out of its current state. It reads the fragment's bottomSheetHelper and that
 * helper's controller, and does nothing if either is null, if the isTablet resource is true, or if
 * the sheet state is already 6. Otherwise it clears focus from the search view and launches
 * PlaceSearchFragmentRevealMap with the controller in the fragment's lifecycle scope.
 */
package app.placesearch;

import android.content.res.Resources;

import androidx.appcompat.widget.SearchView;

import app.map.MapUtils;

import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.search.PlaceSearchFragment;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.esri.utilities.bottomsheet.BottomSheetHelper;

public final class BottomSheetExpandHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final PlaceSearchFragment fragment;

    public BottomSheetExpandHandler(PlaceSearchFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.Unit invoke(Object o) {
        // The Function1 bridge casts its argument to Unit, so any other argument type throws
        // ClassCastException before invoke2 runs.
        invoke2((kotlin.Unit) o);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke2(kotlin.Unit it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        PlaceSearchFragment host = fragment;
        BottomSheetHelper helper = host.bottomSheetHelper;
        // A missing helper or controller ends the call silently, with no focus change and no
        // coroutine.
        if (helper != null) {
            BottomSheetFragment.BottomSheetController controller = helper.controller;
            if (controller != null) {
                Resources resources = host.getResources();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "resources");
                // The isTablet flag comes from resources, so the branch follows the current
                // configuration rather than a stored value.
                if (!resources.getBoolean(R.bool.isTablet)) {
                    if (controller.getSheetState() != 6) {
                        SearchView searchView = host.searchView;
                        if (searchView != null) {
                            // Focus is cleared before the coroutine is launched, so the clearing
                            // happens synchronously within this call.
                            searchView.clearFocus();
                            // Uses the default start mode and an empty extra context, so the
                            // coroutine runs on the lifecycle scope's own dispatcher and is
                            // cancelled along with that scope.
                            kotlinx.coroutines.BuildersKt.launch(MapUtils.getLifecycleScope(host), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PlaceSearchFragmentRevealMap(controller, null));
                        } else {
                            // An unset searchView raises UninitializedPropertyAccessException
                            // instead of returning quietly.
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("searchView");
                            throw null;
                        }
                    }
                }
            }
        }
    }
}
