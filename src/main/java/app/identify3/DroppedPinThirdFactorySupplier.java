package app.identify3;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.droppedpin.DroppedPinFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the default view model factory for the given DroppedPinFragment through
 * requireActivity().defaultViewModelProviderFactory. This is the third such supplier.
 */
public final class DroppedPinThirdFactorySupplier extends Lambda implements Function0 {
    public final Fragment source;

    public DroppedPinThirdFactorySupplier(com.esri.fieldmaps.droppedpin.DroppedPinFragment source) {
        super(0);
        this.source = source;
    }

    @Override
    public final Object invoke() {
        return source.requireActivity().getDefaultViewModelProviderFactory();
    }

}
