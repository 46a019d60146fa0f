/*
 * Returns, on each invoke, the default ViewModelProvider.Factory of the activity hosting the given
 * BaseEditFragment; requireActivity throws IllegalStateException if the fragment is detached at
 * that moment.
 */
package app.editing;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelFactory extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentViewModelFactory(BaseEditFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

}
