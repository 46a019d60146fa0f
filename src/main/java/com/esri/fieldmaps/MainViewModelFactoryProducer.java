/*
 * Provides the default ViewModelProvider factory of the activity hosting the held MainFragment
 * each time it runs; requireActivity() throws IllegalStateException if no activity is attached.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainViewModelFactoryProducer extends Lambda implements Function0 {

    public final Fragment fragment;

    public MainViewModelFactoryProducer(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
