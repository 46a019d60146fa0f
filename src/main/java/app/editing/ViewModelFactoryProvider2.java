package app.editing;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.editing.FeatureTemplatePickerFragment;

import app.fragment.ViewModelFactoryHelper;

import yd.a_2;
import zd.k_2;

public final class ViewModelFactoryProvider2 extends k_2 implements a_2 {
    public final Fragment fragment;

    public ViewModelFactoryProvider2(FeatureTemplatePickerFragment featureTemplatePickerFragment) {
        super(0);
        this.fragment = featureTemplatePickerFragment;
    }

    @Override
    public final Object s() {
        Fragment fragment = this.fragment;
        // Looks up the factory again on each call to s; nothing is cached between calls.
        return ViewModelFactoryHelper.getFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
