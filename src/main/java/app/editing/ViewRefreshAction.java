/*
 * Forwards each Unit it receives into the edit view model's refreshViewEvent via EventKt.setEvent,
 * turning an incoming signal into a refresh event.
 */
package app.editing;

import app.dialog.host.EventKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewRefreshAction extends Lambda implements Function1 {
    public final EditFeatureViewModel viewModel;

    public ViewRefreshAction(EditFeatureViewModel editFeatureViewModel) {
        super(1);
        this.viewModel = editFeatureViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = (Unit) obj;
        // A null argument fails this Kotlin null check before any event is set.
        Intrinsics.checkNotNullParameter(unit, "it");
        EventKt.setEvent(this.viewModel.refreshViewEvent, unit);
        return Unit.INSTANCE;
    }
}
