/*
 * Returns, on each call, the ViewModelStore of the activity hosting the given
 * MultiVelmeZaFragment; requireActivity throws when the fragment is not attached.
 */
package app.editmultiple;

import com.esri.fieldmaps.editing.editmultiple.MultiVelmeZaFragment;


public final class ActivityStoreSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public ActivityStoreSupplier(MultiVelmeZaFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
