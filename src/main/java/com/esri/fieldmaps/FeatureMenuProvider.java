package com.esri.fieldmaps;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import androidx.lifecycle.LifecycleCoroutineScope;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.utilities.bottomsheet.BottomSheetFragment;

/**
 * A map tool that takes over the map screen's tool bar while it runs (collect, edit, edit several,
 * measure, markup, line trace): its title, icon and menu, the back key, and the map's touches.
 * The main view model's currentEdit holds the running one.
 */
public interface FeatureMenuProvider {

    /** The tool bar's navigation icon while the tool runs. */
    int getIconResId();

    String getToolbarTitle();

    void onCreateMenu(Menu menu, MenuInflater inflater);

    void onPrepareMenu(Menu menu);

    /** True when the tool took the back key. */
    boolean onBackPressed();

    boolean onMenuItemSelected(Context context, MenuItem item);

    void onNavigationClick();

    /** Called when the tool starts on the map screen. */
    void setUp(LifecycleCoroutineScope lifecycleScope, Context context, BottomSheetFragment.BottomSheetController bottomSheetController, MapView mapView);

    /** The map's touch listener while the tool runs. */
    MapView.OnTouchListener getTouchListener();

    /** A tap on the tool's own action view: the same as its navigation click. */
    default void handleAction() {
        onNavigationClick();
    }
}
