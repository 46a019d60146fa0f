/*
 * Zero-argument function that returns the host activity's ViewModelStore, so view models obtained
 * by a LocationProfilesFragment live at activity scope.
 */
package app.locationprofile;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.profile.locationprofile.LocationProfilesFragment;


public final class LocationProfilesStoreSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public LocationProfilesStoreSupplier(LocationProfilesFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // This needs an attached fragment, or requireActivity throws.
        return fragment.requireActivity().getViewModelStore();
    }
}
