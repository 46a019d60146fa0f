/*
 * Returns, each time it is invoked, the default CreationExtras of the activity hosting the given
 * fragment, for creating activity-level view models; requireActivity throws IllegalStateException
 * if the fragment is detached at that moment.
 */
package app.editing;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.editing.EditFeatureFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditFeatureViewModelProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public EditFeatureViewModelProvider(EditFeatureFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }

}
