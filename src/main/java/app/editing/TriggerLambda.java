package app.editing;

import app.dialog.host.EventKt;

public final class TriggerLambda extends zd.k_2 implements yd.l_2 {
    public final EditFeatureViewModel viewModel;

    public TriggerLambda(EditFeatureViewModel editFeatureViewModel) {
        super(1);
        this.viewModel = editFeatureViewModel;
    }

    /**
     * Ignores its argument and fires the view model's completeEvent on every invocation.
     */
    @Override
    public final Object j(Object obj) {
        zd.j_2.e((od.q_2) obj, "it");
        EventKt.triggerEvent(this.viewModel.completeEvent);
        return od.q_2.a;
    }
}
