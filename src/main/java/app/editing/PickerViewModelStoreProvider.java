/*
 * Supplies, on each invoke, the default view model creation extras of the stored fragment's host
 * activity. requireActivity throws IllegalStateException if the fragment is not attached at that
 * moment.
 */
package app.editing;

import com.esri.fieldmaps.editing.FeatureTemplatePickerFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@SuppressWarnings("Convert2Lambda")
public final class PickerViewModelStoreProvider extends Lambda
    implements Function0 {

    public final androidx.fragment.app.Fragment fragment;

    public PickerViewModelStoreProvider(
        FeatureTemplatePickerFragment fragment
    ) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public java.lang.Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
