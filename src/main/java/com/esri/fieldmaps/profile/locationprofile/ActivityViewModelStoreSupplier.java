/*
 * Supplies, on each call, the view model store that the holder view model lives in, fetched
 * through ViewModelStoreHelper for the wrapped fragment.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.browse.ViewModelStoreHelper;

// Zero-argument supplier that the fragment passes to createViewModelLazy as the store source for
// the holder view model; it returns FragmentUtilsKt.requireViewModelStore for the wrapped
// fragment.
public final class ActivityViewModelStoreSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityViewModelStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
