/*
 * A zero-argument function for use as a creation-extras producer. It reads the activity each time
 * it is called, so the fragment must be attached then or requireActivity throws
 * IllegalStateException.
 */
package app.placesearch;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.search.PlaceSearchFragment;

/**
 * Same body as SearchViewModelOwner. It calls fragment.requireActivity().getDefaultViewModelCreationExtras() each time invoke() runs.
 */
public final class SearchViewModelOwnerProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public SearchViewModelOwnerProvider(PlaceSearchFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
