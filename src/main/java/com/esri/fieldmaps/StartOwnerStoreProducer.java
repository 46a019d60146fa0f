/*
 * Supplies the hosting activity's default view-model creation extras for the held StartFragment
 * whenever invoked, and requireActivity() fails if the fragment is not attached.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StartOwnerStoreProducer extends Lambda implements Function0 {

    public final Fragment fragment;

    public StartOwnerStoreProducer(StartFragment startFragment) {
        super(0);
        this.fragment = startFragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
