package app.browse;

import androidx.fragment.app.Fragment;
import com.esri.browse.MapDetailsFragment;
import functions.ActionSupplier;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred supplier: the activity-scoped view-model store is looked up only when get() runs, never
 * at construction.
 */
public final class MapDetailsViewModelStoreProvider extends Lambda implements ActionSupplier {
    public final Fragment fragment;

    public MapDetailsViewModelStoreProvider(MapDetailsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object get() {
        return FragmentUtilsKt.requireViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
