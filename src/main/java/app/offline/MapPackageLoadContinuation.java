package app.offline;

import com.esri.arcgisruntime.mapping.MobileMapPackage;

@sd.e_2(
        c = "com.esri.offline.OfflineDataManager",
        f = "OfflineDataManager.kt",
        l = {706},
        m = "loadMapAreaMapPackage"
)
public final class MapPackageLoadContinuation extends sd.c_2 {

    public MobileMapPackage mapPackage;
    public Object result;
    public int label;
    public final FavoriteCache manager;

    public MapPackageLoadContinuation(FavoriteCache manager, qd.d_2<? super MapPackageLoadContinuation> completion) {
        super((qd.d_2) completion);
        this.manager = manager;
    }

    // Stores the result, sets label's top bit, then calls loadMapAreaMapPackage again with this
    // object. mapPackage holds state kept between those calls.
    @Override
    public final Object y(Object result) {
        this.result = result;
        label |= 0x80000000;
        return FavoriteCache.loadMapAreaMapPackage(manager, null, this);
    }
}
