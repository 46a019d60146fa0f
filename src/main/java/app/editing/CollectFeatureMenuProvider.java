/*
 * Supplies the toolbar setup for the feature-collect screen. It inflates the shared edit menu with
 * the submit item hidden, and sends back presses and navigation clicks to the template picker view
 * model as events. The title and map touch listener stay null until setUp runs, so setUp must come
 * before getToolbarTitle or getTouchListener is used.
 */
package app.editing;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.fieldmaps.FeatureMenuProvider;
import com.esri.fieldmaps.beta.R;
import com.esri.utilities.bottomsheet.BottomSheetFragment.BottomSheetController;

import app.dialog.host.EventKt;

public final class CollectFeatureMenuProvider implements FeatureMenuProvider {
    /**
     * Null until setUp creates a CollectMapTouchListener for the given map view.
     */
    public MapView.OnTouchListener touchListener;
    /**
     * Null until setUp loads the collect menu title string.
     */
    public String toolbarTitle;
    public final FeatureTemplatePickerViewModel viewModel;
    public final int iconResId;

    public CollectFeatureMenuProvider(FeatureTemplatePickerViewModel viewModel) {
        this.viewModel = viewModel;
        iconResId = R.drawable.ic_close;
    }

    @Override
    public final int getIconResId() {
        return iconResId;
    }

    @Override
    public final String getToolbarTitle() {
        return toolbarTitle;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.edit_feature_menu, menu);
    }

    /**
     * The shared menu layout includes submit, which has no use while collecting, so it is hidden.
     * The null check covers a menu that has no submit item.
     */
    @Override
    public final void onPrepareMenu(Menu menu) {
        MenuItem submitItem = menu.findItem(R.id.submit);
        if (submitItem != null) {
            submitItem.setVisible(false);
        }
    }

    /**
     * Fires the dismiss event and returns true, so the back press is consumed and goes no further.
     */
    @Override
    public final boolean onBackPressed() {
        EventKt.triggerEvent(viewModel.dismissEvents);
        return true;
    }

    /**
     * Returns true for any item, so every selection counts as handled even though nothing is done.
     */
    @Override
    public final boolean onMenuItemSelected(Context context, MenuItem item) {
        return true;
    }

    /**
     * Fires the messages event rather than the dismiss event used by back.
     */
    @Override
    public final void onNavigationClick() {
        EventKt.triggerEvent(viewModel.messages);
    }

    /**
     * Overwrites both fields on each call, so calling it again replaces the previous touch
     * listener.
     */
    @Override
    public final void setUp(LifecycleCoroutineScope lifecycleScope, Context context, BottomSheetController bottomSheetController, MapView mapView) {
        String title = context.getString(R.string.collect_menu_title);
        toolbarTitle = title;
        touchListener = new CollectMapTouchListener(context, mapView);
    }

    @Override
    public final MapView.OnTouchListener getTouchListener() {
        return touchListener;
    }
}
