/*
 * Supplies the hosting activity's ViewModelStore, so view models obtained through it are scoped to
 * the activity rather than to the edit fragment. requireActivity throws if the fragment is
 * detached.
 */
package app.editing;

import com.esri.fieldmaps.editing.EditFeatureFragment;


public final class ViewModelStoreProvider2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public ViewModelStoreProvider2(EditFeatureFragment editFeatureFragment) {
        super(0);
        this.fragment = editFeatureFragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
