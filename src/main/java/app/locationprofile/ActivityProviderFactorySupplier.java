package app.locationprofile;

import androidx.fragment.app.Fragment;

/**
 * Reads from the picker fragment on every call; nothing is cached.
 */
public final class ActivityProviderFactorySupplier extends zd.k_2 implements yd.a_2 {
    public final Fragment fragment;

    public ActivityProviderFactorySupplier(BaseSpatialReferencePickerFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object s() {
        return fragment.a0().j();
    }
}
