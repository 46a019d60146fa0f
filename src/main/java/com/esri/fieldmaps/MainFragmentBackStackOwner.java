/*
 * Lazily returns the ViewModelStore of the activity hosting MainFragment, so view models taken
 * from it are shared at activity scope. requireActivity throws if the fragment is detached.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainFragmentBackStackOwner extends Lambda implements Function0 {
    public final Fragment fragment;

    public MainFragmentBackStackOwner(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
