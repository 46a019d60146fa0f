/*
 * Builds its toolbar title and map touch listener only in setUp, so getToolbarTitle and
 * getTouchListener return null until setUp has run with a context and map view. Back presses and
 * the navigation icon share one path that empties the view model's picked list and then the host's
 * map selection; the menu itself adds no items and handles none.
 */
package app.editmultiple;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.fieldmaps.FeatureMenuProvider;
import com.esri.fieldmaps.beta.R;
import com.esri.utilities.bottomsheet.BottomSheetFragment;

import app.map.MapViewModel;

/**
 * Toolbar and back handling while features are picked for editing several at once
 * (EditMultipleFragment): the toolbar shows "Edit multiple" with a close icon, a map tap picks the
 * editable features at the tapped point (EditMultipleViewModel.selectAt), and closing clears the
 * picked features. (EditMultipleTouchListener is the multi-feature form's: there taps pick nothing.)
 */
public final class EditMultipleMenuProvider implements EditMultipleState {
    public final EditMultipleViewModel viewModel;
    public final MapViewModel host;
    public final int iconResId = R.drawable.ic_close;
    public String toolbarTitle;
    public MapView.OnTouchListener touchListener;
    public BottomSheetFragment.BottomSheetController bottomSheet;

    public EditMultipleMenuProvider(EditMultipleViewModel viewModel, MapViewModel host) {
        this.viewModel = viewModel;
        this.host = host;
    }

    @Override
    public int getIconResId() {
        return iconResId;
    }

    @Override
    public String getToolbarTitle() {
        return toolbarTitle;
    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater inflater) {
    }

    @Override
    public void onPrepareMenu(Menu menu) {
    }

    /**
     * Returns true in every case, so the press is consumed here once the selection has been
     * cleared.
     */
    @Override
    public boolean onBackPressed() {
        onNavigationClick();
        return true;
    }

    @Override
    public boolean onMenuItemSelected(Context context, MenuItem item) {
        return false;
    }

    /**
     * An empty list rather than null is set, so observers of selectedItems still receive a list.
     */
    @Override
    public void onNavigationClick() {
        viewModel.selectedItems.setValue(kotlin.collections.CollectionsKt.emptyList());
        host.clearSelection();
    }

    @Override
    public void setUp(LifecycleCoroutineScope lifecycleScope, Context context, BottomSheetFragment.BottomSheetController bottomSheetController, MapView mapView) {
        toolbarTitle = context.getString(R.string.edit_multiple);
        touchListener = new com.esri.arcgisruntime.mapping.view.DefaultMapViewOnTouchListener(context, mapView) {
            @Override
            public boolean onSingleTapConfirmed(android.view.MotionEvent event) {
                // The event's coordinates are floats; rounding gives the nearest screen pixel for
                // the Android Point passed to selectAt, and returning true marks the tap as
                // handled.
                viewModel.selectAt(mapView, new android.graphics.Point(Math.round(event.getX()), Math.round(event.getY())));
                return true;
            }
        };
        bottomSheet = bottomSheetController;
    }

    @Override
    public MapView.OnTouchListener getTouchListener() {
        return touchListener;
    }
}
