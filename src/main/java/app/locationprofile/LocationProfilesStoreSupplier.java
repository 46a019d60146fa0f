package app.locationprofile;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.profile.locationprofile.LocationProfilesFragment;

import app.browse.FragmentUtilsKt;

/**
 * ViewModelStore for the location profiles fragment, taken from requireViewModelStore on every
 * call.
 */
public final class LocationProfilesStoreSupplier extends zd.k_2 implements yd.a_2 {
    public final Fragment fragment;

    public LocationProfilesStoreSupplier(LocationProfilesFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object s() {
        return FragmentUtilsKt.requireViewModelStore(fragment, "requireActivity().viewModelStore");
    }
}
