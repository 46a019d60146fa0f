/*
 * Reacts to a load-status change of any kind on a Loadable, not just to completion. It detaches
 * the owner's listener from that loadable, drops it from owner.pendingLoadables, and passes it to
 * owner.add.
 */
package app.velmeza;

import com.esri.arcgisruntime.loadable.LoadStatusChangedEvent;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;

import kotlin.jvm.internal.Intrinsics;

public final class LoadStatusListener implements LoadStatusChangedListener {
    public final VelmeZaDataSource owner;

    public LoadStatusListener(VelmeZaDataSource owner) {
        this.owner = owner;
    }

    @Override
    public final void loadStatusChanged(LoadStatusChangedEvent event) {
        VelmeZaDataSource owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");

        Object source = event.getSource();
        // Events whose source is not a Loadable are ignored.
        Loadable loadable = source instanceof Loadable ? (Loadable) source : null;
        if (loadable != null) {
            loadable.removeLoadStatusChangedListener(owner.loadStatusListener);
            owner.pendingLoadables.remove(loadable);
            owner.add(loadable);
        }
    }
}
