package app.identify3;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the default view model factory for DroppedPinSegue from requireActivity(),
 * using the given fragment.
 */
public final class FragmentFactorySupplier extends Lambda implements Function0 {
    public final Fragment source;

    public FragmentFactorySupplier(DroppedPinDetailsFragment source) {
        super(0);
        this.source = source;
    }

    @Override
    public final Object invoke() {
        return source.requireActivity().getDefaultViewModelProviderFactory();
    }

}
