package app.profile;


import com.esri.fieldmaps.profile.ProfileFragment;

/**
 * Calls requireViewModelStore on every invoke() call; the returned store is not cached here.
 */
public final class ProfileStoreSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public ProfileStoreSupplier(ProfileFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getViewModelStore();
    }
}
