/*
 * Zero-argument function that supplies the activity-level default ViewModelProvider.Factory to
 * view models requested by a LocationProfilesFragment.
 */
package app.locationprofile;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.profile.locationprofile.LocationProfilesFragment;


public final class LocationProfilesFragmentDefaultFactorySupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public LocationProfilesFragmentDefaultFactorySupplier(LocationProfilesFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // This throws if the fragment has no activity when it is invoked.
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
