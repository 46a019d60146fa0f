/*
 * Lazily returns the ViewModelStore of the activity hosting the given fragment, so view models
 * taken from it are shared at activity scope. requireActivity throws if the fragment is detached.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StartFragmentViewModelStoreOwner extends Lambda implements Function0 {
    public final Fragment fragment;

    public StartFragmentViewModelStoreOwner(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
