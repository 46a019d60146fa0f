/*
 * Supplies the hosting activity's default view model creation extras each time it is invoked.
 * requireActivity throws IllegalStateException if the fragment is not attached at that moment.
 */
package app.editing;

import com.esri.fieldmaps.editing.EditFeatureFragment;

public final class FragmentDefaultFactoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.fragment.app.Fragment fragment;


    public FragmentDefaultFactoryProvider(EditFeatureFragment editFeatureFragment) {
        super(0);
        this.fragment = editFeatureFragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
