/*
 * Obtains a ViewModelStore for the held StartFragment through
 * FragmentUtilsKt.requireViewModelStore whenever it is invoked. It keeps no result, so each call
 * performs the lookup again.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;
import app.browse.FragmentUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StartActivityStoreProducer extends Lambda implements Function0 {

    public final Fragment fragment;

    public StartActivityStoreProducer(StartFragment startFragment) {
        super(0);
        this.fragment = startFragment;
    }

    @Override
    public final Object invoke() {
        return FragmentUtilsKt.requireViewModelStore(fragment, "requireActivity().viewModelStore");
    }
}
