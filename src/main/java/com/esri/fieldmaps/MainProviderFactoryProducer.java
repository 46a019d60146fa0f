/*
 * Returns the host activity's default ViewModelProvider factory on each call. FragmentObserver
 * passes it when fetching both view models it resets, so the activity's factory builds them.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainProviderFactoryProducer extends Lambda implements Function0 {

    public final Fragment fragment;

    public MainProviderFactoryProducer(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
