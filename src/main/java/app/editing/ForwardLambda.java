/*
 * Forwards a popup menu dialog to the view model's popupMenuEvent, where that event's observers
 * receive it, and returns Unit.
 */
package app.editing;

import app.dialog.host.EventKt;
import app.dialog.host.PopupMenuDialog;

public final class ForwardLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EditFeatureViewModel viewModel;

    public ForwardLambda(EditFeatureViewModel editFeatureViewModel) {
        super(1);
        this.viewModel = editFeatureViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        PopupMenuDialog popupMenuDialog = (PopupMenuDialog) obj;
        // A null dialog fails this check before any event is posted.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupMenuDialog, "it");
        EventKt.postEvent(this.viewModel.popupMenuEvent, popupMenuDialog);
        return kotlin.Unit.INSTANCE;
    }
}
