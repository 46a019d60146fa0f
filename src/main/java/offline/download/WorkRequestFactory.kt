package offline.download

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.workDataOf
import com.esri.account.offline.DownloadWorker
import com.esri.account.offline.SyncWorker

/**
 * Builds the WorkManager requests that download and sync offline items: the item's id goes in as
 * "ItemID", and the work waits for a network; for an unmetered (Wi-Fi) one unless the user lets
 * that kind of work use cellular data.
 */
class WorkRequestFactory(
    private val downloadOnCellular: () -> Boolean = { true },
    private val syncOnCellular: () -> Boolean = { true },
) {
    fun createDownloadRequest(itemId: String): OneTimeWorkRequest =
        OneTimeWorkRequestBuilder<DownloadWorker>()
            .setInputData(workDataOf("ItemID" to itemId))
            .setConstraints(constraints(downloadOnCellular()))
            .addTag(itemId)
            .build()

    fun createSyncRequest(itemId: String): OneTimeWorkRequest =
        OneTimeWorkRequestBuilder<SyncWorker>()
            .setInputData(workDataOf("ItemID" to itemId))
            .setConstraints(constraints(syncOnCellular()))
            .addTag(itemId)
            .build()

    private fun constraints(cellularAllowed: Boolean) = Constraints.Builder()
        .setRequiredNetworkType(if (cellularAllowed) NetworkType.CONNECTED else NetworkType.UNMETERED)
        .build()
}
