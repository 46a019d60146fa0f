/*
 * Resolves a ViewModelStore for the held MainFragment through
 * FragmentUtilsKt.requireViewModelStore on each call. FragmentObserver uses it as the store source
 * for MediaAttachmentViewModel.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;
import app.browse.FragmentUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainViewModelStoreProducer extends Lambda implements Function0 {

    public final Fragment fragment;

    public MainViewModelStoreProducer(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke() {
        return FragmentUtilsKt.requireViewModelStore(fragment, "requireActivity().viewModelStore");
    }
}
