/*
 * Callback that, for each Unit it receives, triggers the view model's pendingEvent through
 * triggerEvent. The argument carries no data, and only its not-null check matters.
 */
package app.editing;

import app.dialog.host.EventKt;

public final class ViewModelEventHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EditFeatureViewModel viewModel;


    public ViewModelEventHandler(EditFeatureViewModel editFeatureViewModel) {
        super(1);
        this.viewModel = editFeatureViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((kotlin.Unit) obj, "it");
        EventKt.triggerEvent(viewModel.pendingEvent);
        return kotlin.Unit.INSTANCE;
    }
}
