package app.offline;

import com.esri.offline.SyncGeodatabaseInfo;

import java.util.ArrayList;
import java.util.List;

public interface OfflineStore {

    String getDirectory();

    b3.r_2 loadMapPackage(String directory);

    b3.r_2 loadBasemap(String directory);

    /**
     * The list is raw, so its element type is not checked at compile time.
     */
    void saveSyncErrors(ArrayList contents);

    List<SyncGeodatabaseInfo> getSyncInfos();
}
