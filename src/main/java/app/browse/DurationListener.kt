package app.browse

import app.browse2.TracksBrowseItem
import app.dialog.host.triggerEvent
import app.settings2.AppSettings2
import app.tracking2.DurationEvent
import java.time.Instant
import java.util.Calendar

/**
 * Applies the tracking duration chosen for the tracks item. Any choice turns tracking on, and a
 * timed one also sets the end time to now plus its duration. A NoneEvent (the sheet was cancelled)
 * leaves tracking off and refreshes the item, so its switch shows the setting again.
 */
internal class DurationListener(
    private val appSettings: AppSettings2,
    private val item: TracksBrowseItem,
) : (DurationEvent) -> Unit {
    override fun invoke(event: DurationEvent) {
        if (event is DurationEvent.NoneEvent) {
            item.refreshTrigger.triggerEvent()
            return
        }
        appSettings.isTrackingEnabled = true
        if (event is DurationEvent.TimedEvent) {
            appSettings.setTrackingEndTime(Calendar.getInstance().apply {
                timeInMillis = Instant.now().plus(event.duration).toEpochMilli()
            })
        }
    }
}
