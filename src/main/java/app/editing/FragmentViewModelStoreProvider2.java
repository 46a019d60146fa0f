/*
 * Returns, on each invoke, the ViewModelStore of the activity hosting the given EditFragment, so
 * view models kept there belong to the activity and outlive the fragment; requireActivity throws
 * if the fragment is detached.
 */
package app.editing;

import androidx.fragment.app.Fragment;

import app.browse.FragmentUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelStoreProvider2 extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentViewModelStoreProvider2(EditFragment editFragment) {
        super(0);
        this.fragment = editFragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }

}
