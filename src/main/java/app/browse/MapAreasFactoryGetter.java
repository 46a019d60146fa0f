/*
 * Supplies the hosting activity's default ViewModelProvider factory for a MapAreasFragment, looked
 * up at each invocation; requireActivity throws IllegalStateException when the fragment is not
 * attached.
 */
package app.browse;

import androidx.fragment.app.Fragment;

import com.esri.browse.MapAreasFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class MapAreasFactoryGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public MapAreasFactoryGetter(MapAreasFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
