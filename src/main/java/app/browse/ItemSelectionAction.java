package app.browse;

import app.browse2.BrowseItem2;

/**
 * Deferred action: each call to s() passes the captured item to the view model's onItemSelected.
 */
public final class ItemSelectionAction extends zd.k_2 implements yd.a_2 {

    public final MapAreasViewModel mapAreasModel;

    public final BrowseItem2<?> item;

    public ItemSelectionAction(MapAreasViewModel mapAreasViewModel, BrowseItem2<?> browseItem) {
        super(0);
        mapAreasModel = mapAreasViewModel;
        item = browseItem;
    }

    @Override
    public final Object s() {
        mapAreasModel.onItemSelected(item);
        return od.q_2.a;
    }

}
