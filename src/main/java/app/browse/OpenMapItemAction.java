/*
 * When invoked, opens the captured map area through MapAreasViewModel.openMapItem. The item is
 * cast to MapItemSource, so only items that implement it may be wrapped; any other item throws
 * ClassCastException.
 */
package app.browse;

import app.browse2.MapAreaBrowseItem;
import app.browse2.MapItemSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenMapItemAction extends Lambda implements Function0 {
	public final MapAreasViewModel viewModel;
	public final MapAreaBrowseItem<?> item;

	public OpenMapItemAction(MapAreasViewModel arg0, MapAreaBrowseItem<?> item) {
		super(0);
		this.viewModel = arg0;
		this.item = item;
	}

	@Override
	public final Object invoke() {
		MapItemSource source = (MapItemSource) this.item;
		viewModel.openMapItem(source);
		return Unit.INSTANCE;
	}
}
