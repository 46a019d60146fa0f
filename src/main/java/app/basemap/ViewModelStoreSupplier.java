package app.basemap;

import androidx.fragment.app.Fragment;

import app.browse.FragmentUtilsKt;

import com.esri.browse.basemaps.DownloadBasemapFragment;

import zd.k_2;

/**
 * Zero-argument supplier. s() returns the activity's view model store, as the passed message
 * names.
 */
public final class ViewModelStoreSupplier extends k_2 implements yd.a_2 {
    public final Fragment fragment;

    public ViewModelStoreSupplier(DownloadBasemapFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object s() {
        return FragmentUtilsKt.requireViewModelStore(fragment, "requireActivity().viewModelStore");
    }
}
