/*
 * Returns the host activity's ViewModelStore for the held fragment when invoked, so view models
 * created through it are scoped to the activity rather than to the fragment.
 */
package app.profile;

import androidx.fragment.app.Fragment;

public final class ActivityViewModelStoreProducer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public ActivityViewModelStoreProducer(CollectionSettingsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
