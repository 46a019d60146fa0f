package app.placesearch;

import androidx.fragment.app.Fragment;

import app.browse.FragmentUtilsKt;

import com.esri.fieldmaps.search.PlaceSearchFragment;

/**
 * Deferred supplier of the view-model store. It is resolved from the fragment through
 * FragmentUtilsKt each time invoke() runs.
 */
public final class SearchViewModelStore extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public SearchViewModelStore(PlaceSearchFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return FragmentUtilsKt.requireViewModelStore(fragment, "requireActivity().viewModelStore");
    }
}
