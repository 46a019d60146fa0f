/*
 * Zero-argument function that returns the host activity's default ViewModelProvider.Factory, so
 * the picker fragment's view models are built by the activity's factory.
 */
package app.locationprofile;

import androidx.fragment.app.Fragment;


public final class FragmentDefaultFactorySupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public FragmentDefaultFactorySupplier(BaseSpatialReferencePickerFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // This requires the fragment to be attached, or requireActivity throws.
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
