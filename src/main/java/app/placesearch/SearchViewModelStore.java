package app.placesearch;

import androidx.fragment.app.Fragment;

import app.browse.FragmentUtilsKt;

import com.esri.fieldmaps.search.PlaceSearchFragment;

/**
 * Deferred supplier of the view-model store. It is resolved from the fragment through
 * FragmentUtilsKt each time s() runs.
 */
public final class SearchViewModelStore extends zd.k_2 implements yd.a_2 {
    public final Fragment fragment;

    public SearchViewModelStore(PlaceSearchFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object s() {
        return FragmentUtilsKt.requireViewModelStore(fragment, "requireActivity().viewModelStore");
    }
}
