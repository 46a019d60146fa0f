package app.popup.coroutines;

import app.dialog.host.EventKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Posts the title and detail of [data] as copy data to the view model's
 * copy data event.
 *
 */
public final class CopyDataAction extends Lambda implements Function0 {

    public final PopupDetailsViewModel viewModel;
    public final EditSummaryInfo data;

    public CopyDataAction(PopupDetailsViewModel model, EditSummaryInfo data) {
        super(0);
        this.viewModel = model;
        this.data = data;
    }

    /**
     * A new CopyData is built on each invoke from the fixed EditSummaryInfo, which must be
     * non-null.
     */
    @Override
    public Object invoke() {
        EditSummaryInfo editSummaryInfo = this.data;
        EventKt.postEvent(this.viewModel.copyDataResult, new PopupDetailsViewModel.CopyData(editSummaryInfo.title, editSummaryInfo.detail));
        return Unit.INSTANCE;
    }
}
