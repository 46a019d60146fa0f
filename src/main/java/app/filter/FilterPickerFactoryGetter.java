/*
 * Supplies the default ViewModel factory of the activity hosting the value picker fragment.
 * requireActivity throws when the fragment is not attached, so invoke only while it is attached.
 */
package app.filter;

import androidx.fragment.app.Fragment;


import com.esri.mapping.tools.layers.filterEditing.LayerFilterValuePickerFragment;

public final class FilterPickerFactoryGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public FilterPickerFactoryGetter(LayerFilterValuePickerFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
