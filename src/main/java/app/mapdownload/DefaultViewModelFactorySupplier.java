/*
 * Returns, on each call, the default ViewModel factory of the activity that hosts the
 * download-map-area fragment given at construction, for building view models at activity scope.
 */
package app.mapdownload;

import androidx.fragment.app.Fragment;

import com.esri.browse.ondemand.DownloadMapAreaFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    /**
     * The factory is fetched from the activity on every invoke.
     */
    public DefaultViewModelFactorySupplier(DownloadMapAreaFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity when this runs.
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
