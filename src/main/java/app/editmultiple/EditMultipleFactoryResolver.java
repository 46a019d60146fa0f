/*
 * Zero-argument function resolving the hosting activity's default ViewModelProvider.Factory for
 * view models that the fragment obtains.
 */
package app.editmultiple;

import androidx.fragment.app.Fragment;


import com.esri.fieldmaps.editing.editmultiple.EditMultipleFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditMultipleFactoryResolver extends Lambda implements Function0 {
    public final Fragment fragment;

    public EditMultipleFactoryResolver(EditMultipleFragment editMultipleFragment) {
        super(0);
        this.fragment = editMultipleFragment;
    }

    @Override
    public final Object invoke() {
        // Valid only while attached: requireActivity throws IllegalStateException instead of
        // returning null when there is no activity.
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
