package app.offline;

import java.io.File;

@sd.e_2(
        c = "com.esri.offline.OfflineDataManager",
        f = "OfflineDataManager.kt",
        l = {365},
        m = "loadMapPackages"
)
public final class MapPackagesLoadContinuation extends sd.c_2 {

    public File[] files;
    public int index;
    public int count;
    public Object result;
    public int label;
    public final FavoriteCache manager;

    public MapPackagesLoadContinuation(FavoriteCache manager, qd.d_2<? super MapPackagesLoadContinuation> completion) {
        super((qd.d_2) completion);
        this.manager = manager;
    }

    // Stores the result, sets label's top bit, then calls loadMapPackages again with this object.
    // files, index and count are kept between those calls.
    @Override
    public final Object y(Object result) {
        this.result = result;
        label |= 0x80000000;
        return FavoriteCache.loadMapPackages(manager, this);
    }
}
