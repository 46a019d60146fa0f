/*
 * Watches the stop-time setting and, for each non-null calendar emitted, schedules the manager to
 * stop sharing at that time.
 */
package app.tracking2

import com.esri.tracks.TrackingManager
import kotlinx.coroutines.flow.collectLatest

class CalendarObserver(private val manager: TrackingManager) {
    suspend fun observe() {
        manager.settings.stopTimeFlow()
            .collectLatest { calendar ->
                if (calendar != null)
                    manager.scheduleStopSharing(calendar)
            }
    }
}
