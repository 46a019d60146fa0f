package app.profile;

import app.viewmodel.ViewModelFactoryHelper;

/**
 * Calls requireDefaultFactory on every s() call; the factory is not cached here.
 */
public final class FactorySupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.fragment.app.p_2 fragment;

    public FactorySupplier(BrowseError browseError) {
        super(0);
        this.fragment = browseError;
    }

    @Override
    public final Object invoke() {
        return ViewModelFactoryHelper.requireDefaultFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
