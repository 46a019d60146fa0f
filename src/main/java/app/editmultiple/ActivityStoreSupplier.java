package app.editmultiple;

import com.esri.fieldmaps.editing.editmultiple.MultiVelmeZaFragment;

import app.browse.FragmentUtilsKt;

/**
 * Lazily returns the store from requireViewModelStore for this fragment, evaluated on each s()
 * call.
 */
public final class ActivityStoreSupplier extends zd.k_2 implements yd.a_2 {
    public final androidx.fragment.app.p_2 fragment;

    public ActivityStoreSupplier(MultiVelmeZaFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object s() {
        return FragmentUtilsKt.requireViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
