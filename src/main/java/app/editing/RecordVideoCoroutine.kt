/*
 * When requestCameraAccess returns true, triggers videoCaptureEvent and records the RecordVideo
 * analytics event; RecordVideoCoroutine wraps that call as a suspend lambda over a CoroutineScope.
 */
package app.editing

import app.dialog.host.triggerEvent
import app.maptools.AnalyticsEvent

internal suspend fun EditFeatureAttachmentsItem.handleRecordedVideo() {
    if (requestCameraAccess()) {
        videoCaptureEvent.triggerEvent()
        AnalyticsEvent.RecordVideo.track()
    }
}

/** The coroutine LaunchOnClickAction launches on a tap of "record video": handleRecordedVideo. */
class RecordVideoCoroutine(
    private val owner: EditFeatureAttachmentsItem,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; invoking just runs handleRecordedVideo on the owner.
     */
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = owner.handleRecordedVideo()
}
