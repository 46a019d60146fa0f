/*
 * Runs one offline download as background work: it records whether the device is on Wi‑Fi,
 * resolves the signed-in portal and session, and looks up the item named by the "ItemID" input in
 * FavoriteCache. The item's type picks a DownloadJob, which is stored in the shared job field
 * before lifecycle observation starts, so createForegroundInfo can read its title and size.
 * download() runs the job, turns coroutine cancellation into a Cancelled error, and always does
 * cleanup, analytics and progress-observer removal. doWork then posts a completion or failure
 * notification and returns success, or failure with an "ErrorCode" entry.
 */
package com.esri.account.offline

import android.content.Context
import android.text.format.Formatter
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import analytics.Analytics
import app.items.DownloadableItem
import app.items.LocalItem
import app.items.MapItem
import app.items.PortalItemAdapter
import app.items.PreplannedMapAreaData
import app.map.fullErrorMessage
import app.offline.FavoriteCache
import app.offline.OfflineNotificationChannel
import app.offline.isOnWifi
import app.offline2.DownloadJob
import app.offline2.MobileMapPackageDownload
import app.offline2.MobileMapPackageUpdateDownload
import app.offline2.OnDemandMapAreaDownloadJob
import app.offline2.PortalItemDownloadJob
import app.offline2.PreplannedMapAreaDownloadJob
import app.session2.SessionManager
import com.esri.fieldmaps.beta.R
import com.esri.offline.OfflineWorkerBase
import java.util.Date
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import offline.download.DownloadError
import norvino.OfflineAction

class DownloadWorker(context: Context, params: WorkerParameters) :
    OfflineWorkerBase(context, params) {

    /**
     * Assigned in doWork only after the item resolves; createForegroundInfo reads job.info and
     * job.size, so calling it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var job: DownloadJob

    val notificationChannel = OfflineNotificationChannel.Download

    override suspend fun doWork(): Result {
        if (applicationContext.isOnWifi()) {
            OfflineAction.DownloadOnWiFi.track()
        } else {
            OfflineAction.DownloadOnCellular.track()
        }
        // A missing user fails with the NotLoggedIn code; a missing session on the next line fails
        // with the UnknownDownloadError code. Both return before job is set or lifecycle
        // observation begins.
        val portal = SessionManager.currentUser()?.portal ?: return Result.failure(workDataOf("ErrorCode" to DownloadError.NotLoggedIn().code))
        val session = SessionManager.currentUser()?.session ?: return Result.failure(workDataOf("ErrorCode" to DownloadError.UnknownDownloadError(null).code))
        // Null when the key is absent, is not a String, has no cache entry, or the entry is not a
        // DownloadableItem; null then reaches the else branch and fails as UnsupportedItem.
        val item = (inputData.keyValueMap["ItemID"] as? String)?.let {
            FavoriteCache.getItem(it) as? DownloadableItem
        }

        // Branches are tested in order and the first matching type wins, so a MapItem is never
        // treated as a later type even if it also matches one.
        job = when (item) {
            // Mobile map packages with a pending update get an update job
            is MapItem -> if (item.checkedState.value == app.items.UpdatableItem.UpdateStateValue.UPDATE_AVAILABLE) MobileMapPackageUpdateDownload(portal, item, session) else MobileMapPackageDownload(portal, item, session)
            is PreplannedMapAreaData -> PreplannedMapAreaDownloadJob(portal, item, session)
            is LocalItem -> OnDemandMapAreaDownloadJob(portal, item, session)
            is PortalItemAdapter -> PortalItemDownloadJob(portal, item, session)
            else -> return Result.failure(workDataOf("ErrorCode" to DownloadError.UnsupportedItem.code))
        }

        beginObservingLifecycle()

        // If the work is already stopped here, a foreground notification showing 0% progress is
        // set.
        if (isStopped) {
            setForeground(createForegroundInfo(0))
        }

        val workResult = when (val result = download(job)) {
            is app.dialog.host.Result.Success -> {
                // Notifications are posted only for mobile map package and preplanned map area
                // jobs; on-demand and portal item jobs complete without one.
                if (!isStopped) {
                    // Notify the user after the api download operations:
                    val item = job
                    if (item is MobileMapPackageDownload) {
                        notificationChannel.post(
                            applicationContext,
                            applicationContext.getString(R.string.notification_mmpk_download_complete),
                            item.mapPackage.titleFlow.value,
                            createViewIntent()
                        )
                    } else if (item is PreplannedMapAreaDownloadJob) {
                        notificationChannel.post(
                            applicationContext,
                            applicationContext.getString(R.string.notification_map_area_download_complete),
                            "${item.dataItem.parentItem.titleFlow.value} • ${item.dataItem.titleFlow.value}",
                            createViewIntent()
                        )
                    }
                }
                // result.value is the item ID; the download time, in milliseconds since the epoch,
                // is stored only when that ID resolves to a preplanned map area.
                if (FavoriteCache.getItem(result.value) is PreplannedMapAreaData) {
                    // Remember when the map area was downloaded
                    FavoriteCache.setDownloadedDate(Date().time, result.value)
                }
                Result.success()
            }
            is app.dialog.host.Result.Failure -> {
                // Stopped work and user cancellations post no failure notification, but still
                // return a failure carrying the error code.
                if (!isStopped && result.exception !is DownloadError.Cancelled) {
                    // Notify the user after the api download operations:
                    val item = job
                    if (item is MobileMapPackageDownload) {
                        notificationChannel.post(
                            applicationContext,
                            applicationContext.getString(R.string.notification_mmpk_download_fail),
                            item.mapPackage.titleFlow.value,
                            createViewIntent()
                        )
                    } else if (item is PreplannedMapAreaDownloadJob) {
                        notificationChannel.post(
                            applicationContext,
                            applicationContext.getString(R.string.notification_map_area_download_fail),
                            "${item.dataItem.parentItem.titleFlow.value} • ${item.dataItem.titleFlow.value}",
                            createViewIntent()
                        )
                    }
                }
                // The error's code is returned in the output data under "ErrorCode", the same key
                // used by the early failures above.
                Result.failure(workDataOf("ErrorCode" to result.exception.code))
            }
        }

        // Reached on both success and failure; the early returns above happen before observation
        // starts, so they need no matching end call.
        endObservingLifecycle()
        return workResult
    }

    override fun createForegroundInfo(progress: Int): ForegroundInfo {
        val title = applicationContext.getString(
            R.string.notification_download_title_format,
            job.info.titleFlow.value
        )
        // A size of 0 counts as unknown; then the progress text is empty and the bar is
        // indeterminate.
        val sizeKnown = job.size.takeIf { it != 0L } != null
        // The downloaded amount is size × progress / 100 in Long arithmetic, multiplying first so
        // precision is kept: a 200,000,000-byte job at 25% gives 50,000,000 bytes, formatted
        // beside the total size.
        val progressText = if (sizeKnown) {
            applicationContext.getString(
                R.string.notification_download_progress_format,
                Formatter.formatFileSize(applicationContext, (job.size * progress) / 100),
                Formatter.formatFileSize(applicationContext, job.size)
            )
        } else ""
        // timestamp is passed as the notification ID; progress is scaled against a maximum of 100.
        return ForegroundInfo(
            timestamp, notificationChannel.build(
                applicationContext,
                title,
                progressText,
                createViewIntent(),
                true
            ) { it.setProgress(100, progress, !sizeKnown) }
        )
    }

    /**
     * Converts every CancellationException into a Failure, so callers get a Result rather than an
     * exception on cancellation.
     */
    suspend fun download(job: DownloadJob): app.dialog.host.Result<String, DownloadError> {
        // The cast throws ClassCastException if job.info is not a DownloadableItem; the observer
        // obtained here is registered before the download and removed after it.
        val observer = (job.info as DownloadableItem).downloadCancelable
        // java.util.concurrent.CancellationException is the type that kotlinx coroutine
        // cancellation throws on the JVM, so a cancelled job.download() lands in this catch.
        val result = try {
            observeProgress(observer)
            job.download()
        } catch (e: CancellationException) {
            app.dialog.host.Result.Failure(DownloadError.Cancelled())
        }
        // NonCancellable lets cleanup, logging and observer removal finish even when the
        // surrounding coroutine has already been cancelled.
        withContext(NonCancellable) {
            // Add analytics:
            when (result) {
                is app.dialog.host.Result.Failure -> {
                    val exception = result.exception
                    // Runs for every failure, including Cancelled, before any analytics are
                    // logged.
                    job.cleanUpAfterFailure(exception)
                    when (exception) {
                        is DownloadError.RuntimeFailure -> {
                            Analytics.logError(
                                "Download Errors",
                                exception.error?.fullErrorMessage() ?: "The map package cannot be downloaded"
                            )
                        }
                        is DownloadError.LicenseFailure -> {
                            Analytics.logError(
                                "Download Errors",
                                exception.error?.fullErrorMessage() ?: "The map package cannot be downloaded"
                            )
                        }
                        is DownloadError.CompositeFailure -> {
                            // Each nested error is logged separately; null error lists are
                            // skipped.
                            exception.errors?.forEach { exception ->
                                Analytics.logError(
                                    "Download Errors",
                                    exception.fullErrorMessage()
                                )
                            }
                            exception.additionalErrors?.forEach { exception ->
                                Analytics.logError(
                                    "Download Errors",
                                    exception.message ?: "The map package cannot be downloaded"
                                )
                            }
                        }
                        is DownloadError.UnknownDownloadError -> {
                            Analytics.logError(
                                "Download Errors",
                                exception.error?.fullErrorMessage() ?: "The map package cannot be downloaded"
                            )
                        }
                        else -> {
                            // Cancellations are deliberately excluded from error analytics; any
                            // other unmatched error type gets a generic message.
                            if (exception !is DownloadError.Cancelled) {
                                Analytics.logError(
                                    "Download Errors",
                                    "The map package cannot be downloaded"
                                )
                            }
                        }
                    }
                }
                else -> {
                }
            }
            // Runs for both success and failure, so the progress observer is detached after every
            // download.
            removeProgressObserver(observer)
        }
        return result
    }
}
