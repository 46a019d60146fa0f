/*
 * Returns, on each invoke, the ViewModelStore of the activity hosting the given feature template
 * picker fragment, so view models kept there belong to the activity and outlive the fragment;
 * requireActivity throws if the fragment is detached.
 */
package app.editing;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.editing.FeatureTemplatePickerFragment;

import app.browse.FragmentUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TemplatePickerViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public TemplatePickerViewModelStoreProvider(FeatureTemplatePickerFragment featureTemplatePickerFragment) {
        super(0);
        this.fragment = featureTemplatePickerFragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }

}
