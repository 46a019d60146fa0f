/*
 * Supplies the hosting activity's default view-model creation extras for the held MainFragment
 * each time it is called, failing through requireActivity() if the fragment is detached.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainOwnerStoreProducer extends Lambda implements Function0 {

    public final Fragment fragment;

    public MainOwnerStoreProducer(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
