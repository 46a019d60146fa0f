/*
 * Shows details for the parent portal map of a synced map area. It takes the parent MapItem2 of
 * the area's SyncableItem and wraps its portal item as an OfflineItem. It then builds a BrowseItem
 * from that OfflineItem with the view model's context and coroutine scope, and posts the result to
 * mutableDetailsItem.
 */
package app.browse;

import android.content.Context;
import app.browse2.BrowseItem;
import app.browse2.MapAreaBrowseItem;
import app.dialog.host.EventKt;
import app.items.MapItem2;
import app.items.OfflineItem;
import app.items.SyncableItem;
import app.util.AppUtils;
import com.esri.arcgisruntime.portal.PortalItem;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenPortalItemAction extends Lambda implements Function0 {
	public final MapAreaBrowseItem<?> item;
	public final MapAreasViewModel viewModel;

	public OpenPortalItemAction(MapAreasViewModel arg0, MapAreaBrowseItem item) {
		super(0);
		this.item = item;
		this.viewModel = arg0;
	}

	@Override
	public final Object invoke() {
		// The area's data must be a SyncableItem with a parent item; otherwise the cast or the
		// portalItem access throws.
		MapItem2 parentItem = ((SyncableItem) this.item.dataItem).parentItem;
		OfflineItem.OfflineItemFactory offlineItemCompanion = OfflineItem.Companion;
		PortalItem portalItem = parentItem.portalItem;
		offlineItemCompanion.getClass();
		OfflineItem offlineItem = OfflineItem.Companion.fromPortalItem(portalItem);
		BrowseItem.BrowseItemCompanion browseItemCompanion = BrowseItem.Companion;
		BrowseViewModel browseViewModel = this.viewModel;
		CoroutineScope viewModelScope = AppUtils.getViewModelScope(browseViewModel);
		Context context = browseViewModel.getContext();
		Intrinsics.checkNotNullExpressionValue(context, "context");
		browseItemCompanion.getClass();
		// The scope and context come from the same view model that receives the event.
		BrowseItem browseItem = BrowseItem.Companion.create(context, offlineItem, viewModelScope);
		EventKt.postEvent(browseViewModel.mutableDetailsItem, browseItem);
		return Unit.INSTANCE;
	}
}
