/*
 * Returns, on each invocation, the host activity's default ViewModelProvider factory, looked up
 * through requireActivity. requireActivity throws IllegalStateException when the fragment is not
 * attached.
 */
package app.placesearch;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.search.PlaceSearchFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class ProviderFactoryLambda extends Lambda implements Function0 {
    public ProviderFactoryLambda(PlaceSearchFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

    public final Fragment fragment;
}
