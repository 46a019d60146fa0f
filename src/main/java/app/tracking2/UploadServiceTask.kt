/*
 * Pings the tracking service and sets the upload-blocked flag from the result: success unblocks
 * uploads, while a missing-capabilities or forbidden error blocks them.
 */
package app.tracking2

import app.dialog.host.Result

class UploadServiceTask(
    private val uploadService: FeatureUploader,
) {
    suspend fun run() {
        when (val result = uploadService.pingTestTrackingService()) {
            is Result.Success -> uploadService.trackerSettings.setUploadBlocked(false)
            is Result.Failure ->
                when (result.exception) {
                    // An empty URL leaves the upload-blocked setting unchanged.
                    FeatureUploader.PingError.EmptyUrl -> {}
                    FeatureUploader.PingError.MissingCapabilities ->
                        uploadService.trackerSettings.setUploadBlocked(
                            true,
                        )
                    FeatureUploader.PingError.Forbidden -> uploadService.trackerSettings.setUploadBlocked(true)
                }
        }
    }
}
