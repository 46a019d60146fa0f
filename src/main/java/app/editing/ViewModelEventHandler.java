package app.editing;

import app.dialog.host.EventKt;

/**
 * Ignores the unit argument and triggers the view model's pending event on every call.
 */
public final class ViewModelEventHandler extends zd.k_2 implements yd.l_2 {
    public final EditFeatureViewModel viewModel;


    public ViewModelEventHandler(EditFeatureViewModel editFeatureViewModel) {
        super(1);
        this.viewModel = editFeatureViewModel;
    }

    @Override
    public final Object j(Object obj) {
        zd.j_2.e((od.q_2) obj, "it");
        EventKt.triggerEvent(viewModel.pendingEvent);
        return od.q_2.a;
    }
}
