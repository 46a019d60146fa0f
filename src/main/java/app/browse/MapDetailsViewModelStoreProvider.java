/*
 * On each invoke, returns FragmentUtilsKt.requireViewModelStore for the wrapped
 * MapDetailsFragment, instead of resolving it at construction.
 */
package app.browse;

import androidx.fragment.app.Fragment;
import com.esri.browse.MapDetailsFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MapDetailsViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public MapDetailsViewModelStoreProvider(MapDetailsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The label string is passed through unchanged along with the fragment.
        return FragmentUtilsKt.requireViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
