/*
 * Runs the last-known-location upload and the local-tracks upload side by side in the caller's
 * scope, then folds both outcomes into one result. A failed location upload wins over whatever the
 * tracks upload returned.
 */
package app.tracking2

import app.dialog.host.Result
import com.esri.arcgisruntime.location.LocationDataSource
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class UploadLocationCoroutine(
    private val location: LocationDataSource.Location?,
    private val activityType: ActivityType?,
    private val uploader: UploadService,
    private val uploadId: String
) {
    suspend operator fun invoke(scope: CoroutineScope): Result<*, UploadService.UploadFailure> {
        // Without a last known location there is nothing to upload, so that part counts as done
        val lastKnownLocationResult = when (location) {
            // An already completed deferred gives the same await path as the async branch, and its
            // await returns at once.
            null -> CompletableDeferred<app.dialog.host.Result<Unit, Nothing>>().apply {
                complete(Result.Success(Unit))
            }
            else -> scope.async { uploader.uploadLocation(location, activityType, uploadId, true) }
        }
        // Both uploads are started before either await, so they overlap instead of running one
        // after the other.
        val uploadResult = scope.async { uploader.uploadLocalTracks() }
        val locationResult = lastKnownLocationResult.await()
        val tracksResult = uploadResult.await()


        // The location check comes first, so a tracks failure is reported only when the location
        // part succeeded.
        return when {
            locationResult is app.dialog.host.Result.Failure -> Result.Failure(
                UploadService.UploadFailure.LocationUploadFailed(
                    locationResult.exception
                )
            )
            tracksResult is app.dialog.host.Result.Success -> Result.Success(tracksResult.value)
            else -> Result.Failure(UploadService.UploadFailure.TracksUploadFailed((tracksResult as Result.Failure).exception,))
        }
    }
}
