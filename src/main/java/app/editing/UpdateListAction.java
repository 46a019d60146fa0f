package app.editing;

import java.util.List;

import app.dialog.host.EventKt;

public final class UpdateListAction extends zd.k_2 implements yd.l_2 {
    public final EditFeatureViewModel viewModel;

    public UpdateListAction(EditFeatureViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object j(Object obj) {
        // The argument must be a List, or the cast throws ClassCastException. It is forwarded
        // unchanged as the updateListEvent payload.
        List list = (List) obj;
        EventKt.postEvent(viewModel.updateListEvent, list);
        return od.q_2.a;
    }
}
