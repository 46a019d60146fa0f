package app.browse;

import androidx.fragment.app.Fragment;


/**
 * Each call to invoke() returns the default view-model factory for the held browse fragment.
 */
public final class DefaultFactoryGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final Fragment fragment;

    public DefaultFactoryGetter(BrowseFragment browseFragment) {
        super(0);
        fragment = browseFragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

}
