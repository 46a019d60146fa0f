/*
 * When invoked, returns the default ViewModel provider factory of the activity that hosts a
 * FeatureTemplatePickerFragment, so that view models are created at activity scope.
 * requireActivity throws IllegalStateException if the fragment is not attached.
 */
package app.editing;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.editing.FeatureTemplatePickerFragment;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider2 extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelFactoryProvider2(FeatureTemplatePickerFragment featureTemplatePickerFragment) {
        super(0);
        this.fragment = featureTemplatePickerFragment;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = this.fragment;
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
