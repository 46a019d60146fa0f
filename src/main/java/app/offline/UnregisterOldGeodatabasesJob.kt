package app.offline

import app.dialog.host.Result
import app.map.isPermissionDenied
import solvadex.unregisterGeodatabase
import com.esri.arcgisruntime.ArcGISRuntimeException
import com.esri.arcgisruntime.io.HttpResponseException
import com.esri.arcgisruntime.tasks.geodatabase.GeodatabaseSyncTask
import com.esri.offline.SyncGeodatabaseInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import logging.Logger.LogCategory

/**
 * Unregisters every geodatabase still recorded in the store of [collector].
 */
suspend fun unregisterOldGeodatabases(collector: SyncInfoCollector) {
    // A null result from the store counts as empty, and then nothing is logged or unregistered.
    val syncInfos = collector.store.getSyncInfos() ?: emptyList()
    if (syncInfos.isEmpty()) return

    Logger.log("Unregistering ${syncInfos.size} geodatabases for user ${collector.store.getDirectory()} on startup", LogCategory.Unregister)

    // These infos were read from the store, so they are not added to it again.
    unregister(collector, syncInfos, false)
}

/**
 * Unregisters [syncInfos] and keeps in the store only the ones that could not be removed.
 * With [savePending] the infos are first added to the store.
 */
suspend fun unregister(collector: SyncInfoCollector, syncInfos: Iterable<SyncGeodatabaseInfo>, savePending: Boolean) {
    withContext(Dispatchers.Default) {
        // Saving before any server call keeps the infos recorded if this stops midway. The list is
        // overwritten at the end with only the failures.
        if (savePending) {
            val pending = ArrayList(collector.store.getSyncInfos() ?: emptyList())
            for (syncInfo in syncInfos) {
                pending.add(syncInfo)
            }
            collector.store.saveSyncInfos(pending)
        }

        // Use this collection to filter out any failures from the final removal.
        val successfullyUnregistered = mutableListOf<SyncGeodatabaseInfo>()

        syncInfos
            .forEach { syncInfo ->
                val sync = GeodatabaseSyncTask(syncInfo.url)
                val result = withContext(Dispatchers.Default) {
                    sync.unregisterGeodatabase(syncInfo.syncId)
                }
                when (result) {
                    is Result.Success -> {
                        Logger.log("SUCCEEDED - ${syncInfo.syncId}", LogCategory.Unregister)
                        successfullyUnregistered += syncInfo
                    }
                    is Result.Failure -> {
                        val exception = result.exception
                        Logger.log("FAILED for ${syncInfo.syncId}, for user ${collector.store.getDirectory()}. $exception", LogCategory.Unregister)
                        // If the unregistration failed, we'll still delete the SyncInfo if it's because there's no permission from the user,
                        // or because it's a 404 meaning it's not on the server anymore.
                        var shouldRemove = exception.isPermissionDenied()
                        if (!shouldRemove) {
                            val arcGISRuntimeException = exception as? ArcGISRuntimeException
                            // Only a runtime-domain error with code 22 whose cause is an HTTP 404
                            // counts as gone from the server.
                            if (arcGISRuntimeException != null && arcGISRuntimeException.errorCode == 22
                                && arcGISRuntimeException.errorDomain == ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME
                            ) {
                                val cause = arcGISRuntimeException.cause
                                val responseException = cause as? HttpResponseException
                                if (responseException != null && responseException.statusCode == 404) {
                                    shouldRemove = true
                                }
                            }
                        }

                        if (shouldRemove) {
                            Logger.log("Failed for ${syncInfo.syncId}, no longer exists on the server or is no longer accessible by ${collector.store.getDirectory()} removing", LogCategory.Unregister)
                            successfullyUnregistered += syncInfo
                        }
                    }
                }
            }
        // Infos that failed for any other reason stay stored, so the next startup tries them
        // again. For example, three infos with one timeout leave one saved.
        val failedUnregistrations = syncInfos.filter { it !in successfullyUnregistered }

        collector.store.saveSyncInfos(ArrayList(failedUnregistrations))
    }
}
