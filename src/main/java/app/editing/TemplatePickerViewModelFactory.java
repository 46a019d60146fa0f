/*
 * Returns, on each invoke, the default ViewModelProvider.Factory of the activity hosting the given
 * feature template picker fragment; requireActivity throws IllegalStateException if the fragment
 * is not attached at that moment.
 */
package app.editing;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.editing.FeatureTemplatePickerFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TemplatePickerViewModelFactory extends Lambda implements Function0 {
    public final Fragment fragment;

    public TemplatePickerViewModelFactory(FeatureTemplatePickerFragment featureTemplatePickerFragment) {
        super(0);
        this.fragment = featureTemplatePickerFragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

}
