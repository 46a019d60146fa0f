/*
 * A no-argument function object whose invoke returns the ViewModelStore of the activity hosting
 * the captured result-list fragment, for activity-scoped view model lookup.
 */
package app.identify.results;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.resultlist.IdentifyResultListFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityStoreLookup extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityStoreLookup(IdentifyResultListFragment identifyResultListFragment) {
        super(0);
        this.fragment = identifyResultListFragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws when the fragment is detached.
        return this.fragment.requireActivity().getViewModelStore();
    }
}
