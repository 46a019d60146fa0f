package app.placesearch;

import androidx.fragment.app.Fragment;

import app.browse.FragmentUtilsKt;

import com.esri.fieldmaps.search.PlaceSearchFragment;

/**
 * Resolves the store the same way as SearchViewModelStore, from the fragment each time s() runs.
 */
public final class SearchViewModelStoreProvider extends zd.k_2 implements yd.a_2 {
    public final Fragment fragment;

    public SearchViewModelStoreProvider(PlaceSearchFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object s() {
        return FragmentUtilsKt.requireViewModelStore(fragment, "requireActivity().viewModelStore");
    }
}
