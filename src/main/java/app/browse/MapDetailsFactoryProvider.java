/*
 * Function0 that returns the activity's default ViewModelProvider factory for a
 * MapDetailsFragment, read again on each invoke.
 */
package app.browse;

import androidx.fragment.app.Fragment;
import com.esri.browse.MapDetailsFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MapDetailsFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public MapDetailsFactoryProvider(MapDetailsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Throws IllegalStateException if the fragment is not attached to an activity.
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
