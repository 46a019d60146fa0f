/*
 * Zero-argument function object that hands the stored fragment and a descriptive string to
 * ViewModelFactories.defaultFactory each time it is invoked, and returns the result.
 */
package app.editing;

import androidx.fragment.app.Fragment;

import app.lifecycle.ViewModelFactories;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RequireActivityViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public RequireActivityViewModelFactoryProvider(BaseEditFragment baseEditFragment) {
        super(0);
        this.fragment = baseEditFragment;
    }

    @Override
    public final Object invoke() {
        // The factory is looked up on every call and is not cached here.
        return ViewModelFactories.defaultFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
