package app.offline2

import com.esri.arcgisruntime.concurrent.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Starts the job and suspends until it has succeeded or failed: [onProgress] runs on each progress
 * change and [onStatus] on each status change. Cancelling the caller cancels the job.
 */
suspend fun Job.runJob(onProgress: () -> Unit = {}, onStatus: () -> Unit = {}) {
    suspendCancellableCoroutine { continuation ->
        addProgressChangedListener { onProgress() }
        addJobChangedListener {
            onStatus()
            if ((status == Job.Status.SUCCEEDED || status == Job.Status.FAILED) && continuation.isActive) {
                continuation.resume(Unit)
            }
        }
        continuation.invokeOnCancellation { cancel() }
        start()
    }
}
