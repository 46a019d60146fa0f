package app.profile;

/**
 * Reads the activity's default creation extras again on every call; nothing is cached.
 */
public final class ActivityStoreSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public ActivityStoreSupplier(androidx.fragment.app.Fragment browseError) {
        super(0);
        this.fragment = browseError;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
