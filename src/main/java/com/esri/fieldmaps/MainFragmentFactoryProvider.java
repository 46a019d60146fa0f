/*
 * Lazily supplies the default ViewModelProvider.Factory of the activity hosting MainFragment. It
 * is looked up on each invoke, and requireActivity throws if the fragment is detached.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainFragmentFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public MainFragmentFactoryProvider(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
