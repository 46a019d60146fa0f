/*
 * Finishes any pending track uploads through the view model's tracking manager.
 */
package app.profile

class UploadTracksRoutine(
    private val viewModel: TrackingSettingsViewModel
) {

    suspend operator fun invoke() {
        viewModel.trackingManager?.finishPendingUploads()
    }
}
