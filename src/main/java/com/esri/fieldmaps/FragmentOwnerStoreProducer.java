/*
 * Returns the host activity's default view-model creation extras each time it is invoked;
 * requireActivity() throws IllegalStateException if the fragment is not attached at that moment.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerStoreProducer extends Lambda implements Function0 {

    public final Fragment fragment;

    public FragmentOwnerStoreProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
