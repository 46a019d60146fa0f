/*
 * Each invoke fetches the default ViewModel creation extras from the activity hosting the held
 * main fragment; requireActivity throws if the fragment is not attached.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainFragmentApplicationLookup extends Lambda implements Function0 {
    public final Fragment fragment;

    public MainFragmentApplicationLookup(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override // yd.Function0
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
