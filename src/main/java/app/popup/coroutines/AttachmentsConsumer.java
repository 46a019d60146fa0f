/*
 * Takes one argument, a list of popup attachments, posts it unchanged to the view model's
 * quickLookResult event and returns Unit.
 */
package app.popup.coroutines;

import app.dialog.host.EventKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Posts the popup attachments to the view model's quick look event.
 */
public final class AttachmentsConsumer extends Lambda implements Function1 {

    public final PopupDetailsViewModel viewModel;

    public AttachmentsConsumer(PopupDetailsViewModel detailsViewModel) {
        super(1);
        this.viewModel = detailsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        // The cast to List runs before this check, so a non-list argument throws
        // ClassCastException and a null list fails here.
        Intrinsics.checkNotNullParameter(list, "popupAttachment");
        EventKt.postEvent(this.viewModel.quickLookResult, list);
        return Unit.INSTANCE;
    }
}
