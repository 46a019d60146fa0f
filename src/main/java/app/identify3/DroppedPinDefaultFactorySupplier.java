package app.identify3;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.droppedpin.DroppedPinFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the default view model factory for the given DroppedPinFragment, resolved through
 * the activity's default view model factory (requireActivity().defaultViewModelProviderFactory).
 */
public final class DroppedPinDefaultFactorySupplier extends Lambda implements Function0 {
    public final Fragment source;

    public DroppedPinDefaultFactorySupplier(com.esri.fieldmaps.droppedpin.DroppedPinFragment source) {
        super(0);
        this.source = source;
    }

    @Override
    public final Object invoke() {
        return source.requireActivity().getDefaultViewModelProviderFactory();
    }

}
