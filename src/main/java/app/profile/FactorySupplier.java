package app.profile;

import app.viewmodel.ViewModelFactoryHelper;

/**
 * Calls requireDefaultFactory on every s() call; the factory is not cached here.
 */
public final class FactorySupplier extends zd.k_2 implements yd.a_2 {
    public final androidx.fragment.app.p_2 fragment;

    public FactorySupplier(BrowseError browseError) {
        super(0);
        this.fragment = browseError;
    }

    @Override
    public final Object s() {
        return ViewModelFactoryHelper.requireDefaultFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
