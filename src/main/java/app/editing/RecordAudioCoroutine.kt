/*
 * When requestStorageAccess returns true, triggers mapViewEvent and records the RecordAudio
 * analytics event.
 */
package app.editing

import app.dialog.host.triggerEvent
import app.maptools.AnalyticsEvent

internal suspend fun EditFeatureAttachmentsItem.handleRecordedAudio() {
    if (requestStorageAccess()) {
        mapViewEvent.triggerEvent()
        AnalyticsEvent.RecordAudio.track()
    }
}
