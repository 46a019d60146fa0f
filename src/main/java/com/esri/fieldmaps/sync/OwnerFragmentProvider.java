/*
 * Returns the fragment passed at construction, unchanged, so a Lazy built on it treats that
 * fragment as its ViewModelStoreOwner.
 */
package com.esri.fieldmaps.sync;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerFragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public OwnerFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment;
    }
}
