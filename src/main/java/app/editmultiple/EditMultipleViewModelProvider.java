/*
 * Zero-argument function supplying the activity's default CreationExtras, so view model creation
 * for the fragment sees the activity's arguments and application.
 */
package app.editmultiple;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.editing.editmultiple.EditMultipleFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditMultipleViewModelProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public EditMultipleViewModelProvider(EditMultipleFragment editMultipleFragment) {
        super(0);
        this.fragment = editMultipleFragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is detached, so invoke this
        // only while the fragment is attached.
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
