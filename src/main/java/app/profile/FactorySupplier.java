package app.profile;


/**
 * Calls requireDefaultFactory on every invoke() call; the factory is not cached here.
 */
public final class FactorySupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public FactorySupplier(androidx.fragment.app.Fragment browseError) {
        super(0);
        this.fragment = browseError;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
