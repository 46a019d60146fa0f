/*
 * Returns the host activity's view-model store when invoked, so the template picker shares
 * activity-scoped view models.
 */
package app.editing;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.editing.FeatureTemplatePickerFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TemplatePickerStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public TemplatePickerStoreProvider(FeatureTemplatePickerFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException if the picker fragment is detached when
        // this runs.
        return this.fragment.requireActivity().getViewModelStore();
    }
}
