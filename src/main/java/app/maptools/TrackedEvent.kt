package app.maptools

import analytics.AnalyticsEvent

/** The filter value picker's usage events; callers record them with track(). */
enum class TrackedEvent(override val category: String, override val action: String) : AnalyticsEvent {
    ClearSelection("Filter", "Clear selection")
}
