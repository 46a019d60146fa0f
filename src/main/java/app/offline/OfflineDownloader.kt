package app.offline

import android.content.Context
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.items.SyncableItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import offline.download.WorkRequestFactory
import java.util.UUID

/**
 * Syncs downloaded map areas with their feature services: each sync is WorkManager work
 * (SyncWorker) for the item, and the item shows SYNCING until the work ends, then SYNCED or
 * SYNC_FAILED.
 */
class OfflineDownloader(private val requestBuilder: WorkRequestFactory) {

    /** The id of each item's running sync work, by item id (cancelled when the user signs out). */
    val workIds = mutableMapOf<String, UUID>()

    /** The id of the running work of [item], which keeps running; null with none. */
    fun download(context: android.content.Context, item: SyncableItem): UUID? = workIds[item.itemId]

    /**
     * Queues a sync of [sender]. An item already syncing is left alone; without a network nothing
     * is queued. [then] runs once the sync work has ended, however it ended.
     */
    suspend fun sync(application: Context, sender: SyncableItem, then: (() -> Unit)? = null) {
        if (sender.isSyncing || sender.itemId in workIds) return
        if (!application.isOnline()) {
            Logger.log("[${sender.itemId}] - No network, sync not started", Logger.LogCategory.Sync)
            then?.invoke()
            return
        }
        sender.syncStatusFlow.value = SyncableItem.SyncState.SYNCING
        FavoriteCache.activeJobs += sender
        val work = requestBuilder.createSyncRequest(sender.itemId)
        workIds[sender.itemId] = work.id
        val workManager = WorkManager.getInstance(application)
        workManager.enqueue(work)
        val workInfo = workManager.getWorkInfoByIdLiveData(work.id)
        lateinit var observer: Observer<WorkInfo>
        observer = Observer {
            val state = it?.state ?: return@Observer
            if (!state.isFinished) return@Observer
            workInfo.removeObserver(observer)
            workIds.remove(sender.itemId)
            FavoriteCache.activeJobs.remove(sender)
            sender.syncStatusFlow.value =
                if (state == WorkInfo.State.SUCCEEDED) SyncableItem.SyncState.SYNCED else SyncableItem.SyncState.SYNC_FAILED
            then?.invoke()
        }
        // LiveData.observeForever must be called on the main thread.
        withContext(Dispatchers.Main) {
            workInfo.observeForever(observer)
        }
    }

}
