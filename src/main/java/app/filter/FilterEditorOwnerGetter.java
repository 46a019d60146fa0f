package app.filter;

import androidx.fragment.app.Fragment;

import com.esri.mapping.tools.layers.filterEditing.LayerFilterEditorFragment;

/**
 * Supplies the activity's default creation extras for the filter editor fragment.
 */
public final class FilterEditorOwnerGetter extends zd.k_2 implements yd.a_2 {
    public final Fragment fragment;

    public FilterEditorOwnerGetter(LayerFilterEditorFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object s() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
