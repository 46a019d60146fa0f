package app.browse;

import app.browse2.MapAreaBrowseItem;

/**
 * Deferred action: each call to invoke() passes the captured item to the view model's onItemSelected.
 */
public final class ItemSelectionAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final MapAreasViewModel mapAreasModel;

    public final MapAreaBrowseItem<?> item;

    public ItemSelectionAction(MapAreasViewModel mapAreasViewModel, MapAreaBrowseItem<?> browseItem) {
        super(0);
        mapAreasModel = mapAreasViewModel;
        item = browseItem;
    }

    @Override
    public final Object invoke() {
        mapAreasModel.onItemSelected(item);
        return kotlin.Unit.INSTANCE;
    }

}
