/*
 * Returns the activity's ViewModelStore on demand, so view models looked up through it are shared
 * by the activity's fragments and outlive this fragment.
 */
package app.editing;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BaseEditFragmentStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public BaseEditFragmentStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getViewModelStore();
    }
}
