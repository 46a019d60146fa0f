package app.placesearch;

import androidx.fragment.app.Fragment;

import app.viewmodel.ViewModelFactoryHelper;

import com.esri.fieldmaps.search.PlaceSearchFragment;

/**
 * Deferred supplier of the view-model factory. It is resolved from the fragment through
 * ViewModelFactoryHelper each time s() runs.
 */
public final class SearchFactoryProvider extends zd.k_2 implements yd.a_2 {
    public final Fragment fragment;

    public SearchFactoryProvider(PlaceSearchFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object s() {
        return ViewModelFactoryHelper.requireViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
