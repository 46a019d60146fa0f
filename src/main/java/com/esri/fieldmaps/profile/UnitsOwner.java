/*
 * Returns the fragment it was built with, so UnitsViewModel lives in that fragment's own
 * ViewModelStore.
 */
package com.esri.fieldmaps.profile;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitsOwner extends Lambda implements Function0 {
    public final Fragment fragment;

    public UnitsOwner(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment;
    }
}
