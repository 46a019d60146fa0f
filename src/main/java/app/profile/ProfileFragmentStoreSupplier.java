package app.profile;

import com.esri.fieldmaps.profile.ProfileFragment;

/**
 * Runs the a0().j() chain again on every s() call; nothing is cached.
 */
public final class ProfileFragmentStoreSupplier extends zd.k_2 implements yd.a_2 {
    public final androidx.fragment.app.p_2 fragment;

    public ProfileFragmentStoreSupplier(ProfileFragment profileFragment) {
        super(0);
        this.fragment = profileFragment;
    }

    @Override
    public final Object s() {
        return fragment.a0().j();
    }
}
