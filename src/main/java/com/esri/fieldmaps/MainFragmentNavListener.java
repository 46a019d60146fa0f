/*
 * Watches destination changes for MainFragment. On each change, while the view model holds a
 * current edit, it posts a DispatchRunnable3 to the main toolbar. On reaching the browse
 * navigation destination, it resets the bottom-sheet navigation and stores the value from r().X in
 * MainFragment.pendingSavedState.
 */
package com.esri.fieldmaps;

import android.os.Bundle;

import app.dispatch.DispatchRunnable3;
import com.esri.fieldmaps.beta.R;
import navigation.Destination;
import navigation.NavController2;

public final class MainFragmentNavListener implements NavController2.DestinationListener {
    public final MainFragment fragment;

    public MainFragmentNavListener(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final void onDestinationChanged(NavController2 controller, Destination destination, Bundle arguments) {
        MainFragment mainFragment = this.fragment;
        if (mainFragment.getViewModel().currentEdit.d() != null) {
            // Posting defers the work to the toolbar's message queue, so it runs after this
            // navigation callback has returned.
            mainFragment.getMainToolbar().post(new DispatchRunnable3(mainFragment, 8));
        }
        int i = destination.id;
        int browseNavigationId = R.id.browse_navigation;
        if (i == browseNavigationId) {
            mainFragment.getBottomSheetNavController().reset();
            // Stored in a static field, so the value is shared across every MainFragment instance.
            MainFragment.pendingSavedState = mainFragment.r().X(mainFragment);
        }
    }
}
