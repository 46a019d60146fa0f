/*
 * Each call returns the hosting activity's default ViewModel factory, so view models made with it
 * use the activity's factory rather than the fragment's. It throws if the fragment is detached.
 */
package app.sync;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.sync.SyncFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SyncFactoryProducer extends Lambda implements Function0 {
    public final Fragment fragment;

    public SyncFactoryProducer(final SyncFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
