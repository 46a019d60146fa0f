/*
 * Callback that pops the top entry off the MainFragment's navigation back stack and then clears
 * the fragment's activeDialog reference.
 */
package com.esri.fieldmaps;

import com.esri.mapping.MapFragment;

import app.util.AppUtils;

public final class MainFragmentMapCleaner extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final MainFragment fragment;

    public MainFragmentMapCleaner(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override // yd.a_2
    public final Object invoke() {
        MainFragment.Companion companion = MainFragment.Companion;
        MainFragment mapFragment =
                this.fragment;
        androidx.navigation.NavController navController = AppUtils.findNavController(mapFragment);
        navController.popBackStack();
        // The field is cleared after the pop, so it ends up null even when popBackStack finds
        // nothing to pop.
        mapFragment.activeDialog = null;
        return kotlin.Unit.INSTANCE;
    }
}
