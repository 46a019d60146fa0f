package app.basemap

import android.app.Application
import android.text.format.Formatter
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.dialog.host.Event
import app.dialog.host.triggerEvent
import app.items.DownloadableItem
import app.map.applicationContext
import app.map.applicationResources
import app.session2.SessionManager
import com.esri.fieldmaps.beta.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import offline.download.DownloadError

/**
 * Drives the basemap download dialog; the status text, message and action are all derived from
 * downloadStatus, where null means in progress or no error.
 */
class DownloadBasemapViewModel2(
    application: Application,
    private val basemapDownloader: DownloadableItem,
    private val isConnected: () -> Boolean,
    private val onDownloadComplete: (Boolean) -> Unit,
    private val onCancel: (() -> Unit)?
) : AndroidViewModel(application) {

    /**
     * Gets the download status
     */
    val downloadStatus =
        MutableLiveData<DownloadError?>(null)

    /**
     * Whether there is a download error.
     */
    val titleText = downloadStatus.map { it != null }

    /**
     * Gets the status view-model title text.
     */
    val statusTitleText = downloadStatus.map {
        // Missing and unshared basemaps share one title, as do no-internet and unknown errors.
        applicationResources.run {
            when (it) {
                is DownloadError.DoesNotExist, is DownloadError.NotShared -> getString(R.string.downloading_reference_basemap_unavailable_title)
                is DownloadError.NoInternet, is DownloadError.UnknownDownloadError -> getString(R.string.downloading_reference_basemap_no_internet_title)
                else -> getString(R.string.downloading_reference_basemap_title)
            }
        }
    }

    /**
     * Gets the view-model message text.
     */
    val messageText = downloadStatus.map {
        applicationResources.run {
            when (it) {
                is DownloadError.DoesNotExist -> getString(R.string.downloading_reference_basemap_does_not_exist_message)
                is DownloadError.NotShared -> getString(R.string.downloading_reference_basemap_not_shared_message)
                is DownloadError.NoInternet, is DownloadError.UnknownDownloadError -> getString(R.string.downloading_reference_basemap_no_internet_message)
                else -> getString(R.string.downloading_reference_basemap_message)
            }
        }
    }

    /**
     * Gets the view-model action text.
     */
    val actionText = downloadStatus.map {
        applicationResources.run {
            when {
                // Empty text when there is no error or an unlisted one; otherwise continue or
                // retry.
                downloadStatus.value is DownloadError.DoesNotExist || downloadStatus.value is DownloadError.NotShared -> getString(R.string.downloading_reference_basemap_continue_action)
                downloadStatus.value is DownloadError.NoInternet || downloadStatus.value is DownloadError.UnknownDownloadError -> getString(R.string.downloading_reference_basemap_retry_action)
                else -> ""
            }
        }
    }

    /**
     * Event fired when the download has completed.
     */
    val error = MutableLiveData<Event<Unit>>()

    /**
     * Exposes the download completion event.
     */
    val downloadCompletedEvent = error

    /**
     * Event fired when the download is canceled.
     */
    val downloadSignal = MutableLiveData<Event<Unit>>()

    /**
     * Exposes the download cancel event.
     */
    val downloadCanceledEvent = downloadSignal

    /**
     * Gets the view-model progress text livedata
     */
    val progressText =
        basemapDownloader.downloadCancelable.progress.map {
            // This is the total size; the downloaded part below scales it by progress.
            val fileSize =
                Formatter.formatFileSize(applicationContext, basemapDownloader.downloadedSize)
            // Progress is treated as a percentage: 5,000,000 bytes at 40 gives 50,000 × 40 =
            // 2,000,000; a null progress gives 0.
            val downloadedSize = Formatter.formatFileSize(
                applicationContext,
                (basemapDownloader.downloadedSize / 100) * basemapDownloader.downloadCancelable.progress.value.run { this?.toLong() ?: 0L })
            applicationResources.getString(
                R.string.downloading_progress_message,
                downloadedSize,
                fileSize
            )
        }

    /**
     * Gets the view-model progress value state livedata
     */
    val progressValue = MediatorLiveData<Int>().apply {
        addSource(basemapDownloader.downloadCancelable.progress) {
            value = it
        }
    }

    /**
     * The download starts as soon as the view-model is created.
     */
    init {
        download()
    }

    /**
     * Cancels the download.
     */
    fun cancelDownload() {
        // The cancel runs in the background; the event and onCancel below fire without waiting for
        // it.
        SessionManager.currentUser()?.scope?.launch(Dispatchers.Default) {
            SessionManager.currentUser()?.session?.cancelWork(applicationContext, basemapDownloader)
        }
        downloadSignal.run { triggerEvent() }

        onCancel?.invoke()
    }

    /** Starts the download again, after a failure the user chose to retry. */
    fun retry() = download()

    /**
     * Downloads this item asynchronously.
     *
     * When the data has been downloaded, executes [onDownloadComplete].
     */
    private fun download() {
        if (isConnected().not()) {
            // Being offline is reported as an unknown error, which every text treats like no
            // internet, offering retry.
            downloadStatus.value = DownloadError.UnknownDownloadError(null)
            return
        }

        downloadStatus.value = null

        // With no current user or scope nothing is launched and the status stays null. On the main
        // thread: the download sets the item's state and progress live data.
        SessionManager.currentUser()?.scope?.launch(Dispatchers.Main) {

            SessionManager.currentUser()?.session?.download(
                applicationContext,
                item = basemapDownloader,
                onDownloaded = {
                    error.run { triggerEvent() }
                    onDownloadComplete(true)
                },
                onFailed = {
                    downloadStatus.value = it
                })
        }
    }

}
