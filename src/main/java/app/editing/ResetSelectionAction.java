/*
 * Passes the view model's resetSelectionEvent to triggerEvent on every invoke; the event is read
 * from the view model at call time, not captured when the action is built.
 */
package app.editing;

import app.dialog.host.EventKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetSelectionAction extends Lambda implements Function0 {
    public final EditFeatureViewModel viewModel;

    public ResetSelectionAction(EditFeatureViewModel editFeatureViewModel) {
        super(0);
        this.viewModel = editFeatureViewModel;
    }

    @Override
    public final Object invoke() {
        EventKt.triggerEvent(this.viewModel.resetSelectionEvent);
        return Unit.INSTANCE;
    }

}
