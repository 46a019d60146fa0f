package app.browse;

import androidx.fragment.app.Fragment;
import functions.ActionSupplier;
import lifecyclehelpers.ViewModelFactoryHelper;
import kotlin.jvm.internal.Lambda;

/**
 * Despite the class name, get() returns the default view-model provider factory, not a store. It
 * is looked up on each call.
 */
public final class ViewModelStoreProvider extends Lambda implements ActionSupplier {
    public final Fragment fragment;

    public ViewModelStoreProvider(BrowseFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object get() {
        return ViewModelFactoryHelper.requireDefaultFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
