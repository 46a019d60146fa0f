/*
 * Lazily supplies a view-model store for MainFragment by calling
 * FragmentUtilsKt.requireViewModelStore on each invoke, with a fixed string as the second
 * argument. Nothing is cached between calls.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

import app.browse.FragmentUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainFragmentStoreHolder extends Lambda implements Function0 {
    public final Fragment fragment;

    public MainFragmentStoreHolder(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke() {
        return FragmentUtilsKt.requireViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
