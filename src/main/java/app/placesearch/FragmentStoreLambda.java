/*
 * Defers getting a ViewModelStore for the place search fragment until the function is invoked. It
 * passes the fragment and a fixed text argument to FragmentUtilsKt.requireViewModelStore and
 * returns that result unchanged.
 */
package app.placesearch;

import androidx.fragment.app.Fragment;

import app.browse.FragmentUtilsKt;

import com.esri.fieldmaps.search.PlaceSearchFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentStoreLambda extends Lambda implements Function0 {
    public FragmentStoreLambda(PlaceSearchFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return FragmentUtilsKt.requireViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }

    public final Fragment fragment;
}
