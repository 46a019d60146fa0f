/*
 * Only when requestCameraAccess grants access does it fire the photo capture event and track the
 * take-photo tool event.
 */
package app.editing

import app.dialog.host.triggerEvent
import app.maptools.ToolEvent

internal class TakePhotoCoroutine(
    private val attachmentsItem: EditFeatureAttachmentsItem
) {

    suspend operator fun invoke() {
        if (EditFeatureAttachmentsItem.requestCameraAccess(attachmentsItem)) {
            attachmentsItem.photoCaptureEvent.triggerEvent()
            ToolEvent.TakePhoto.track()
        }
    }
}
