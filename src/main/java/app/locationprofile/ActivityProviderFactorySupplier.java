/*
 * Zero-argument function that returns the host activity's default view-model creation extras for
 * the picker fragment it was built with.
 */
package app.locationprofile;

import androidx.fragment.app.Fragment;

public final class ActivityProviderFactorySupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public ActivityProviderFactorySupplier(BaseSpatialReferencePickerFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // This throws if it is invoked before the fragment is attached to an activity.
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
