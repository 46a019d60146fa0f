/*
 * Downloads one datum transformation's data as a suspend call and counts down a batch's pending
 * downloads. The coroutine's continuation goes to a progress handler; if the download does not
 * start, the coroutine resumes at once. Cancelling the coroutine runs an error handler for this
 * transformation. Afterwards the shared counter is decremented, and completionFlow shows whether
 * this was the last pending download.
 */
package app.locationprofile

import androidx.lifecycle.MutableLiveData
import com.esri.arcgisruntime.geometry.DatumTransformation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume

class TransformationDownloadTask(
    private val handler: LocationProfilesHandler,
    private val transformation: DatumTransformation,
    private val progressLiveData: MutableLiveData<Int>,
    private val pendingCounter: AtomicInteger,
    private val completionFlow: MutableStateFlow<Boolean>
) {
    suspend operator fun invoke() {
        suspendCancellableCoroutine<Unit> { continuation ->
            // On completion handler for downloading the transformation data.
            val transformationProgressHandler = TransformationProgressHandler(handler, transformation, progressLiveData, continuation)

            // Start the transformation download.
            if (!TransformationDataManager.startTransformationDownload(transformation, transformationProgressHandler)) {
                // A download that could not start still counts as done, so the counter below drops
                // for it too.
                continuation.resume(Unit)
            }

            // Handle cancellation of the download.
            continuation.invokeOnCancellation(DatumTransformationErrorHandler(transformation))
        }

        // Decrement the pendingCounter and check for completion.
        val isCompletedDownloads: Boolean = pendingCounter.decrementAndGet() == 0

        // Emit the completion status.
        completionFlow.value = isCompletedDownloads
    }
}
