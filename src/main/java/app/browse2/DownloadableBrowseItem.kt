package app.browse2

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.format.Formatter
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import app.dialog.host.tickerFlow
import app.ui.util.CalendarUtilsKt
import com.esri.fieldmaps.beta.R
import app.items.DownloadableItem
import app.items.DownloadableItem.DownloadState
import java.io.File
import java.util.GregorianCalendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.offline.FavoriteCache
import app.dialog.host.Result
import app.session2.SessionManager

/**
 * A browse item data class with support for online vs offline mode and
 * item downloading.
 */
abstract class DownloadableBrowseItem<T: DownloadableItem>(
    scope: CoroutineScope, context: Context, dataItem: T
) : BrowseItemBase<T>(scope, context, dataItem){

    /**
     * Helper function to compute the recursive file size of a directory.
     *
     * @param dir The directory to be calculated
     * @return the cumulative size of all the files nested within the directory
     */
    companion object {
        /**
         * listFiles() returns null when dir is not a directory or cannot be read, so a plain file
         * reports its own length. A path that does not exist yields 0.
         */
        fun computeFileSize(dir: File): Long {
            val files = dir.listFiles() ?: /* case where dir is actually a file */ return dir.length()
            var size: Long = 0

            // Entries that are neither a regular file nor a directory add nothing. Subdirectories
            // are summed recursively.
            for (file in files) {
                if (file.isFile) {
                    size += file.length()
                } else if (file.isDirectory) {
                    size += computeFileSize(file)
                }
            }
            return size
        }
    }

    /**
     * Helper function to get the correct resource ID for the action item icon
     *
     * @return The correct download item icon based on the item's current state
     */
    open val actionIcon: Int?
        get() {
            // Uses the same state-to-icon mapping as menuIcon. A null while downloading means no
            // action icon is shown.
            return when (dataItem.stateFlow.value) {
                DownloadState.ONLINE, DownloadState.FAILED -> R.drawable.ic_file_download
                DownloadState.DOWNLOADING -> null
                else -> R.drawable.ic_more_vert
            }
        }

    /**
     * A [LiveData] with the download or applicable menu icon for
     * the given state of the [dataItem]
     */
    private val stateMenuIcon: LiveData<Drawable?> = dataItem.stateFlow.map { state ->
        val icon = when (state) {
            DownloadState.ONLINE, DownloadState.FAILED -> R.drawable.ic_file_download
            DownloadState.DOWNLOADING -> null
            else -> R.drawable.ic_more_vert
        }
        // A null resource ID gives a null drawable, which clears the icon during a download.
        icon?.let { ResourcesCompat.getDrawable(context.resources, it, null) }
    }

    /**
     * Flow that refreshes the views on every tick while it is collected.
     */
    val subTitleTicker = tickerFlow(30 * 1000L, 1000L).onEach { updateViews() }

    private var tickerJob: Job? = null

    /**
     * Helper function to checks if the browse item is available offline
     */
    private val downloadedState: LiveData<Boolean> = dataItem.stateFlow.map { state -> state == DownloadState.DOWNLOADED }

    override fun getMenuIcon(): LiveData<Drawable?> = stateMenuIcon

    override fun getDownloaded(): LiveData<Boolean> = downloadedState

    /**
     * A [LiveData] for the button label describing the current state
     */
    val actionLabel = dataItem.stateFlow.map { state ->
        when (state) {
            DownloadState.ONLINE, DownloadState.FAILED -> context.getString(R.string.map_download)
            DownloadState.DOWNLOADING -> null
            else -> context.getString(R.string.map_menu)
        }
    }

    /**
     * Each collector is tied to scope and stops when that scope is cancelled.
     */
    init {

        // Refresh the views whenever the download state changes
        var isFirst = true
        // The first value delivered is the state already current at construction. Only later state
        // changes trigger a refresh.
        scope.launch { dataItem.stateFlow.asFlow().collect {
            // skip the initial emission
            if (!isFirst) {
                updateViews()
            }

            isFirst = false
        } }

        // Setup download job monitoring
        downloadJob = dataItem.downloadCancelable

        // update the view each time a new progress value is posted
        scope.launch { downloadJob.progress.asFlow().collect {
            // Progress posts that arrive outside a download are ignored, so they cannot overwrite
            // the subtitle of another state.
            if (dataItem.stateFlow.value == DownloadState.DOWNLOADING) {
                updateViews()
            }
        } }
    }

    /**
     * Asks the current user's session to remove the download without cancelling the job.
     * On success the item is marked as online, otherwise a cancelled failure is returned.
     */
    override suspend fun loadItems(): Result<Unit, BrowseItemException> {
        // A missing user or session gives null here. That, and any non-success result, is reported
        // as Cancelled and the original error is dropped.
        val result = SessionManager.currentUser()?.session?.removeDownload(
            dataItem,
            false
        )
        if (result is Result.Success) {
            dataItem.stateFlow.postValue(DownloadState.ONLINE)
            return result
        }
        return Result.Failure(BrowseItemException.Cancelled())
    }

    /**
     * Request the current download size
     */
    abstract suspend fun fetchDownloadSize() : Result<Long, *>

    /**
     * Fetches the download size and refreshes the views when it succeeds.
     */
    suspend fun updateDownloadSize() {
        val result = fetchDownloadSize()
        if (result is Result.Success) {
            dataItem.downloadedSize = result.value
            updateViews()
        }
    }

    /**
     * Update the UI when something about the item has changed
     */
    open fun updateViews() {
        // Defaults are restored on every call so flags set by an earlier state do not carry over.
        // The state branches below override them.
        tintColor.value = ResourcesCompat.getColor(context.resources, R.color.color_medium_emphasis, null)
        isSelected.value = false
        isVisible.value = false

        previewDrawable.value = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_downloaded, null)
        isDownloaded.value = dataItem.stateFlow.value == DownloadState.DOWNLOADED
        val formattedDownloadSize = Formatter.formatFileSize(context, dataItem.downloadedSize)

        when (dataItem.stateFlow.value) {

            DownloadState.ONLINE -> {
                // A size of zero is treated as unknown and shows an empty subtitle.
                subtitleData.value = if (dataItem.downloadedSize == 0L) "" else formattedDownloadSize
            }
            DownloadState.DOWNLOADED -> {
                // When the cached file is absent, the subtitles keep their previous values.
                FavoriteCache.getOfflineFile(dataItem)?.let { file ->
                    val calendar = GregorianCalendar().also { cal ->
                        cal.timeInMillis = file.lastModified()
                    }
                    val relativeTime = CalendarUtilsKt.getRelativeTime(calendar, context.resources, true)
                    subtitleData.value = formattedDownloadSize
                    subtitle2.value = relativeTime
                    isSelected.value = true
                }

            }

            DownloadState.DOWNLOADING -> {
                if (dataItem.downloadedSize == 0L) {
                    subtitleData.value = context.getString(R.string.downloading_message)
                } else {
                    val progressPercentage = downloadJob.progress.value ?: 0
                    // The multiplication comes before the integer division to keep precision. For
                    // example, 50,000,000 bytes at 40 gives 20,000,000 bytes shown as downloaded.
                    val currentProgressSize = (downloadSize * progressPercentage / 100)
                    val formattedProgressSize = Formatter.formatFileSize(context, currentProgressSize)

                    subtitleData.value = context.getString(R.string.downloading_progress_message, formattedProgressSize, Formatter.formatFileSize(context, downloadSize))
                }
            }

            DownloadState.FAILED -> {
                tintColor.value = ResourcesCompat.getColor(context.resources, R.color.color_error, null)
                if (dataItem.downloadedSize == 0L) {
                    subtitleData.value = context.getString(R.string.download_failed)
                } else {
                    subtitleData.value = formattedDownloadSize
                    subtitle2.value = context.getString(R.string.download_failed)
                    isSelected.value = true
                }
            }
            else -> { }
        }
    }


    /**
     * Override from [BrowseItemBase] to also update the download size and
     * then collect the [subTitleTicker]
     */
    final override fun onBind() {
        // updateDownloadSize finishes before ticking starts. collect() then suspends for as long
        // as scope lives or until the next bind, refreshing the relative-time subtitle on each tick.
        super.onBind()
        tickerJob?.cancel()
        tickerJob = scope.launch {
            updateDownloadSize()
            subTitleTicker.collect()
        }
    }

    /**
     * Get the currently defined download size
     */
    open val downloadSize: Long
        get() = dataItem.downloadedSize
}
