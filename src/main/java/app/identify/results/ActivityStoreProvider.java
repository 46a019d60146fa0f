/*
 * Function0 that returns the hosting activity's ViewModelStore on each call, so view models
 * obtained through it outlive the fragment it was built from.
 */
package app.identify.results;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.resultlist.IdentifyResultListFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityStoreProvider(IdentifyResultListFragment identifyResultListFragment) {
        super(0);
        this.fragment = identifyResultListFragment;
    }

    @Override
    public final Object invoke() {
        // Must run while the fragment is attached; requireActivity throws otherwise.
        return this.fragment.requireActivity().getViewModelStore();
    }
}
