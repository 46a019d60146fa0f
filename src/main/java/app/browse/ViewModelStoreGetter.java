package app.browse;

import androidx.fragment.app.Fragment;

/**
 * Each call to invoke() returns the view-model store for the held browse fragment.
 */
public final class ViewModelStoreGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public ViewModelStoreGetter(BrowseFragment browseFragment) {
        super(0);
        this.fragment = browseFragment;
    }

    @Override
    public final Object invoke() {
        return FragmentUtilsKt.requireViewModelStore(fragment, "requireActivity().viewModelStore");
    }

}
