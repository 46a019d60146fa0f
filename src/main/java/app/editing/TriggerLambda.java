/*
 * Turns a Unit callback into a trigger of the view model's completeEvent, notifying that event's
 * observers. A null argument fails the check before anything fires.
 */
package app.editing;

import app.dialog.host.EventKt;

public final class TriggerLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EditFeatureViewModel viewModel;

    public TriggerLambda(EditFeatureViewModel editFeatureViewModel) {
        super(1);
        this.viewModel = editFeatureViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((kotlin.Unit) obj, "it");
        EventKt.triggerEvent(this.viewModel.completeEvent);
        return kotlin.Unit.INSTANCE;
    }
}
