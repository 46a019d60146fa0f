/*
 * When invoked, posts the wrapped map area's data item, paired with its SyncErrorSummary, to the
 * view model's browseResults event stream. The item and summary are captured at construction, so
 * every invocation reposts the same pair.
 */
package app.browse;

import app.browse2.MapAreaBrowseItem;
import app.dialog.host.EventKt;
import app.offline.SyncErrorSummary;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmitMapAreaAction extends Lambda implements Function0 {
	public final MapAreasViewModel viewModel;
	public final MapAreaBrowseItem<?> item;
	public final SyncErrorSummary progress;

	public EmitMapAreaAction(MapAreasViewModel arg0, MapAreaBrowseItem<?> item, SyncErrorSummary arg2) {
		super(0);
		this.viewModel = arg0;
		this.item = item;
		this.progress = arg2;
	}

	@Override
	public final Object invoke() {
		EventKt.postEvent(this.viewModel.browseResults, new Pair<>(this.item.dataItem, this.progress));
		return Unit.INSTANCE;
	}
}
