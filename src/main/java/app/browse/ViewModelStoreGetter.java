package app.browse;

import androidx.fragment.app.Fragment;

/**
 * Each call to s() returns the view-model store for the held browse fragment.
 */
public final class ViewModelStoreGetter extends zd.k_2 implements yd.a_2 {
    public final Fragment fragment;

    public ViewModelStoreGetter(BrowseFragment browseFragment) {
        super(0);
        this.fragment = browseFragment;
    }

    @Override
    public final Object s() {
        return FragmentUtilsKt.requireViewModelStore(fragment, "requireActivity().viewModelStore");
    }

}
