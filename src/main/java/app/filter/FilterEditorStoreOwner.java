/*
 * Supplies, on each invoke, the view model store that requireViewModelStore returns for the filter
 * editor fragment, passing the label text to that helper. Nothing is cached here, so every call
 * repeats the lookup.
 */
package app.filter;

import androidx.fragment.app.Fragment;

import app.browse.FragmentUtilsKt;

import com.esri.mapping.tools.layers.filterEditing.LayerFilterEditorFragment;

public final class FilterEditorStoreOwner extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public FilterEditorStoreOwner(LayerFilterEditorFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return FragmentUtilsKt.requireViewModelStore(fragment, "requireActivity().viewModelStore");
    }
}
