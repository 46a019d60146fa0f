/*
 * Deferred supplier that returns the default view model creation extras of the activity hosting
 * the map list fragment.
 */
package app.browse;

import androidx.fragment.app.Fragment;

import com.esri.browse.MapListFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MapListViewModelLambda extends Lambda implements Function0 {
    public final Fragment fragment;

    public MapListViewModelLambda(MapListFragment mapListFragment) {
        super(0);
        this.fragment = mapListFragment;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // requireActivity throws if the fragment is not attached, so this must only run while it
        // is attached.
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
