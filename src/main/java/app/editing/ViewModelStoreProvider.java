package app.editing;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.editing.FeatureTemplatePickerFragment;

import app.browse.FragmentUtilsKt;

import yd.a_2;
import zd.k_2;

public final class ViewModelStoreProvider extends k_2 implements a_2 {
    public final Fragment fragment;

    public ViewModelStoreProvider(FeatureTemplatePickerFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object s() {
        // Fetches the store on each call to s; no reference is kept between calls.
        return FragmentUtilsKt.requireViewModelStore(fragment, "requireActivity().viewModelStore");
    }
}
