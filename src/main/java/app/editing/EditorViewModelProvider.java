/*
 * Supplies the hosting activity's default view-model creation extras, so activity-scoped view
 * models can be created from the edit fragment.
 */
package app.editing;

import com.esri.fieldmaps.editing.EditFeatureFragment;

public final class EditorViewModelProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public EditorViewModelProvider(EditFeatureFragment editFeatureFragment) {
        super(0);
        this.fragment = editFeatureFragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must only run while it is attached.
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
