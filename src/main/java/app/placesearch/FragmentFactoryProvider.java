/*
 * A zero-argument function that returns the hosting activity's default ViewModelProvider factory
 * when invoked. requireActivity throws IllegalStateException if the fragment is detached at that
 * moment.
 */
package app.placesearch;

import androidx.fragment.app.Fragment;


import com.esri.fieldmaps.search.PlaceSearchFragment;

public final class FragmentFactoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public FragmentFactoryProvider(PlaceSearchFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
