package storage

import app.offline.OfflineStore
import app.settings2.AppSettings2
import com.esri.offline.SyncGeodatabaseInfo

/**
 * The signed-in user's offline store: the geodatabases still to unregister are kept in the user's
 * settings; [getDirectory] names the user (their settings file) in the unregister log.
 */
class DefaultOfflineStore(private val userId: String, private val settings: AppSettings2) : OfflineStore {
    override fun getDirectory(): String = userId

    @Suppress("UNCHECKED_CAST")
    override fun getSyncInfos(): List<SyncGeodatabaseInfo> =
        settings.syncGeodatabaseInfos.loadValue() as? List<SyncGeodatabaseInfo> ?: emptyList()

    // The property reference is that of syncGeodatabaseInfos (index 8 of AppSettings2.propertyRefs).
    override fun saveSyncInfos(contents: ArrayList<*>) {
        settings.syncGeodatabaseInfos.setValue(settings, ArrayList(contents), AppSettings2.propertyRefs[8])
    }
}
