/*
 * One-argument callback that triggers the view model's layer-refresh event for each non-null Unit
 * it receives, and returns Unit.
 */
package app.editing;

import app.dialog.host.EventKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RefreshLayersAction extends Lambda implements Function1 {
    public final EditFeatureViewModel viewModel;

    public RefreshLayersAction(EditFeatureViewModel editFeatureViewModel) {
        super(1);
        this.viewModel = editFeatureViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = (Unit) obj;
        // A null argument throws here before any event is triggered.
        Intrinsics.checkNotNullParameter(unit, "it");
        EventKt.triggerEvent(this.viewModel.layerRefreshEvent);
        return Unit.INSTANCE;
    }
}
