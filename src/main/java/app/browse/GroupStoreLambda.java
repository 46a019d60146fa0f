/*
 * Deferred supplier that returns the default view model creation extras of the activity hosting
 * the group fragment.
 */
package app.browse;

import androidx.fragment.app.Fragment;

import com.esri.browse.GroupFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GroupStoreLambda extends Lambda implements Function0 {
    public final Fragment fragment;

    public GroupStoreLambda(GroupFragment groupFragment) {
        super(0);
        this.fragment = groupFragment;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // requireActivity throws if the fragment is not attached, so this must only run while it
        // is attached.
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
