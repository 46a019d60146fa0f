/*
 * Returns, when invoked, the result of FragmentUtilsKt.requireViewModelStore for the place search
 * fragment and a fixed text argument, so the store is looked up only when a caller needs it.
 */
package app.placesearch;

import androidx.fragment.app.Fragment;

import app.browse.FragmentUtilsKt;

import com.esri.fieldmaps.search.PlaceSearchFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreOwnerLambda extends Lambda implements Function0 {
    public StoreOwnerLambda(PlaceSearchFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return FragmentUtilsKt.requireViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }

    public final Fragment fragment;
}
