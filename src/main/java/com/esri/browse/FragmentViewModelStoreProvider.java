/*
 * Obtains a ViewModelStore each time it is invoked by passing the fragment and a label to
 * FragmentUtilsKt.requireViewModelStore, the same call that ActivityViewModelStoreProvider makes.
 */
package com.esri.browse;

import androidx.fragment.app.Fragment;

import app.browse.FragmentUtilsKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return FragmentUtilsKt.requireViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
