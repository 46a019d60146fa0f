package app.offline;

import com.esri.offline.SyncGeodatabaseInfo;

import java.util.ArrayList;
import java.util.List;

public interface OfflineStore {

    String getDirectory();

    /**
     * Replaces the stored sync infos. The list is raw, so its element type is not checked at
     * compile time.
     */
    void saveSyncInfos(ArrayList contents);

    List<SyncGeodatabaseInfo> getSyncInfos();
}
