/*
 * Supplies the default CreationExtras of the activity hosting a MapAreasFragment, read at each
 * invocation; requireActivity throws IllegalStateException if the fragment is not attached then.
 */
package app.browse;

import androidx.fragment.app.Fragment;

import com.esri.browse.MapAreasFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MapAreasViewModelGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public MapAreasViewModelGetter(MapAreasFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
