package app.editing;

import app.dialog.host.EventKt;

/**
 * Ignores its argument and fires the view model's refreshEvent on every invocation.
 */
public final class RefreshLambda extends zd.k_2 implements yd.l_2 {
    public final EditFeatureViewModel viewModel;

    public RefreshLambda(EditFeatureViewModel editFeatureViewModel) {
        super(1);
        this.viewModel = editFeatureViewModel;
    }

    @Override
    public final Object j(Object obj) {
        zd.j_2.e((od.q_2) obj, "it");
        EventKt.triggerEvent(this.viewModel.refreshEvent);
        return od.q_2.a;
    }
}
