/*
 * Keeps the mobile map package and resumed result of FavoriteCache.loadMapAreaMapPackage across a
 * suspension, and each resumption re-enters that static method with this object as its
 * continuation argument.
 */
package app.offline;

import com.esri.arcgisruntime.mapping.MobileMapPackage;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.esri.offline.OfflineDataManager",
        f = "OfflineDataManager.kt",
        l = {706},
        m = "loadMapAreaMapPackage"
)
public final class MapPackageLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public MobileMapPackage mapPackage;
    public Object result;
    public int label;
    public final FavoriteCache manager;

    public MapPackageLoadContinuation(FavoriteCache manager, kotlin.coroutines.Continuation<? super MapPackageLoadContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets label's top bit while leaving its lower bits as they were, then re-enters with a
        // null second argument.
        label |= 0x80000000;
        return FavoriteCache.loadMapAreaMapPackage(manager, null, this);
    }
}
