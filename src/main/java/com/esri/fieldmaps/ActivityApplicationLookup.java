/*
 * Zero-argument function that, on each invoke, returns the default ViewModel creation extras of
 * the activity hosting the held fragment; requireActivity throws when the fragment is detached.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityApplicationLookup extends Lambda implements Function0 {
    public final Fragment activity;

    public ActivityApplicationLookup(Fragment fragment) {
        super(0);
        this.activity = fragment;
    }

    @Override // yd.Function0
    public final Object invoke() {
        return this.activity.requireActivity().getDefaultViewModelCreationExtras();
    }
}
