/*
 * One-argument callback that forwards each DialogResult it receives to the view model's dialog
 * event through postEvent, and returns Unit.
 */
package app.editing;

import app.dialog.DialogResult;
import app.dialog.host.EventKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SketchUpdateAction extends Lambda implements Function1 {
    public final EditFeatureViewModel viewModel;

    public SketchUpdateAction(EditFeatureViewModel editFeatureViewModel) {
        super(1);
        this.viewModel = editFeatureViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        DialogResult dialogResult = (DialogResult) obj;
        // A null result throws here, so a null is never posted; an argument of another type fails
        // the cast above.
        Intrinsics.checkNotNullParameter(dialogResult, "it");
        EventKt.postEvent(this.viewModel.dialogEvent, dialogResult);
        return Unit.INSTANCE;
    }
}
