/*
 * Hands back the ViewModelStore that FragmentUtilsKt.requireViewModelStore yields for the held
 * MainFragment. No result is kept, so every invocation repeats that lookup.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;
import app.browse.FragmentUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainStoreProducer extends Lambda implements Function0 {

    public final Fragment fragment;

    public MainStoreProducer(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke() {
        return FragmentUtilsKt.requireViewModelStore(fragment, "requireActivity().viewModelStore");
    }
}
