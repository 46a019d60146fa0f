/*
 * Yields the host activity's default creation extras on each call. FragmentObserver supplies it
 * for both view models it resets, and requireActivity() throws if the fragment is detached.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainBackStackOwnerProducer extends Lambda implements Function0 {

    public final Fragment fragment;

    public MainBackStackOwnerProducer(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
