package filter;

import androidx.fragment.app.Fragment;

/**
 * Supplies the creation extras of the filter value holder view model that the layer filter editor and the
 * value picker share: the activity's, so both screens get the same holder.
 */
public final class PickerValueHolderExtrasSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public PickerValueHolderExtrasSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
