/*
 * Returns the host activity's view-model store when invoked, so the edit fragment's view models
 * are scoped to the activity.
 */
package app.editing;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.editing.EditFeatureFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider5 extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelStoreProvider5(EditFeatureFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException if the edit fragment is detached at call
        // time.
        return this.fragment.requireActivity().getViewModelStore();
    }
}
