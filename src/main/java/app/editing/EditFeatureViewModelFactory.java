/*
 * Returns, each time it is invoked, the default ViewModelProvider.Factory of the activity hosting
 * the given fragment; requireActivity throws IllegalStateException if the fragment is not attached
 * at that moment.
 */
package app.editing;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.editing.EditFeatureFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditFeatureViewModelFactory extends Lambda implements Function0 {
    public final Fragment fragment;

    public EditFeatureViewModelFactory(EditFeatureFragment editFeatureFragment) {
        super(0);
        this.fragment = editFeatureFragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

}
