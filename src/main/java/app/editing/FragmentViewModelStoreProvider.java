package app.editing;

import app.browse.FragmentUtilsKt;
import com.esri.fieldmaps.editing.EditFeatureFragment;

/**
 * Provider that returns the edit fragment's view model store through requireViewModelStore each
 * time s is called.
 */
public final class FragmentViewModelStoreProvider extends zd.k_2 implements yd.a_2 {
    public final androidx.fragment.app.p_2 fragment;


    public FragmentViewModelStoreProvider(EditFeatureFragment editFeatureFragment) {
        super(0);
        this.fragment = editFeatureFragment;
    }

    @Override
    public final Object s() {
        return FragmentUtilsKt.requireViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
