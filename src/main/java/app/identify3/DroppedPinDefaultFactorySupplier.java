package app.identify3;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.droppedpin.DroppedPinFragment;

import factories.ViewModelFactoryHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the default view model factory for the given DroppedPinFragment, resolved through
 * ViewModelFactoryHelper.defaultFactoryOf.
 */
public final class DroppedPinDefaultFactorySupplier extends Lambda implements Function0 {
    public final Fragment source;

    public DroppedPinDefaultFactorySupplier(com.esri.fieldmaps.droppedpin.DroppedPinFragment source) {
        super(0);
        this.source = source;
    }

    @Override
    public final Object invoke() {
        return ViewModelFactoryHelper.defaultFactoryOf(source, "requireActivity().defaultViewModelProviderFactory");
    }

}
