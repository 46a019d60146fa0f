/*
 * Holds the observable UI state of one popup attachment row, so a bound view can show title, size,
 * icon or thumbnail, duration and download or open state. The constructor sets a type icon, then
 * for an already loaded media attachment builds a thumbnail and reads its duration, starts loading
 * local attachments, and registers listeners that call checkRefresh when loading completes.
 * showQuickLook handles a tap: it cancels a running load, starts a load, or opens a loaded file
 * through the callbacks or an ACTION_VIEW intent. Each MutableLiveData is exposed through a
 * read-only LiveData view, and showError writes the same fields.
 */
package app.attachments

import solvadex.createThumbnail
import solvadex.awaitLoad as loadAttachment
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.text.format.Formatter
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.FormatUtils.formatTime as formatDuration
import app.util.getExifRotation
import app.util.getValueOrNull
import app.dialog.host.valueOrNull
import app.util.isAudio
import app.util.isImage
import app.util.isVideo
import app.util.rotateBitmap
import app.util.startActivitySafely
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.mapping.popup.PopupAttachment
import com.esri.fieldmaps.beta.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * As a data class, equality and hashCode come from all five constructor values, including context,
 * scope and callbacks, not from the LiveData state.
 */
data class AttachmentItem(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val attachment: PopupAttachment,
    val largeThumbnailSize: Boolean = true,
    private val callbacks: Callbacks
) {
    @JvmField
    val loadingState = MutableLiveData(false)
    val loadingStateView: LiveData<Boolean> = loadingState

    /**
     * True while the row offers a download; every checkRefresh branch sets it false, while the
     * cancel path in showQuickLook and showError set it back to true.
     */
    @JvmField
    val loadedState = MutableLiveData(true)
    val loadedStateView: LiveData<Boolean> = loadedState

    /**
     * Set true only while the attachment is in LOADING state at construction, and cleared by
     * checkRefresh and by the cancel path.
     */
    @JvmField
    val cancelledState = MutableLiveData(false)
    val cancelledStateView: LiveData<Boolean> = cancelledState

    /**
     * Becomes true once checkRefresh sees LOADED, and from then on showQuickLook returns without
     * acting.
     */
    @JvmField
    val quickLookState = MutableLiveData(false)
    val quickLookStateView: LiveData<Boolean> = quickLookState

    @JvmField
    val titleText = MutableLiveData(attachment.name)
    val titleTextView: LiveData<String> = titleText

    private val thumbnailDrawable = MutableLiveData<Drawable>()
    val thumbnailDrawableView: LiveData<Drawable> = thumbnailDrawable

    private val fallbackDrawable = MutableLiveData<Drawable>()
    val fallbackDrawableView: LiveData<Drawable> = fallbackDrawable

    private val durationText = MutableLiveData<String>()
    val durationTextView: LiveData<String> = durationText

    /**
     * Computed once from attachment.size at construction and never refreshed.
     */
    @JvmField
    val fileSizeText = Formatter.formatFileSize(context, attachment.size)

    /**
     * Only media attachments get a generated thumbnail; all others keep the type icon.
     */
    private val isMedia = isImage(attachment) || isVideo(attachment) || isAudio(attachment)

    /**
     * Set only by the start-load branch of showQuickLook; while it is active, the next tap cancels
     * instead.
     */
    private var loadJob: Job? = null

    /**
     * While true, checkRefresh returns early, so a checkRefresh that runs during the cancel steps
     * cannot overwrite the restored download state.
     */
    private var quickLookPending = false

    private var thumbnailRequested = false

    init {
        // add type icon
        loadTypeIcon()?.let { fallbackDrawable.value = it }
        // add thumbnail image
        if (attachment.loadStatus == LoadStatus.LOADED) {
            loadingState.value = true
            loadedState.value = false
            if (isMedia && !thumbnailRequested) {
                thumbnailRequested = true
                coroutineScope.launch {
                    if (attachment.loadStatus != LoadStatus.LOADED && attachment.isLocal) {
                        withContext(Dispatchers.Default) { attachment.loadAttachment() }
                    }
                    val thumbnail = withContext(Dispatchers.Default) {
                        val exifOrientation = getExifRotation(attachment.filePath)
                        // Large rows ask for 512 by 384 pixels, small rows for 96 by 96.
                        val width = if (largeThumbnailSize) 512 else 96
                        val height = if (largeThumbnailSize) 384 else 96
                        // A failed thumbnail yields null, which falls through to the type icon
                        // below; a successful one is rotated by its EXIF orientation.
                        attachment.createThumbnail(width, height).valueOrNull()
                            ?.rotateBitmap(exifOrientation)
                    }
                    thumbnail?.let {
                        // LiveData.setValue must run on the main thread, so the launching scope
                        // has to resume on it.
                        thumbnailDrawable.value = BitmapDrawable(context.resources, it)
                    } ?: run {
                        loadTypeIcon()?.let { fallbackDrawable.value = it }
                    }
                }
            }
            // Runs synchronously on the constructing thread and does nothing for non-video,
            // non-audio files.
            loadVideoDuration()
        }
        // load local attachments right away
        if (attachment.isLocal) {
            loadedState.value = false
            if (attachment.loadStatus != LoadStatus.LOADED) {
                coroutineScope.launch {
                    attachment.loadAttachment()
                }
            }
        }
        // set loading and listen for completion
        if (attachment.loadStatus == LoadStatus.LOADING) {
            loadedState.value = false
            cancelledState.value = true
            // checkRefresh is called once loading finishes, whether it succeeds or fails.
            attachment.addDoneLoadingListener(this::checkRefresh)
        }
        // listen for attachment load status changes
        attachment.addLoadStatusChangedListener {
            when (it.newLoadStatus) {
                LoadStatus.LOADED -> checkRefresh()
                else -> {}
            }
        }
    }

    private fun loadVideoDuration() {
        if (!isVideo(attachment) && !isAudio(attachment)) {
            return
        }
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(context, Uri.parse(attachment.filePath))
            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            duration?.toIntOrNull()?.let {
                // Integer division truncates, so 95500 ms becomes 95 seconds.
                val seconds = it / 1000
                durationText.value = formatDuration(seconds)
            }
        } catch (_: Exception) {
        } finally {
            // Releases the retriever on every path, including after an exception.
            retriever.release()
        }
    }

    private fun loadTypeIcon(): Drawable? {
        // Checks run in order, so a type matching several predicates gets the first icon.
        val res = when {
            isImage(attachment) -> R.drawable.ic_image_black_24dp
            isVideo(attachment) -> R.drawable.ic_videocam_black_24dp
            isAudio(attachment) -> R.drawable.ic_outline_audio_file
            else -> R.drawable.ic_round_insert_drive_file_24
        }
        return ContextCompat.getDrawable(context, res)
    }

    private fun checkRefresh() {
        if (quickLookPending) {
            return
        }
        loadingState.value = false
        // For example, LOADED clears the download state and enables quick-look, and FAILED_TO_LOAD
        // also schedules the error title.
        loadedState.value = when (attachment.loadStatus) {
            LoadStatus.LOADED -> {
                quickLookState.value = true
                // A loaded attachment no longer shows the download state.
                false
            }
            LoadStatus.FAILED_TO_LOAD -> {
                showError(context.getString(R.string.failed_to_load_attachment))
                false
            }
            else -> false
        }
        cancelledState.value = false
    }

    fun showQuickLook() {
        if (quickLookState.value == true) {
            return
        }
        if (loadJob?.isActive == true && attachment.loadStatus != LoadStatus.LOADED) {
            // Cancel the running load and show the download state again
            quickLookPending = true
            // Cancels the attachment's own load before the coroutine, then puts the row back into
            // download state.
            attachment.cancelLoad()
            cancelledState.value = false
            loadedState.value = true
            quickLookPending = false
            loadJob?.cancel()
            loadJob = null
        } else if (attachment.loadStatus != LoadStatus.LOADED) {
            loadJob = coroutineScope.launch {
                withContext(Dispatchers.Default) {
                    attachment.loadAttachment()
                }
            }
        } else when {
            isAudio(attachment) || isVideo(attachment) || isImage(attachment) -> {
                callbacks.onAttachmentAdded(attachment)
            }
            else -> {
                // The file must lie under a path that the FileProvider named by this string
                // resource shares, or getUriForFile throws.
                val uri = context.run { FileProvider.getUriForFile(this, getString(R.string.file_provider), File(attachment.filePath)) }
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(uri, attachment.contentType)
                    // The read grant lets the viewer open the content URI, and NEW_TASK allows
                    // starting from a non-activity context.
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivitySafely(intent)
            }
        }
    }

    /** The row's options button: the attachment's menu (rename, save, remove) anchored at [view]. */
    fun showOptions(view: View) = callbacks.showAttachmentOptions(this, view)

    interface Callbacks {
        fun onAttachmentAdded(attachment: PopupAttachment)
        fun showAttachmentOptions(item: AttachmentItem, v: View)
    }
}
