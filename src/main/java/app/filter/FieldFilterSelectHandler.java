package app.filter;

import app.dialog.host.EventKt;

/**
 * Forwards one row's load event to the list's refreshEvent, carrying that row.
 */
public final class FieldFilterSelectHandler extends zd.k_2 implements yd.l_2 {
    public final FieldFilterListViewModel viewModel;
    public final FieldFilterViewModel fieldItem;

    public FieldFilterSelectHandler(FieldFilterListViewModel viewModel, FieldFilterViewModel fieldItemViewModel) {
        super(1);

        this.viewModel = viewModel;

        this.fieldItem = fieldItemViewModel;
    }

    @Override
    public final Object j(Object it) {
        zd.j_2.e((od.q_2) it, "it");
        EventKt.postEvent(this.viewModel.refreshEvent, this.fieldItem);
        return od.q_2.a;
    }
}
