/*
 * Each call returns the hosting activity's default CreationExtras, so view models created with
 * them receive the activity's extras. requireActivity throws when the fragment is detached.
 */
package app.sync;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.sync.SyncFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SyncViewModelProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public SyncViewModelProvider(final SyncFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
