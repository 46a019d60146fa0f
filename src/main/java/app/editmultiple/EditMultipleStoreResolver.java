/*
 * Zero-argument function that resolves the activity's ViewModelStore, placing view models
 * requested through it at activity scope and sharing them.
 */
package app.editmultiple;

import androidx.fragment.app.Fragment;


import com.esri.fieldmaps.editing.editmultiple.EditMultipleFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditMultipleStoreResolver extends Lambda implements Function0 {
    public final Fragment fragment;

    public EditMultipleStoreResolver(EditMultipleFragment editMultipleFragment) {
        super(0);
        this.fragment = editMultipleFragment;
    }

    @Override
    public final Object invoke() {
        // Call only while attached: requireActivity throws IllegalStateException instead of
        // returning null when the fragment has no activity.
        return this.fragment.requireActivity().getViewModelStore();
    }
}
