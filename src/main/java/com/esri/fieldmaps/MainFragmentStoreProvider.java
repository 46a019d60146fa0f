/*
 * Lazily supplies a view-model store for MainFragment by calling
 * FragmentUtilsKt.requireViewModelStore with a fixed string argument. The lookup is repeated on
 * every invoke, and nothing is cached.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

import app.browse.FragmentUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainFragmentStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public MainFragmentStoreProvider(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke() {
        return FragmentUtilsKt.requireViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
