/*
 * Returns the hosting activity's view model store when invoked, so view models requested through
 * it live in the activity's store rather than the fragment's. requireActivity throws
 * IllegalStateException when the fragment is detached.
 */
package app.editing;

import com.esri.fieldmaps.editing.EditFeatureFragment;

public final class FragmentViewModelStoreProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.fragment.app.Fragment fragment;


    public FragmentViewModelStoreProvider(EditFeatureFragment editFeatureFragment) {
        super(0);
        this.fragment = editFeatureFragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
