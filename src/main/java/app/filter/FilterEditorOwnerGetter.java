/*
 * Returns the hosting activity's default CreationExtras for the filter editor fragment. Invoke
 * only while the fragment is attached, since requireActivity throws otherwise.
 */
package app.filter;

import androidx.fragment.app.Fragment;

import com.esri.mapping.tools.layers.filterEditing.LayerFilterEditorFragment;

public final class FilterEditorOwnerGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public FilterEditorOwnerGetter(LayerFilterEditorFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
