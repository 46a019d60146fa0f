/*
 * Returns the creation extras of the activity hosting the held MainFragment on every invocation;
 * requireActivity() throws IllegalStateException when the fragment has no activity.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainNavOwnerStoreProducer extends Lambda implements Function0 {

    public final Fragment fragment;

    public MainNavOwnerStoreProducer(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
