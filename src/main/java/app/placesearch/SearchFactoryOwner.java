/*
 * A zero-argument function that returns the hosting activity's default CreationExtras when
 * invoked. SearchLaunchHandler uses it as the extras producer. requireActivity throws
 * IllegalStateException if the fragment is detached.
 */
package app.placesearch;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.search.PlaceSearchFragment;

public final class SearchFactoryOwner extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public SearchFactoryOwner(PlaceSearchFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
