package app.browse;

import androidx.fragment.app.Fragment;
import com.esri.browse.MapDetailsFragment;
import functions.ActionSupplier;
import lifecyclehelpers.ViewModelFactoryHelper;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred supplier of the activity's default view-model provider factory for the map details
 * fragment, resolved only when get() runs.
 */
public final class MapDetailsFactoryProvider extends Lambda implements ActionSupplier {
    public final Fragment fragment;

    public MapDetailsFactoryProvider(MapDetailsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object get() {
        return ViewModelFactoryHelper.requireDefaultFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
