package app.browse;

import androidx.fragment.app.Fragment;
import com.esri.browse.MapDetailsFragment;
import functions.ActionSupplier;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred supplier: fragment.a0().j() is evaluated again on each get() call, not at construction.
 */
public final class MapDetailsViewModelFactoryProvider extends Lambda implements ActionSupplier {
    public final Fragment fragment;

    public MapDetailsViewModelFactoryProvider(MapDetailsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object get() {
        return this.fragment.a0().j();
    }
}
