package app.filter;

import androidx.fragment.app.Fragment;

import app.browse.FragmentUtilsKt;

import com.esri.mapping.tools.layers.filterEditing.LayerFilterEditorFragment;

/**
 * Supplies the view-model store for the filter editor fragment. The message names the activity
 * store.
 */
public final class FilterEditorStoreOwner extends zd.k_2 implements yd.a_2 {
    public final Fragment fragment;

    public FilterEditorStoreOwner(LayerFilterEditorFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object s() {
        return FragmentUtilsKt.requireViewModelStore(fragment, "requireActivity().viewModelStore");
    }
}
