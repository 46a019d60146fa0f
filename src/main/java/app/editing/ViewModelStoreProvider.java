/*
 * Returns the ViewModelStore of the activity that hosts a FeatureTemplatePickerFragment, so view
 * models obtained through it live as long as that activity. Invoke it only while the fragment is
 * attached, because requireActivity throws otherwise.
 */
package app.editing;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.editing.FeatureTemplatePickerFragment;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelStoreProvider(FeatureTemplatePickerFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getViewModelStore();
    }
}
