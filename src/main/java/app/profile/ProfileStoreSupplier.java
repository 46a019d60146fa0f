package app.profile;

import app.browse.FragmentUtilsKt;

import com.esri.fieldmaps.profile.ProfileFragment;

/**
 * Calls requireViewModelStore on every s() call; the returned store is not cached here.
 */
public final class ProfileStoreSupplier extends zd.k_2 implements yd.a_2 {
    public final androidx.fragment.app.p_2 fragment;

    public ProfileStoreSupplier(ProfileFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object s() {
        return FragmentUtilsKt.requireViewModelStore(fragment, "requireActivity().viewModelStore");
    }
}
