/*
 * Asks the owning fragment to recompute its details visibility on each draw pass of the view tree
 * this listener is registered with.
 */
package app.popup.coroutines;

import android.view.ViewTreeObserver;

import kotlin.jvm.internal.Intrinsics;

public final class DetailsDrawListener implements ViewTreeObserver.OnDrawListener {

    public final PopupDetailsFragment owner;

    public DetailsDrawListener(PopupDetailsFragment popupDetailsFragment) {
        this.owner = popupDetailsFragment;
    }

    @Override
    public final void onDraw() {
        PopupDetailsFragment popupDetailsFragment = this.owner;
        Intrinsics.checkNotNullParameter(popupDetailsFragment, "this$0");
        popupDetailsFragment.updateDetailsVisibility();
    }
}
