/*
 * Serves as the creation-extras producer that PopupSelectionHandler passes to createViewModelLazy
 * when it builds the PopupViewModel. requireActivity throws IllegalStateException if the fragment
 * is detached at the time of the call.
 */
package app.placesearch;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.search.PlaceSearchFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns fragment.requireActivity().getDefaultViewModelCreationExtras() on each invocation; the value is not kept.
 */
public final class SearchFactoryLambda extends Lambda implements Function0 {
    public SearchFactoryLambda(PlaceSearchFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Object result = this.fragment.requireActivity().getDefaultViewModelCreationExtras();

        return result;
    }

    public final Fragment fragment;
}
