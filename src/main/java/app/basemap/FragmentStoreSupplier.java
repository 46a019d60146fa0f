/*
 * Supplies, on each invoke, the hosting activity's default ViewModel creation extras for the given
 * fragment, in the same shape as ViewModelStoreSupplier and ViewModelFactorySupplier supply a
 * store and a factory.
 */
package app.basemap;

import androidx.fragment.app.Fragment;

import com.esri.browse.basemaps.DownloadBasemapFragment;

import kotlin.jvm.internal.Lambda;

public final class FragmentStoreSupplier extends Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public FragmentStoreSupplier(DownloadBasemapFragment fragment) {
        // Lambda(0) records an arity of zero, matching the no-argument invoke of Function0.
        super(0);
        this.fragment = fragment;
    }

    /**
     * Nothing is cached; fragment.requireActivity().getDefaultViewModelCreationExtras() is evaluated on every call.
     */
    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
