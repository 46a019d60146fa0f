/*
 * Returns the default ViewModelProvider factory of the activity hosting the held StartFragment on
 * each call; requireActivity() throws IllegalStateException while the fragment is detached.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StartFactoryProducer extends Lambda implements Function0 {

    public final Fragment fragment;

    public StartFactoryProducer(StartFragment startFragment) {
        super(0);
        this.fragment = startFragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
