/*
 * Function0 yielding the hosting activity's default view model factory, so view models it helps
 * create are built the same way as activity-scoped ones.
 */
package app.identify.results;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.resultlist.IdentifyResultListFragment;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentFactoryProvider(IdentifyResultListFragment identifyResultListFragment) {
        super(0);
        this.fragment = identifyResultListFragment;
    }

    @Override
    public final Object invoke() {
        // Valid only while attached; requireActivity throws otherwise.
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
