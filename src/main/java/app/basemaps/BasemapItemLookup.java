package app.basemaps;

import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.mapping.Basemap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Started for a picked basemap that is not loaded yet: loads it and, once it loaded, puts it on
 * the map as BasemapItemModel.applyBasemap does for a loaded one. A failed load applies nothing.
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
        Basemap basemap = item.basemapItem.basemap;
        basemap.addDoneLoadingListener(() -> {
            if (basemap.getLoadStatus() == LoadStatus.LOADED) {
                BasemapItemModel.applyBasemap(viewModel, item);
            }
        });
        basemap.loadAsync();
        return Unit.INSTANCE;
    }
}
