/*
 * Produces a ViewModelStore for the held fragment from FragmentUtilsKt.requireViewModelStore each
 * time it is invoked. Nothing is cached, so every call repeats the lookup.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;
import app.browse.FragmentUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentStoreProducer extends Lambda implements Function0 {

    public final Fragment fragment;

    public FragmentStoreProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return FragmentUtilsKt.requireViewModelStore(fragment, "requireActivity().viewModelStore");
    }
}
