/*
 * Zero-argument function object holding a fragment; the store is looked up only when it is
 * invoked.
 */
package app.editing;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityViewModelFactoryProvider(BaseEditFragment baseEditFragment) {
        super(0);
        this.fragment = baseEditFragment;
    }

    // Supplies the host activity's ViewModelStore
    @Override
    public final Object invoke() {
        // requireActivity throws if the fragment has no activity yet, so this must be invoked only
        // after the fragment is attached.
        return this.fragment.requireActivity().getViewModelStore();
    }
}
