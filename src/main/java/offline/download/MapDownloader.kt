/*
 * Starts, cancels and removes offline downloads. download marks the item DOWNLOADING, registers it
 * with FavoriteCache and enqueues a WorkManager request. An observer on that request's WorkInfo
 * turns its final state into DOWNLOADED, FAILED or ONLINE through the supplied callbacks. workIds
 * links item ids to pending work so cancelWork can reach it, and the observer clears each entry
 * when the work ends. removeDownload reads the sync infos before deleting anything, then deletes
 * files according to the item kind, and unregisters those infos at the end.
 */
package offline.download

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.io.File
import java.security.InvalidParameterException
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.offline.isOnline
import app.dialog.host.Result
import app.offline.FavoriteCache
import app.offline.SyncInfoCollector
import app.offline.unregister
import app.items.DownloadableItem
import app.items.MapItem
import app.items.OfflineItem
import app.items.PausableJob
import app.items.PortalItemAdapter
import app.items.SyncableItem

class MapDownloader(
    val repository: SyncInfoCollector,
    val requestBuilder: WorkRequestFactory,
) {

    /**
     * Keyed by itemId. Enqueuing the same id again overwrites the stored id, so cancelWork then
     * reaches only the newest request.
     */
    val workIds = mutableMapOf<String, UUID>()

    suspend fun download(
        context: Context,
        item: DownloadableItem,
        onDownloaded: (() -> Unit)? = null,
        onFailed: ((DownloadError) -> Unit)? = null
    ): Result<Unit, DownloadError> {
        // When offline, the call fails with Cancelled and leaves the item's state and the cache
        // untouched.
        if (!context.isOnline()) {
            DownloadError.Cancelled().let { error ->
                onFailed?.invoke(error)
                return Result.Failure(error)
            }
        }
        // Only a paused MapItem is re-enqueued. A paused item of any other kind still gets
        // Success, but no work is started.
        if (item is PausableJob && item.isPaused) {
            // a paused map is queued again without the caller's callbacks
            if (item is MapItem) {
                item.stateFlow.value = DownloadableItem.DownloadState.DOWNLOADING
                item.downloadCancelable.progress.value = 0
                FavoriteCache.registerDownload(item)
                enqueueWork(
                    context,
                    item,
                    { item.stateFlow.value = DownloadableItem.DownloadState.DOWNLOADED },
                    { item.stateFlow.value = DownloadableItem.DownloadState.FAILED },
                    { item.stateFlow.value = DownloadableItem.DownloadState.ONLINE }
                )
            }
            return Result.Success(Unit)
        }
        item.stateFlow.value = DownloadableItem.DownloadState.DOWNLOADING
        item.downloadCancelable.progress.value = 0
        FavoriteCache.registerDownload(item)

        val onDone: () -> Unit = {
            item.stateFlow.value = DownloadableItem.DownloadState.DOWNLOADED
            onDownloaded?.invoke()
        }
        // Sets FAILED first, then drops the item from activeDownloads, then
        // tells the caller.
        val onError: (DownloadError) -> Unit = { error ->
            item.stateFlow.value = DownloadableItem.DownloadState.FAILED
            cancelTasks(item)
            onFailed?.invoke(error)
        }
        // Cancellation resets the item to ONLINE and drops it from activeDownloads, but never
        // calls onFailed.
        val onCancel = {
            item.stateFlow.value = DownloadableItem.DownloadState.ONLINE
            cancelTasks(item)
        }
        // Success means only that the work was enqueued; the real outcome arrives later through
        // the callbacks.
        enqueueWork(context, item, onDone, onError, onCancel)
        return Result.Success(Unit)
    }

    suspend fun removeDownload(
        item: OfflineItem, keepExisting: Boolean = false
    ): Result<Unit, DownloadError> {
        // This runs first because the job opens the package inside the download folder; once the
        // folder is deleted it would return an empty list.
        val appInfos = geodatabaseSyncInfoJob(item, this)
        val result: Result<Unit, DownloadError> = when (item) {
            is MapItem -> {
                var errors = false
                // The loop stops at the first path that cannot be deleted. Any remaining files and
                // the cache entry then stay in place, and the result is Invalid.
                folders@ for (folder in arrayOf(
                    FavoriteCache.downloadFolder(item),
                    FavoriteCache.packagesFolder().resolve(item.itemId + ".mmpk"),
                    FavoriteCache.metadataFolder().resolve(item.itemId + ".json"),
                    FavoriteCache.metadataFolder().resolve(item.itemId + ".png")
                ).filterNotNull()) {
                    if (folder.exists() && !folder.deleteRecursively()) {
                        errors = true
                        break@folders
                    }
                }
                if (errors) Result.Failure(DownloadError.Invalid())
                else {
                    FavoriteCache.removeItem(item, false)
                    Result.Success(Unit)
                }
            }
            is SyncableItem -> run syncable@{
                // Only the folder's contents are deleted here, and the folder itself is kept.
                for (file in FavoriteCache.downloadFolder(item)?.listFiles().orEmpty()) {
                    if (file.exists() && !file.deleteRecursively()) {
                        return@syncable Result.Failure(DownloadError.Invalid())
                    }
                }
                FavoriteCache.removeItem(item, keepExisting)
                FavoriteCache.downloadFolder(item)?.let {
                    it.resolve("info.json").let {
                        if (it.exists()) it.delete()
                    }
                }
                FavoriteCache.syncInfos.remove(item.itemId)
                FavoriteCache.offlineItems.remove(item.itemId)
                val references = FavoriteCache.references
                // The marker is the file referenced_by/<itemId> beside the referenced file. The
                // reference entry is dropped only when that marker existed.
                if (references.containsKey(item.itemId)) {
                    references[item.itemId]?.let { path ->
                        val folder = FavoriteCache.referencedFile(path)?.parentFile?.absolutePath
                        if (folder != null) {
                            val marker = File(
                                folder + File.separator + "referenced_by" + File.separator + item.itemId
                            )
                            if (marker.exists()) {
                                marker.delete()
                                references.remove(item.itemId)
                            }
                        }
                    }
                }
                // the parent is removed together with its last downloaded child
                val parent = item.parentItem
                // This check runs after the item was removed from the cache. If the parent has no
                // folder, the result is MissingFolder, even though the child's files are already
                // gone.
                if (FavoriteCache.childrenOf(parent).isEmpty()) {
                    val parentFolder = FavoriteCache.downloadFolder(parent)
                        ?: return@syncable Result.Failure(DownloadError.MissingFolder)
                    if (!parentFolder.deleteRecursively()) {
                        return@syncable Result.Failure(DownloadError.Invalid())
                    }
                    FavoriteCache.removeItem(parent, false)
                }
                Result.Success(Unit)
            }
            is PortalItemAdapter -> {
                var errors = false
                files@ for (file in arrayOf(
                    FavoriteCache.downloadFolder(item),
                    FavoriteCache.packagesFolder().resolve(item.itemId + item.fileExtension),
                    FavoriteCache.localItemsFolder()
                        .resolve(item.itemId + File.separator + item.itemId + ".json")
                ).filterNotNull()) {
                    if (file.exists() && !file.deleteRecursively()) {
                        errors = true
                        break@files
                    }
                }
                if (errors) Result.Failure(DownloadError.Invalid())
                else Result.Success(Unit)
            }
            else -> throw InvalidParameterException()
        }
        // Runs for both Success and Failure results, using the infos gathered before deletion.
        unregister(repository, appInfos, true)
        return result
    }

    private suspend fun enqueueWork(
        context: Context,
        item: OfflineItem,
        onDone: () -> Unit,
        onError: (DownloadError) -> Unit,
        onCancel: () -> Unit
    ) {
        val newWork = requestBuilder.createDownloadRequest(item.itemId)
        workIds[item.itemId] = newWork.id
        WorkManager.getInstance(context).enqueue(newWork)
        val workInfo = WorkManager.getInstance(context).getWorkInfoByIdLiveData(newWork.id)
        // lateinit lets the lambda refer to itself, so it can unregister once the work reaches a
        // terminal state.
        lateinit var observer: Observer<WorkInfo>
        observer = Observer {
            val state = it?.state ?: return@Observer
            // Null WorkInfo and non-terminal states (ENQUEUED, RUNNING, BLOCKED) are ignored.
            // Finished states are SUCCEEDED, FAILED and CANCELLED, so the else branch handles
            // SUCCEEDED.
            if (!state.isFinished) return@Observer
            workInfo.removeObserver(observer)
            // Removed before the callbacks run, so a later cancelWork for this id does nothing.
            workIds.remove(item.itemId)
            when (state) {
                WorkInfo.State.CANCELLED -> {
                    onCancel()
                }
                WorkInfo.State.FAILED -> {
                    onError(DownloadError.Invalid())
                }
                else -> onDone()
            }
        }
        // LiveData only accepts observeForever on the main thread. The observer stays registered
        // until the work finishes.
        withContext(Dispatchers.Main) {
            workInfo.observeForever(observer)
        }
    }

    fun cancelWork(context: Context, dataItem: DownloadableItem) {
        // An unknown or already finished item is a no-op. A successful cancel reaches the observer
        // as CANCELLED, which runs onCancel.
        val workId = workIds[dataItem.itemId] ?: return
        WorkManager.getInstance(context).cancelWorkById(workId)
    }

    fun cancelTasks(dataItem: DownloadableItem) {
        // This only updates the activeDownloads bookkeeping and does not stop any WorkManager
        // work.
        FavoriteCache.activeDownloads.remove(dataItem.itemId)
    }

    companion object
}
