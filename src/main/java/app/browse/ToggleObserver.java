/*
 * One observer class serves three browse view model mediators and picks its behavior from the kind
 * code. Kind 0 combines the observed flag with network connectivity, kind 1 refreshes the
 * no-connection message, and any other value asks the view model to recompute the mediator. Each
 * branch writes only into the mediator it was built with.
 */
package app.browse;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleObserver implements Observer {
    public final int kind;
    public final MediatorLiveData liveData;
    public final BrowseViewModel viewModel;

    public ToggleObserver(MediatorLiveData liveData, BrowseViewModel viewModel,
                          int value) {
        this.kind = value;
        this.liveData = liveData;
        this.viewModel = viewModel;
    }

    /**
     * Shorthand constructor fixed to kind 2, which takes the default branch.
     */
    public ToggleObserver(BrowseViewModel viewModel, MediatorLiveData liveData) {
        this.kind = 2;
        this.viewModel = viewModel;
        this.liveData = liveData;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                MediatorLiveData this_apply = this.liveData;
                BrowseViewModel this$0 = this.viewModel;
                Boolean it = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Only Boolean.TRUE counts as connected; a null or false network value gives
                // false.
                boolean areEqual = Intrinsics.areEqual(this$0.networkConnected.getValue(), Boolean.TRUE);
                if (areEqual) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                }
                boolean z = true;
                // True only when connected and the observed value is true; connected with it=false
                // gives false. When disconnected, it is never unboxed, so a null value is
                // tolerated.
                if (!areEqual || !it.booleanValue()) {
                    z = false;
                }
                this_apply.setValue(Boolean.valueOf(z));
                return;
            case 1:
                MediatorLiveData this_apply2 = this.liveData;
                BrowseViewModel this$02 = this.viewModel;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this_apply2, "$this_apply");
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // The observed value is ignored; the message is recomputed from the view model's
                // own state on every change.
                this_apply2.setValue(BrowseViewModel.getNoConnectionMessage(this$02));
                return;
            default:
                BrowseViewModel this$03 = this.viewModel;
                MediatorLiveData this_apply3 = this.liveData;
                Boolean it2 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Intrinsics.checkNotNullParameter(this_apply3, "$this_apply");
                // Also ignores the value and leaves the whole recomputation to
                // BrowseViewModel.updateMediator.
                BrowseViewModel.updateMediator(this_apply3, this$03);
                return;
        }
    }
}
