package app.offline;

import com.esri.arcgisruntime.portal.Portal;

import java.io.File;

@sd.e_2(
        c = "com.esri.offline.OfflineDataManager",
        f = "OfflineDataManager.kt",
        l = {355},
        m = "loadMapAreas"
)
public final class MapAreasLoadContinuation extends sd.c_2 {

    public Portal portal;
    public int index;
    public int count;
    public File[] mapAreaFiles;
    public Object result;
    public int label;

    public final FavoriteCache manager;

    public MapAreasLoadContinuation(FavoriteCache manager, qd.d_2<? super MapAreasLoadContinuation> completion) {
        super((qd.d_2) completion);
        this.manager = manager;
    }

    // Stores the result, sets label's top bit, then calls loadMapAreas again with this object.
    // portal, index, count and mapAreaFiles are kept between those calls.
    @Override
    public final Object y(Object result) {
        this.result = result;
        label |= 0x80000000;
        return FavoriteCache.loadMapAreas(manager, null, this);
    }
}
