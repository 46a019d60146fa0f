package events

import analytics.Analytics
import com.esri.arcgisruntime.geotriggers.Geotrigger

/** Analytics of the geotriggers a map monitors. */
sealed class GeotriggerAnalyticsEvent {
    abstract fun log()

    /** Monitoring of a geotrigger started. */
    class Started(private val geotrigger: Geotrigger) : GeotriggerAnalyticsEvent() {
        override fun log() {
            Analytics.logEvent("Geotriggers", "monitor_started", geotrigger.name)
        }
    }
}
