/*
 * Deferred Function0 that, each time it is invoked, returns the hosting activity's default
 * ViewModel CreationExtras for the wrapped GroupFragment.
 */
package app.browse;

import androidx.fragment.app.Fragment;
import com.esri.browse.GroupFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GroupFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public GroupFactoryProvider(GroupFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is detached.
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
