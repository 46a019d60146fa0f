package app.profile;

import com.esri.fieldmaps.profile.ProfileFragment;

/**
 * Runs the requireActivity().getDefaultViewModelCreationExtras() chain again on every invoke() call; nothing is cached.
 */
public final class ProfileFragmentStoreSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public ProfileFragmentStoreSupplier(ProfileFragment profileFragment) {
        super(0);
        this.fragment = profileFragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
