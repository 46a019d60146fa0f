package app.tracking2

import app.dialog.host.Result

class UploadServiceTask(
    private val uploadService: UploadService,
) {
    suspend fun run() {
        when (val result = uploadService.performUpload()) {
            is Result.Success -> uploadService.trackerSettings.setUploadBlocked(false)
            is Result.Failure ->
                when (result.error) {
                    // An empty URL leaves the blocked flag unchanged; the other errors block
                    // uploads, and only success unblocks them.
                    UploadService.PingError.EmptyUrl -> {}
                    UploadService.PingError.MissingCapabilities ->
                        uploadService.trackerSettings.setUploadBlocked(
                            true,
                        )
                    UploadService.PingError.Forbidden -> uploadService.trackerSettings.setUploadBlocked(true)
                }
        }
    }
}
