package app.placesearch;

import androidx.fragment.app.Fragment;

import app.viewmodel.ViewModelFactoryHelper;

import com.esri.fieldmaps.search.PlaceSearchFragment;

/**
 * Resolves the factory the same way as SearchFactoryProvider. SearchLaunchHandler passes it as the
 * factory supplier.
 */
public final class FragmentFactoryProvider extends zd.k_2 implements yd.a_2 {
    public final Fragment fragment;

    public FragmentFactoryProvider(PlaceSearchFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object s() {
        return ViewModelFactoryHelper.requireViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
