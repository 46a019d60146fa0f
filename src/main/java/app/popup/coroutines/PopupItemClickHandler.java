/*
 * Takes a clicked related record, rejects null, posts it to the view model's relatedTablesEvent
 * and returns Unit.
 */
package app.popup.coroutines;

import app.popup.related.RelatedRecord;

import app.dialog.host.EventKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Posts the clicked related record to the view model's related tables event.
 *
 */
public final class PopupItemClickHandler extends Lambda implements Function1 {

    public final PopupDetailsViewModel viewModel;

    public PopupItemClickHandler(PopupDetailsViewModel popupDetailsViewModel) {
        super(1);
        this.viewModel = popupDetailsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument of another type fails with ClassCastException at this cast, before the null
        // check.
        RelatedRecord relatedRecord = (RelatedRecord) obj;
        Intrinsics.checkNotNullParameter(relatedRecord, "item");
        EventKt.postEvent(this.viewModel.relatedTablesEvent, relatedRecord);
        return Unit.INSTANCE;
    }
}
