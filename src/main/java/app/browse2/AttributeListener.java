/*
 * Observer that copies a fresh value from a TracksBrowseItem into a MediatorLiveData each time a
 * watched Boolean source changes. The incoming Boolean is never read. The owner's current state is
 * queried instead, so the result is the same whichever source fired.
 */
package app.browse2;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class AttributeListener implements Observer {
    public final int kind;
    public final MediatorLiveData binding;
    public final TracksBrowseItem owner;

    public AttributeListener(MediatorLiveData binding, TracksBrowseItem owner, int i) {
        this.kind = i;
        this.binding = binding;
        this.owner = owner;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Kind 0 publishes needsAlert. Any other kind, not only 1, falls to the default and
        // publishes isTrackingEnabled.
        switch (this.kind) {
            case 0:
                MutableLiveData this_apply = this.binding;
                TracksBrowseItem this$0 = this.owner;
                Boolean bool = (Boolean) obj;
                // The null checks throw before anything is published if the binding or owner was
                // built as null.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                this_apply.setValue(TracksBrowseItem.needsAlert(this$0));
                return;
            default:
                MutableLiveData this_apply2 = this.binding;
                TracksBrowseItem this$02 = this.owner;
                Boolean bool2 = (Boolean) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_apply2, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$02, "this$0");
                this_apply2.setValue(TracksBrowseItem.isTrackingEnabled(this$02));
                return;
        }
    }
}
