/*
 * Returns, on each invoke, the default CreationExtras of the activity hosting the given feature
 * template picker fragment, for creating activity-level view models; requireActivity throws
 * IllegalStateException if the fragment is detached.
 */
package app.editing;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.editing.FeatureTemplatePickerFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TemplatePickerViewModelProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public TemplatePickerViewModelProvider(FeatureTemplatePickerFragment featureTemplatePickerFragment) {
        super(0);
        this.fragment = featureTemplatePickerFragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }

}
