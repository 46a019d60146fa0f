package app.editing;

import com.esri.fieldmaps.editing.EditFeatureFragment;

import app.browse.FragmentUtilsKt;

public final class ViewModelStoreProvider2 extends zd.k_2 implements yd.a_2 {
    public final androidx.fragment.app.p_2 fragment;

    public ViewModelStoreProvider2(EditFeatureFragment editFeatureFragment) {
        super(0);
        this.fragment = editFeatureFragment;
    }

    @Override
    public final Object s() {
        // Supplies the ViewModelStore obtained through requireViewModelStore for this fragment.
        return FragmentUtilsKt.requireViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
