/*
 * Downloads the projection engine files a geographic transformation needs into a cache folder for
 * that transformation, through the system download manager. startTransformationDownload builds a
 * session with one record per file, attaches four flows over the records' state flows to
 * coroutines in applicationScope, enqueues each file and keeps the session in
 * activeTransformations. cancelTransformation stops each file's job and system download, then
 * cancelAndDelete stops the session jobs and deletes the folder. applicationContext and
 * applicationScope must be set before either call.
 */
package app.locationprofile

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.app.DownloadManager as SystemDownloadManager
import app.dialog.host.tickerFlow
import com.esri.arcgisruntime.geometry.DatumTransformation
import com.esri.arcgisruntime.geometry.GeographicTransformation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.io.File

object TransformationDataManager {
    lateinit var applicationContext: Context
    lateinit var applicationScope: CoroutineScope

    private val activeTransformations = mutableMapOf<DatumTransformation, TransformationDownloadSession>()

    /**
     * The result ends in a separator, as in <external cache>/pedata/<name>/, so callers append a
     * file name to it directly.
     */
    fun getTransformationDirectory(transformation: GeographicTransformation): String {
        val cacheDir = applicationContext.externalCacheDir?.absolutePath + File.separator + "pedata" + File.separator
        return cacheDir + transformation.name + File.separator
    }

    @JvmStatic
    fun cancelTransformation(datumTransformation: DatumTransformation) {
        // An unknown or already cancelled transformation returns here with nothing done; because
        // the entry is removed first, the onCancel call in cancelAndDelete finds nothing left to
        // remove.
        val session = activeTransformations.remove(datumTransformation) ?: return
        session.downloads.forEach {
            it.downloadJob?.cancel()
            it.downloadJob = null
            // An id of -1 means the file was never enqueued, so there is no system download to
            // remove.
            if (it.downloadId > -1)
                (applicationContext.getSystemService(Context.DOWNLOAD_SERVICE) as SystemDownloadManager).remove(it.downloadId)
        }
        session.cancelAndDelete()
    }

    @JvmStatic
    fun startTransformationDownload(datumTransformation: DatumTransformation, onItemUpdate: (DownloadProgressState) -> Unit): Boolean {
        // Any transformation that is not a GeographicTransformation returns false with nothing
        // started.
        val transformation = datumTransformation as? GeographicTransformation ?: return false

        // A repeated request for a transformation already downloading returns true without a new
        // session, so the first onItemUpdate callback stays in use.
        if (activeTransformations.containsKey(datumTransformation))
            return true

        val session = TransformationDownloadSession(transformation, onItemUpdate) {
            activeTransformations.remove(datumTransformation)
        }

        // Start download flows
        session.progressJob = IntSumCombineFlow(*session.downloads.map { it.downloadedBytes }.toTypedArray())
            .onEach(DownloadProgressCoroutine(session, null) as suspend (Int) -> Unit)
            .launchIn(applicationScope)

        session.totalSizeJob = IntSumCombineFlowAlt(*session.downloads.map { it.totalBytes }.toTypedArray())
            .onEach(DownloadStartedCoroutine(session, null) as suspend (Int) -> Unit)
            .launchIn(applicationScope)

        session.failureJob = AnyStateFlow(*session.downloads.map { it.status }.toTypedArray())
            .onEach(DownloadFailureCoroutine(session, null) as suspend (Boolean) -> Unit)
            .launchIn(applicationScope)

        // Each of the four flows above is built from the same state flow taken from every file
        // record, and each value it emits is passed to the matching coroutine object.
        session.statusJob = AllBoolFlow(*session.downloads.map { it.fileReady }.toTypedArray())
            .onEach(ProjectionFilesMoveCoroutine(session, null) as suspend (Boolean) -> Unit)
            .launchIn(applicationScope)

        for (download in session.downloads) {
            val targetDirectory = File(download.cacheDirectoryPath)
            val targetFileName = download.fileName
            val targetFile = targetDirectory.resolve(targetFileName)
            // A file left from an earlier attempt is deleted first, so the new download can write
            // to the same destination.
            targetFile.takeIf { it.exists() }?.delete()
            download.downloadId = (applicationContext.getSystemService(Context.DOWNLOAD_SERVICE) as SystemDownloadManager).enqueue(
                DownloadManager.Request(Uri.parse("https://static.arcgis.com/PEDataRuntime/$targetFileName"))
                    .setDestinationUri(Uri.fromFile(targetFile))
            )
            // Each tick runs ProjectionFileDownloadTicker on this record; the job is kept so that
            // cancelTransformation can stop it.
            download.downloadJob = download.downloadFlow.launchIn(applicationScope)
        }

        activeTransformations[datumTransformation] = session
        return true
    }

    internal class TransformationFileDownload(
        val fileName: String,
        val cacheDirectoryPath: String
    ) {
        var downloadJob: Job? = null
        var downloadId: Long = -1

        val downloadedBytesState = MutableStateFlow(0)
        val downloadedBytes = downloadedBytesState.asStateFlow()

        val totalBytesState = MutableStateFlow(0)
        val totalBytes = totalBytesState.asStateFlow()

        val statusState = MutableStateFlow(DownloadProgressState.DownloadError.None)
        val status = statusState.asStateFlow()

        val fileReadyState = MutableStateFlow(false)
        val fileReady = fileReadyState.asStateFlow()

        val downloadFlow = tickerFlow(250L, 250L).onEach { ProjectionFileDownloadTicker(this)() }
    }

    internal class TransformationDownloadSession(
        val transformation: GeographicTransformation,
        val onItemUpdate: (DownloadProgressState) -> Unit,
        val onCancel: () -> Unit
    ) {
        /**
         * There is one record per projection engine file name, taken across all steps in step
         * order, and all records share one directory; a transformation with no files gets an empty
         * list.
         */
        val downloads = transformation.steps.flatMap { it.projectionEngineFilenames }
            .map { filename -> TransformationFileDownload(filename, getTransformationDirectory(transformation)) }
        var retryCount = 0
        var completedCount = 0

        var progressJob: Job? = null
        var totalSizeJob: Job? = null
        var statusJob: Job? = null
        var failureJob: Job? = null

        fun cancelAndDelete() {
            progressJob?.cancel()
            progressJob = null
            totalSizeJob?.cancel()
            totalSizeJob = null
            statusJob?.cancel()
            statusJob = null
            failureJob?.cancel()
            failureJob = null

            // The whole directory is deleted, including files that have already finished
            // downloading.
            File(getTransformationDirectory(transformation)).takeIf{ it.exists() }?.deleteRecursively()
            onCancel()
        }
    }
}
