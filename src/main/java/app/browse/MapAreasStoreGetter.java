/*
 * Supplies the ViewModelStore of the activity hosting a MapAreasFragment, fetched at each
 * invocation, so models in it live as long as the activity; a detached fragment throws
 * IllegalStateException.
 */
package app.browse;

import androidx.fragment.app.Fragment;

import com.esri.browse.MapAreasFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MapAreasStoreGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public MapAreasStoreGetter(MapAreasFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return FragmentUtilsKt.requireViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
