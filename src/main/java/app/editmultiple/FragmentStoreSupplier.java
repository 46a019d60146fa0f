/*
 * Returns, on each call, the default view model creation extras of the activity hosting the given
 * MultiVelmeZaFragment; requireActivity throws when the fragment is detached.
 */
package app.editmultiple;

import com.esri.fieldmaps.editing.editmultiple.MultiVelmeZaFragment;

public final class FragmentStoreSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public FragmentStoreSupplier(MultiVelmeZaFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
