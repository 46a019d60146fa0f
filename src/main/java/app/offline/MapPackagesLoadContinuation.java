/*
 * Saves the file array, position and count of FavoriteCache.loadMapPackages between suspensions;
 * unlike the other FavoriteCache continuations, it re-enters with only the manager and this
 * object.
 */
package app.offline;

import java.io.File;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.esri.offline.OfflineDataManager",
        f = "OfflineDataManager.kt",
        l = {365},
        m = "loadMapPackages"
)
public final class MapPackagesLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public File[] files;
    public int index;
    public int count;
    public Object result;
    public int label;
    public final FavoriteCache manager;

    public MapPackagesLoadContinuation(FavoriteCache manager, kotlin.coroutines.Continuation<? super MapPackagesLoadContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label is set while its lower bits stay untouched.
        label |= 0x80000000;
        return FavoriteCache.loadMapPackages(manager, this);
    }
}
