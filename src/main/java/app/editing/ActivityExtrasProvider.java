/*
 * Supplies the host activity's default view-model creation extras when invoked, so a view model
 * can be created with the activity's extras.
 */
package app.editing;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityExtrasProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityExtrasProvider(BaseEditFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // must only be invoked while it is.
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
