/*
 * Observer that rebuilds a TracksBrowseItem's status text and stores it in a MediatorLiveData
 * whenever a watched Boolean source changes. The stored context is passed to getStatusText on each
 * change. The Boolean itself is never read, so every source produces the same recomputation from
 * the owner's current state.
 */
package app.browse2;

import android.content.Context;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * Status text observer tied to a TracksBrowseItem and a context, so the text can be
 * rebuilt with resources.
 */
public final class ContextListener implements Observer {
    public final int kind;
    public final MediatorLiveData binding;
    public final TracksBrowseItem owner;
    public final Context appContext;

    public ContextListener(MediatorLiveData binding, TracksBrowseItem owner, Context context, int i) {
        this.kind = i;
        this.binding = binding;
        this.owner = owner;
        this.appContext = context;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Kind 0 and every other kind run identical steps, so the kind value passed in does not
        // change the result.
        switch (this.kind) {
            case 0:
                MutableLiveData this_apply = this.binding;
                TracksBrowseItem this$0 = this.owner;
                Context context = this.appContext;
                Boolean bool = (Boolean) obj;
                // Each stored reference is null-checked before use, so a listener built with a
                // null binding, owner or context throws on its first change rather than at
                // construction.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
                this_apply.setValue(TracksBrowseItem.getStatusText(this$0, context));
                return;
            default:
                MutableLiveData this_apply2 = this.binding;
                TracksBrowseItem this$02 = this.owner;
                Context context2 = this.appContext;
                Boolean bool2 = (Boolean) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_apply2, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$02, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context2, "$context");
                this_apply2.setValue(TracksBrowseItem.getStatusText(this$02, context2));
                return;
        }
    }
}
