package app.basemap;

import androidx.fragment.app.Fragment;

import com.esri.browse.basemaps.DownloadBasemapFragment;

import zd.k_2;

public final class FragmentStoreSupplier extends k_2 implements yd.a_2 {
    public final Fragment fragment;

    public FragmentStoreSupplier(DownloadBasemapFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Nothing is cached; fragment.a0().j() is evaluated on every call.
     */
    @Override
    public final Object s() {
        return fragment.a0().j();
    }
}
