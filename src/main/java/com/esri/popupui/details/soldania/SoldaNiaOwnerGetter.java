/*
 * Returns the fragment it was built with, unchanged, on every call; the fragment then serves as
 * the owner whose store and creation extras are read.
 */
package com.esri.popupui.details.soldania;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SoldaNiaOwnerGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public SoldaNiaOwnerGetter(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
