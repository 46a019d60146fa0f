/*
 * Holds the suspended state of FavoriteCache.loadMapAreas while it works through an array of map
 * area files. The portal, the file array, a position and a count persist across resumptions, and
 * each resumption calls loadMapAreas again with the manager and this object.
 */
package app.offline;

import com.esri.arcgisruntime.portal.Portal;

import java.io.File;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.esri.offline.OfflineDataManager",
        f = "OfflineDataManager.kt",
        l = {355},
        m = "loadMapAreas"
)
public final class MapAreasLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Portal portal;
    public int index;
    public int count;
    public File[] mapAreaFiles;
    public Object result;
    public int label;

    public final FavoriteCache manager;

    public MapAreasLoadContinuation(FavoriteCache manager, kotlin.coroutines.Continuation<? super MapAreasLoadContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label, keeping its lower bits, then re-enters with a null second
        // argument.
        label |= 0x80000000;
        return FavoriteCache.loadMapAreas(manager, null, this);
    }
}
