/*
 * Handles the button chosen in the reference-basemap-not-found dialog. A positive choice records
 * the continue action and sets the view model's reference basemap to null; any other button
 * records the cancel action and posts a Unit map error event.
 */
package app.mapdownload;

import app.dialog.ButtonType;
import app.dialog.host.EventKt;
import norvino.OfflineAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReferenceBasemapDialogHandler extends Lambda<Unit> implements Function1<ButtonType, Unit> {
    public final DownloadMapAreaViewModel viewModel;

    public ReferenceBasemapDialogHandler(DownloadMapAreaViewModel downloadMapAreaViewModel) {
        super(1);
        this.viewModel = downloadMapAreaViewModel;
    }

    @Override
    public final Unit invoke(ButtonType buttonType) {
        Intrinsics.checkNotNullParameter(buttonType, "type");
        // Only ButtonType.Positive continues; every other button type takes the cancel path, not
        // just a negative one.
        if (buttonType == ButtonType.Positive) {
            OfflineAction.ReferenceBasemapNotFoundContinueAdhoc.track();
            this.viewModel.getReferenceBasemap().setValue(null);
        } else {
            OfflineAction.ReferenceBasemapNotFoundCancelAdhoc.track();
            EventKt.postEvent(this.viewModel.mapErrorEvents, Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
