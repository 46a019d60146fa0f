/*
 * Takes one argument, casts it to CopyData, rejects null, posts it to the view model's
 * copyDataResult event and returns Unit.
 */
package app.popup.coroutines;

import app.dialog.host.EventKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Posts the received copy data to the view model's copy data event.
 *
 */
public final class CopyDataConsumer extends Lambda implements Function1 {

    public final PopupDetailsViewModel viewModel;

    public CopyDataConsumer(PopupDetailsViewModel detailsViewModel) {
        super(1);
        this.viewModel = detailsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument of another type throws ClassCastException at this cast, before the null
        // check runs.
        PopupDetailsViewModel.CopyData copyData = (PopupDetailsViewModel.CopyData) obj;
        Intrinsics.checkNotNullParameter(copyData, "copyData");
        EventKt.postEvent(this.viewModel.copyDataResult, copyData);
        return Unit.INSTANCE;
    }
}
