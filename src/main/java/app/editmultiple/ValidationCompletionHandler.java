/*
 * One-argument callback that, on receiving Unit, triggers the view model's refreshEvent and
 * returns Unit.
 */
package app.editmultiple;

import app.dialog.host.EventKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ValidationCompletionHandler extends Lambda implements Function1 {
    public final MultiVelmeZaViewModel viewModel;

    public ValidationCompletionHandler(MultiVelmeZaViewModel multiVelmeZaViewModel) {
        super(1);
        this.viewModel = multiVelmeZaViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument throws here and a non-Unit one fails the cast, in both cases before the
        // event fires.
        Intrinsics.checkNotNullParameter((Unit) obj, "it");
        EventKt.triggerEvent(this.viewModel.refreshEvent);
        return Unit.INSTANCE;
    }
}
