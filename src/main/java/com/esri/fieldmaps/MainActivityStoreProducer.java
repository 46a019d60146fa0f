/*
 * Produces the ViewModelStore that FragmentUtilsKt.requireViewModelStore returns for the held
 * MainFragment. FragmentObserver passes it as the store source when fetching EditorStateViewModel.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;
import app.browse.FragmentUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainActivityStoreProducer extends Lambda implements Function0 {

    public final Fragment fragment;

    public MainActivityStoreProducer(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke() {
        return FragmentUtilsKt.requireViewModelStore(fragment, "requireActivity().viewModelStore");
    }
}
