/*
 * Zero-argument function returning the activity's ViewModelStore, which scopes the resulting view
 * models to the activity rather than the fragment.
 */
package app.editmultiple;

import androidx.fragment.app.Fragment;


import com.esri.fieldmaps.editing.editmultiple.EditMultipleFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditMultipleStoreLookup extends Lambda implements Function0 {
    public final Fragment fragment;

    public EditMultipleStoreLookup(EditMultipleFragment editMultipleFragment) {
        super(0);
        this.fragment = editMultipleFragment;
    }

    @Override
    public final Object invoke() {
        // Throws IllegalStateException when the fragment has no activity, since requireActivity
        // never returns null.
        return this.fragment.requireActivity().getViewModelStore();
    }
}
