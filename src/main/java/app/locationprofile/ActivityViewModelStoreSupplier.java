package app.locationprofile;

import androidx.fragment.app.Fragment;

import app.browse.FragmentUtilsKt;

public final class ActivityViewModelStoreSupplier extends zd.k_2 implements yd.a_2 {
    public final Fragment fragment;

    public ActivityViewModelStoreSupplier(BaseSpatialReferencePickerFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object s() {
        return FragmentUtilsKt.requireViewModelStore(fragment, "requireActivity().viewModelStore");
    }
}
