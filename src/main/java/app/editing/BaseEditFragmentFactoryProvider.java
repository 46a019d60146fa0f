/*
 * Returns the activity's default ViewModelProvider.Factory on demand, for use as the factory
 * argument of createViewModelLazy; requireActivity throws if the fragment is detached when
 * invoked.
 */
package app.editing;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BaseEditFragmentFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public BaseEditFragmentFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
