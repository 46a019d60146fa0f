/*
 * Zero-argument function that returns the host activity's default view-model creation extras for a
 * LocationProfilesFragment.
 */
package app.locationprofile;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.profile.locationprofile.LocationProfilesFragment;

public final class LocationProfilesFactorySupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public LocationProfilesFactorySupplier(LocationProfilesFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Invoking this before the fragment is attached makes requireActivity throw.
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
