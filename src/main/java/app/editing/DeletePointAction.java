/*
 * Removes the selected point by executing a vertex command through the view model's edit history,
 * then logs a selected-point deletion.
 */
package app.editing;

import app.analytics.AnalyticsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeletePointAction extends Lambda implements Function0 {
    public final EditFeatureViewModel viewModel;

    public DeletePointAction(EditFeatureViewModel editFeatureViewModel) {
        super(0);
        this.viewModel = editFeatureViewModel;
    }

    @Override
    public final Object invoke() {
        EditFeatureViewModel editFeatureViewModel = this.viewModel;
        editFeatureViewModel.editHistory.execute(new VertexUndoCommand(editFeatureViewModel));
        // The event is tracked only after execute returns; if the command throws, nothing is
        // logged.
        AnalyticsEvent.DeleteSelectedPoint.track();
        return Unit.INSTANCE;
    }
}
