/*
 * Returns the host activity's view-model store when invoked, so view models looked up through it
 * are scoped to the activity.
 */
package app.editing;

import androidx.fragment.app.Fragment;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityStoreProvider(BaseEditFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Throws through requireActivity if the fragment has no activity at call time.
        return this.fragment.requireActivity().getViewModelStore();
    }
}
