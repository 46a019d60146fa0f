package app.filter;

import androidx.fragment.app.Fragment;

import app.viewmodel.ViewModelFactoryHelper;

import com.esri.mapping.tools.layers.filterEditing.LayerFilterValuePickerFragment;

/**
 * Supplies the view-model factory for the value picker fragment. The message names the activity's
 * default factory.
 */
public final class FilterPickerFactoryGetter extends zd.k_2 implements yd.a_2 {
    public final Fragment fragment;

    public FilterPickerFactoryGetter(LayerFilterValuePickerFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object s() {
        return ViewModelFactoryHelper.requireFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
