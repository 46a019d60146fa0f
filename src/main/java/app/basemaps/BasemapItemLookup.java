package app.basemaps;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Started for a picked basemap that is not loaded yet: runs lookupBasemapItem, which loads it
 * and puts it on the map as BasemapItemModel.applyBasemap does for a loaded one.
 */
public final class BasemapItemLookup implements Function2<Object, Object, Object> {
    public final BasemapItemModel viewModel;
    public final BasemapListItem item;

    public BasemapItemLookup(BasemapItemModel viewModel, BasemapListItem item, Continuation continuation) {
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return BasemapItemLookupKt.lookupBasemapItem(viewModel, item, (Continuation) continuation);
    }
}
