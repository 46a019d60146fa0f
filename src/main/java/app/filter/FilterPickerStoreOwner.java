/*
 * Supplies, on each invoke, the view model store that requireViewModelStore returns for the value
 * picker fragment, passing a label text to that helper. Nothing is cached, so each call repeats
 * the lookup.
 */
package app.filter;

import androidx.fragment.app.Fragment;

import app.browse.FragmentUtilsKt;

import com.esri.mapping.tools.layers.filterEditing.LayerFilterValuePickerFragment;

public final class FilterPickerStoreOwner extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public FilterPickerStoreOwner(LayerFilterValuePickerFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return FragmentUtilsKt.requireViewModelStore(fragment, "requireActivity().viewModelStore");
    }
}
