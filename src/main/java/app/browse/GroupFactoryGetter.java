/*
 * Supplies, each time it is invoked, the hosting activity's default ViewModelProvider factory;
 * requireActivity throws IllegalStateException if the fragment is detached then.
 */
package app.browse;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class GroupFactoryGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public GroupFactoryGetter(BrowseFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
