/*
 * Deferred supplier that returns a view model store for the map list fragment through a helper
 * call.
 */
package app.browse;

import androidx.fragment.app.Fragment;

import com.esri.browse.MapListFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MapListStoreLambda extends Lambda implements Function0 {
    public final Fragment fragment;

    public MapListStoreLambda(MapListFragment mapListFragment) {
        super(0);
        this.fragment = mapListFragment;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Delegates to FragmentUtilsKt.requireViewModelStore with the fragment and a label string;
        // the store returned is whatever that helper resolves.
        return FragmentUtilsKt.requireViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
