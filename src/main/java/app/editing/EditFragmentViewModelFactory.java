/*
 * Zero-argument function object bound to an edit-feature fragment; the activity's store is
 * resolved on each invoke, not when the object is built.
 */
package app.editing;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.editing.EditFeatureFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditFragmentViewModelFactory extends Lambda implements Function0 {
    public final Fragment fragment;

    public EditFragmentViewModelFactory(EditFeatureFragment editFeatureFragment) {
        super(0);
        this.fragment = editFeatureFragment;
    }

    // Supplies the host activity's ViewModelStore
    @Override
    public final Object invoke() {
        // Throws if the fragment is not attached to an activity at the time of the call.
        return this.fragment.requireActivity().getViewModelStore();
    }
}
