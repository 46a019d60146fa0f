/*
 * Reacts to the reference-basemap-not-found dialog. On Positive it tracks the continue choice,
 * nulls the preplanned area's basemap directory and filename, and starts the preplanned map; any
 * other button only tracks the cancellation.
 */
package app.browse;

import app.dialog.ButtonType;
import app.items.PreplannedMapAreaData;
import norvino.OfflineAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReferenceBasemapPromptAction extends Lambda implements Function1 {
	public final PreplannedMapAreaData preplannedItem;
	public final BrowseViewModel viewModel;

	public ReferenceBasemapPromptAction(BrowseViewModel arg0, PreplannedMapAreaData arg1) {
		super(1);
		this.preplannedItem = arg1;
		this.viewModel = arg0;
	}

	public final void invoke(ButtonType type) {
		Intrinsics.checkNotNullParameter(type, "type");
		if (type == ButtonType.Positive) {
			OfflineAction.ReferenceBasemapNotFoundContinuePreplanned.track();
			PreplannedMapAreaData preplanned = this.preplannedItem;
			// Both fields are cleared before startPreplannedMap, so that call receives the area
			// with no basemap location set.
			preplanned.basemapDirectory = null;
			preplanned.basemapFilename = null;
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
