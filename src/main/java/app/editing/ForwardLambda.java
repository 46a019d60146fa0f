package app.editing;

import app.dialog.host.EventKt;
import app.dialog.host.PopupMenuDialog;

/**
 * Forwards each popup menu dialog to the view model by posting it on popupMenuEvent.
 */
public final class ForwardLambda extends zd.k_2 implements yd.l_2 {
    public final EditFeatureViewModel viewModel;

    public ForwardLambda(EditFeatureViewModel editFeatureViewModel) {
        super(1);
        this.viewModel = editFeatureViewModel;
    }

    @Override
    public final Object j(Object obj) {
        PopupMenuDialog popupMenuDialog = (PopupMenuDialog) obj;
        zd.j_2.e(popupMenuDialog, "it");
        EventKt.postEvent(this.viewModel.popupMenuEvent, popupMenuDialog);
        return od.q_2.a;
    }
}
