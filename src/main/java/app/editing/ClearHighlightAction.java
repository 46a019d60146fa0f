package app.editing;

import app.dialog.host.EventKt;

public final class ClearHighlightAction extends zd.k_2 implements yd.l_2 {
    public final EditFeatureViewModel viewModel;

    public ClearHighlightAction(EditFeatureViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    /**
     * Ignores its argument and only fires highlightClearEvent.
     */
    @Override
    public final Object j(Object obj) {
        EventKt.triggerEvent(viewModel.highlightClearEvent);
        return od.q_2.a;
    }
}
