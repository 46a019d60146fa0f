/*
 * Supplies, on each invocation, the host activity's default ViewModelProvider factory.
 * requireActivity throws IllegalStateException if the fragment is not yet attached, or no longer
 * attached, to an activity.
 */
package app.placesearch;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.search.PlaceSearchFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class DefaultFactoryLambda extends Lambda implements Function0 {
    public DefaultFactoryLambda(PlaceSearchFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

    public final Fragment fragment;
}
