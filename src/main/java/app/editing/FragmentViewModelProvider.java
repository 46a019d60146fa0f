/*
 * Returns, on each invoke, the default CreationExtras of the activity hosting the given
 * EditFragment; requireActivity throws IllegalStateException if the fragment is detached at that
 * moment.
 */
package app.editing;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentViewModelProvider(EditFragment editFragment) {
        super(0);
        this.fragment = editFragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }

}
