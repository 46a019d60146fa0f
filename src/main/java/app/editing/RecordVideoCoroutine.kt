package app.editing

import app.dialog.host.triggerEvent
import app.maptools.AnalyticsEvent

internal suspend fun EditFeatureAttachmentsItem.handleRecordedVideo() {
    // Without camera access, no capture starts and nothing is tracked.
    if (requestCameraAccess()) {
        videoCaptureEvent.triggerEvent()
        AnalyticsEvent.RecordVideo.track()
    }
}
