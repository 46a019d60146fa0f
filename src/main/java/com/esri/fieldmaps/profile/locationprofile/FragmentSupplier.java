/*
 * Returns the wrapped fragment itself, making it the store owner that OwnerStoreSupplier hands out
 * for ExtentPickerViewModel.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Zero-argument supplier that returns the fragment it wraps; OwnerViewModelStoreSupplier calls it
// to get the owner of the picker view model.
// Returns the fragment itself as owner, which gives fragment scope instead of activity
// scope.
public final class FragmentSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
