/*
 * Deletes the edited geometry by running a vertex edit command through the view model's edit
 * history, then records a geometry-deletion analytics event.
 */
package app.editing;

import app.analytics.AnalyticsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteGeometryAction extends Lambda implements Function0 {
    public final EditFeatureViewModel viewModel;

    public DeleteGeometryAction(EditFeatureViewModel editFeatureViewModel) {
        super(0);
        this.viewModel = editFeatureViewModel;
    }

    @Override
    public final Object invoke() {
        EditFeatureViewModel editFeatureViewModel = this.viewModel;
        // Executing through editHistory puts the deletion in the same history as other edits,
        // rather than changing the geometry directly.
        editFeatureViewModel.editHistory.execute(new VertexEditCommand(editFeatureViewModel));
        AnalyticsEvent.DeleteGeometry.track();
        return Unit.INSTANCE;
    }
}
