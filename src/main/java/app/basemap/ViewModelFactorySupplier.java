package app.basemap;

import androidx.fragment.app.Fragment;

import app.viewmodel.ViewModelFactoryHelper;

import com.esri.browse.basemaps.DownloadBasemapFragment;

import zd.k_2;

/**
 * Zero-argument supplier. s() returns the activity's default view model factory, as the passed
 * message names, on each call.
 */
public final class ViewModelFactorySupplier extends k_2 implements yd.a_2 {
    public final Fragment fragment;

    public ViewModelFactorySupplier(DownloadBasemapFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object s() {
        return ViewModelFactoryHelper.b(fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
