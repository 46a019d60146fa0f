/*
 * Returns the hosting activity's default CreationExtras for the value picker fragment. Invoke only
 * while the fragment is attached, since requireActivity throws otherwise.
 */
package app.filter;

import androidx.fragment.app.Fragment;

import com.esri.mapping.tools.layers.filterEditing.LayerFilterValuePickerFragment;

public final class FilterPickerOwnerGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public FilterPickerOwnerGetter(LayerFilterValuePickerFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
