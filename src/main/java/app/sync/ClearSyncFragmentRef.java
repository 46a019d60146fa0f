/*
 * Zero-argument callback that sets the fragment's syncDialog to null and returns Unit. Repeating
 * the call changes nothing further.
 */
package app.sync;

import com.esri.fieldmaps.sync.SyncFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearSyncFragmentRef extends Lambda implements Function0 {
    public final SyncFragment fragment;

    public ClearSyncFragmentRef(final SyncFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.syncDialog = null;
        return Unit.INSTANCE;
    }
}
