/*
 * Returns the activity's default CreationExtras on demand for createViewModelLazy, so view models
 * created through it get the activity's extras; requireActivity throws when detached.
 */
package app.editing;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BaseEditFragmentOwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public BaseEditFragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
