/*
 * Handles the answer to a dialog about a missing reference basemap for a preplanned map area.
 * Positive clears the area's basemap directory and filename, records two tracking events and
 * starts the preplanned map through the view model. Any other button only records the cancel
 * event.
 */
package app.browse;

import app.dialog.ButtonType;
import app.items.PreplannedMapAreaData;
import norvino.OfflineAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReferenceBasemapPreplannedHandler extends Lambda implements Function1 {
	public final PreplannedMapAreaData preplannedItem;
	public final BrowseViewModel viewModel;

	public ReferenceBasemapPreplannedHandler(BrowseViewModel arg0, PreplannedMapAreaData arg1) {
		super(1);
		this.preplannedItem = arg1;
		this.viewModel = arg0;
	}

	public final void invoke(ButtonType type) {
		Intrinsics.checkNotNullParameter(type, "type");
		if (type == ButtonType.Positive) {
			OfflineAction.ReferenceBasemapNotFoundContinuePreplanned.track();
			// Mutates the captured PreplannedMapAreaData in place, so the cleared basemap fields
			// stay on that object after the call.
			PreplannedMapAreaData preplanned = this.preplannedItem;
			preplanned.basemapDirectory = null;
			preplanned.basemapFilename = null;
			OfflineAction.ReferenceBasemapPreplanned.track();
			viewModel.startPreplannedMap(preplanned);
		} else {
			OfflineAction.ReferenceBasemapNotFoundCancelPreplanned.track();
		}
	}

	@Override
	public Object invoke(Object object) {
		this.invoke((ButtonType) object);
		return Unit.INSTANCE;
	}
}
