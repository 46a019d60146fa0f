/*
 * Supplies, on each invoke, the hosting activity's default ViewModelProvider factory for the
 * fragment; requireActivity throws IllegalStateException when the fragment is not attached.
 */
package app.basemap;

import androidx.fragment.app.Fragment;


import com.esri.browse.basemaps.DownloadBasemapFragment;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactorySupplier extends Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public ViewModelFactorySupplier(DownloadBasemapFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
