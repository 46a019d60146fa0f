package app.placesearch;

import androidx.fragment.app.Fragment;


import com.esri.fieldmaps.search.PlaceSearchFragment;

/**
 * Deferred supplier of the view-model factory. It is resolved from the fragment through
 * ViewModelFactoryHelper each time invoke() runs.
 */
public final class SearchFactoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public SearchFactoryProvider(PlaceSearchFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
