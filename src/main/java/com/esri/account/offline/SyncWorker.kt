package com.esri.account.offline

import android.content.Context
import androidx.work.WorkerParameters
import app.items.SyncableItem
import androidx.work.ForegroundInfo
import app.dialog.host.Result as OperationResult
import app.map.fullErrorMessage
import app.offline.FavoriteCache
import app.offline.OfflineNotificationChannel
import app.offline.isOnWifi
import app.offline2.runJob
import app.session2.SessionManager
import com.esri.offline.getAdvancedOfflineOptions
import solvadex.AsyncHelper
import analytics.Analytics
import com.esri.arcgisruntime.concurrent.Job
import com.esri.arcgisruntime.mapping.MobileMapPackage
import com.esri.arcgisruntime.tasks.geodatabase.SyncGeodatabaseParameters
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncJob
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncParameters
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncResult
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncTask
import com.esri.fieldmaps.beta.R
import com.esri.offline.OfflineEditableLayerOptions
import com.esri.offline.OfflineWorkerBase
import logging.Logger
import norvino.OfflineAction
import java.util.Date
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * A class that extends [OfflineWorkerBase] for the purpose of syncing an offline map. The sync completes
 * asynchronously.
 */
class SyncWorker(private val context: Context, params: WorkerParameters) : OfflineWorkerBase(context, params) {

    private lateinit var dataItem: SyncableItem
    private var userCanEdit: Boolean = false

    private val notificationChannel = OfflineNotificationChannel.Sync

    override suspend fun doWork(): Result {

        var openedPackage: MobileMapPackage? = null
        return try { with (applicationContext) {

            // track if Wi-Fi is available in order to track whether the sync will happen on Wi-Fi
            if (isOnWifi()) {
                OfflineAction.SyncOnWiFi.track()
            } else {
                // otherwise, track that the sync will happen on a cellular connection
                OfflineAction.SyncOnCellular.track()
            }

            // A missing item id ends the work as a failure. The Wi-Fi or cellular event above has
            // already been tracked by then.
            val itemId = inputData.getString("ItemID") ?: return Result.failure()

            // get the data item from cache
            val item = FavoriteCache.getItem(itemId) as? SyncableItem ?: return Result.failure()
            // dataItem is lateinit and is first set here. createForegroundInfo and sync read it,
            // so neither may run before this line.
            dataItem = item
            // Editing needs both the item and the current user to allow it. With no signed-in user
            // this is false.
            userCanEdit = item.isEditable && SessionManager.currentUser()?.canCollect() == true

            // open the mobile map package from cache or by loading it from the provided file path
            val mmpk = item.mobileMapPackage ?: run {
                val file = FavoriteCache.getOfflineFile(dataItem)
                if (file != null) {
                    val pckg = MobileMapPackage(file.path)
                    openedPackage = pckg
                    if (AsyncHelper.load(pckg) is OperationResult.Success) {
                        pckg
                    } else {
                        return Result.failure()
                    }
                } else null
            }

            // get the offline map from the MobileMapPackage
            val offlineMap = mmpk?.maps?.firstOrNull() ?: return Result.failure()

            beginObservingLifecycle()

            // run the WorkRequest as a foreground process
            if (started) {
                val foregroundInfo = createForegroundInfo(0)
                setForeground(foregroundInfo)
            }

            // create a task for synchronizing the offline map
            val syncTask = OfflineMapSyncTask(offlineMap)

            // create sync map parameters, the default layer options are used to sync any
            // editable layers/tables in the map
            val syncMapParams = OfflineMapSyncParameters().apply {
                // Without edit rights the sync is download only. With edit rights it is upload
                // only when the advanced options ask for UploadFeaturesAndAttachments, and
                // bidirectional otherwise, including when there are no advanced options.
                syncDirection = if (userCanEdit) {
                    val advancedOptions = offlineMap.getAdvancedOfflineOptions()
                    if (advancedOptions != null && advancedOptions.editableLayerOptions.syncOptions == OfflineEditableLayerOptions.SyncOptions.UploadFeaturesAndAttachments)
                        SyncGeodatabaseParameters.SyncDirection.UPLOAD
                    else
                        SyncGeodatabaseParameters.SyncDirection.BIDIRECTIONAL
                } else {
                    SyncGeodatabaseParameters.SyncDirection.DOWNLOAD
                }
            }

            // check the update capabilities of the offline map
            when (AsyncHelper.loadTask(syncTask)) {
                is OperationResult.Success -> {
                    // If updateCapabilities is null, the check is skipped and the sync runs.
                    syncTask.updateCapabilities?.let {
                        // if neither update type is supported, skip the sync
                        if (!it.isSupportsSyncWithFeatureServices && !it.isSupportsScheduledUpdatesForFeatures) {
                            Logger.log(
                                "[${dataItem.itemId}] - The map does not support sync with feature service",
                                Logger.LogCategory.Sync
                            )
                            // set the last sync time
                            FavoriteCache.setLastSyncTime(dataItem.itemId, Date().time)

                            endObservingLifecycle()
                            return Result.success()
                        }
                    }
                }
                is OperationResult.Failure -> {
                    // a failure to load the sync task is treated as an error
                    endObservingLifecycle()
                    return Result.failure()
                }
            }

            // create and run a sync job
            val syncJob = syncTask.syncOfflineMap(syncMapParams)
            when (val syncResult = sync(syncJob)) {
                is OperationResult.Success -> {
                    // show a complete notification
                    if (!started) {
                        notificationChannel.post(
                            this,
                            dataItem.titleFlow.value as String?,
                            if (userCanEdit)
                                getString(R.string.notification_sync_complete)
                            else getString(R.string.notification_update_complete),
                            createViewIntent()
                        )
                    }

                    // update the stored edit information of the offline map
                    withContext(Dispatchers.Default) {
                        // This runs after sync(), so recordSyncedEdits has already read the edit
                        // count from before this refresh.
                        FavoriteCache.updateEditCount(dataItem.itemId, offlineMap)
                    }

                    endObservingLifecycle()
                    Result.success()
                }
                is OperationResult.Failure -> {
                    // sync failed
                    // if the job was not canceled, show a failed notification
                    if (!started) {
                        // A cancelled sync posts no failure notification but still returns
                        // Result.failure().
                        if (syncResult.exception !is CancellationException) {
                            notificationChannel.post(
                                this,
                                dataItem.titleFlow.value as String?,
                                if (userCanEdit)
                                    getString(R.string.notification_sync_failed)
                                else getString(R.string.notification_update_failed),
                                createViewIntent()
                            )
                        }
                    }

                    endObservingLifecycle()
                    Result.failure()
                }
            }
        }
        } finally {
            openedPackage?.close()
        }
    }

    object SyncFailedException: Exception()

    override fun createForegroundInfo(progress: Int): ForegroundInfo {
        val notification = notificationChannel.build(
            applicationContext,
            dataItem.titleFlow.value as String?,
            if (userCanEdit) applicationContext.getString(R.string.notification_sync_progress)
            else applicationContext.getString(R.string.notification_update_progress),
            createViewIntent(),
            ongoing = true
        ) {
            // The progress bar is determinate with a maximum of 100. doWork starts it at 0.
            it.setProgress(100, progress, false)
        }

        /**
         * The notification id is always 0.
         */
        return ForegroundInfo(timestamp, notification)
    }

    /**
     * Runs the sync methods of the [OfflineMapSyncTask].
     *
     * @param syncJob the sync job to run for the offline map
     * @return a result of type [OperationResult]
     */
    private suspend fun sync(syncJob: OfflineMapSyncJob): OperationResult<Unit, Exception> {
        val syncResult = try {
            // hook up the cancelable to the observer
            observeProgress(dataItem.downloadCancelable)

            syncJob.runJob(
                onProgress = {
                    dataItem.downloadCancelable.progress.postValue(syncJob.progress)

                    Logger.log("[${dataItem.itemId}] - Progress: ${syncJob.progress}", Logger.LogCategory.Sync)

                    syncJob.messages.forEachIndexed { index, message ->
                        val number = index + 1
                        val total = syncJob.messages.size
                        Logger.log(
                            "[${dataItem.itemId}] - Message $number/$total: ${message.message}",
                            Logger.LogCategory.Sync
                        )
                    }
                },
                onStatus = {
                    val text = with (syncJob.status) {
                        // Any status not listed here is logged as unknown.
                        when (this) {
                            Job.Status.NOT_STARTED -> "job not started"
                            Job.Status.STARTED -> "job started"
                            Job.Status.PAUSED -> "job paused"
                            Job.Status.SUCCEEDED -> "job succeeded"
                            Job.Status.FAILED -> "job failed"
                            else -> "unknown job status"
                        }
                    }
                    Logger.log("[${dataItem.itemId}] - $text", Logger.LogCategory.Sync)
                }
            )

            val result = syncJob.result

            // save the result of the sync
            FavoriteCache.saveSyncResult(dataItem.itemId, result)

            // check for errors in the sync result
            if (result.hasErrors()) {

                // report that a sync issue has been detected
                FavoriteCache.reportSyncFailure(context, dataItem)
                // track the first sync error
                showSyncErrors(result)

                // log the errors of the layers and tables
                logSyncErrors(dataItem.itemId, result)

                // throw an exception to report the failed sync
                throw SyncFailedException
            }

            // record edits made in this sync
            recordSyncedEdits()

            // set the last sync time
            FavoriteCache.setLastSyncTime(dataItem.itemId, Date().time)

            OperationResult.Success(Unit)
        } catch (cancellationException: CancellationException) {
            // remove the item from the list of active jobs
            (FavoriteCache.getItem(dataItem.itemId) as? SyncableItem)?.let {
                // The item is removed from the active jobs only on cancellation. It is looked up
                // again in the cache by id rather than using dataItem.
                FavoriteCache.activeJobs.remove(it)
            }

            OperationResult.Failure(cancellationException)
        } catch (e: Exception) {
            OperationResult.Failure(e)
        }

        // clean up the observer once the progress is no longer observed
        withContext(NonCancellable) {
            removeProgressObserver(dataItem.downloadCancelable)
        }

        if (syncResult is OperationResult.Failure) {
            Logger.log(
                "[${dataItem.itemId}] - Error syncing map: ${syncResult.exception.localizedMessage}",
                Logger.LogCategory.Sync
            )
        } else {
            Logger.log("[${dataItem.itemId}] - The map sync completed successfully", Logger.LogCategory.Sync)
        }

        return syncResult
    }

    private fun recordSyncedEdits() {
        // The edit count is sent as a Float because that is the type the analytics value takes.
        val edits = FavoriteCache.countPendingEdits(dataItem.itemId).toFloat()
        Analytics.logEvent(
            category = "Sync",
            action = "Edits Synced",
            value = edits
        )
    }

    companion object {

        fun logSyncErrors(itemId: String, result: OfflineMapSyncResult) {
            Logger.log("[$itemId] - The map sync contains one or more errors", Logger.LogCategory.Sync)

            // check if the sync of the offline map layer was successful
            result.layerResults.forEach { (layer, syncResult) ->
                if (syncResult.hasErrors()) {
                    // A layer's edit and attachment errors are logged only when the layer result
                    // carries an error. Otherwise none of its details are logged.
                    syncResult.error?.let {
                        Logger.log("[$itemId] - Layer: ${layer.name} Error: ${it.fullErrorMessage()}", Logger.LogCategory.Sync)

                        // add info about each EditErrorResult involved in the sync
                        syncResult.editErrors.forEach { editResult ->

                            Logger.log("[$itemId] - (Edit Operation: ${editResult.editOperation}) " +
                                        "(GlobalID: ${editResult.globalId}) " +
                                        "(ObjectID: ${editResult.objectId})", Logger.LogCategory.Sync)

                            // An edit's own error is logged only when the edit completed with
                            // errors. Its attachment errors are checked separately, whatever the
                            // state of the edit.
                            if (editResult.hasCompletedWithErrors()) {
                                editResult.error?.let {
                                    Logger.log("[$itemId] - (FeatureEditResult) Error: ${it.fullErrorMessage()}", Logger.LogCategory.Sync)
                                }
                            }

                            editResult.attachmentResults.forEach { attachmentResult ->
                                if (attachmentResult.hasCompletedWithErrors()) {
                                    attachmentResult.error?.let {
                                        Logger.log(
                                                "[$itemId] - (Attachment: (${attachmentResult.editOperation}) (GlobalID: ${attachmentResult.globalId}) (ObjectID: ${attachmentResult.objectId}) " +
                                                        "Error: ${it.fullErrorMessage()})",
                                                Logger.LogCategory.Sync
                                            )
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // check if the sync of the offline map table was successful
            result.tableResults.forEach { (table, tableResult) ->
                if (tableResult.hasErrors()) {
                    tableResult.error?.let {
                        Logger.log("[$itemId] - Table: ${table.tableName} Error: ${it.fullErrorMessage()}", Logger.LogCategory.Sync)

                        // add info about each EditErrorResult involved in the sync
                        tableResult.editErrors.forEach { editResult ->
                            Logger.log("[$itemId] - (Edit Operation: ${editResult.editOperation}) " +
                                        "(GlobalID: ${editResult.globalId}) " +
                                        "(ObjectID: ${editResult.objectId})", Logger.LogCategory.Sync)

                            if (editResult.hasCompletedWithErrors()) {
                                editResult.error?.let {
                                    Logger.log("[$itemId] - (FeatureEditResult) Error: ${it.fullErrorMessage()}", Logger.LogCategory.Sync)
                                }
                            }

                            editResult.attachmentResults.forEach { attachmentResult ->
                                if (attachmentResult.hasCompletedWithErrors()) {
                                    attachmentResult.error?.let {
                                        Logger.log(
                                                "[$itemId] - (Attachment: (${attachmentResult.editOperation}) (GlobalID: ${attachmentResult.globalId}) (ObjectID: ${attachmentResult.objectId}) " +
                                                        "Error: ${it.fullErrorMessage()})",
                                                Logger.LogCategory.Sync
                                            )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        fun showSyncErrors(result: OfflineMapSyncResult) {
            // A layer error is chosen before a table error, and only the first result with errors
            // of each kind is considered.
            val layerError = result.layerResults.values.firstOrNull { it.hasErrors() }?.error
            val tableError = result.tableResults.values.firstOrNull { it.hasErrors() }?.error
            val error = layerError ?: tableError

            (error?.cause?.localizedMessage ?: error?.localizedMessage)?.let {
                Analytics.logEvent(
                    category = "Sync Errors",
                    action = it
                )
            }
        }
    }
}
