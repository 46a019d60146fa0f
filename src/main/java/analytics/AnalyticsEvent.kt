package analytics

/**
 * A usage event with a fixed category and action (the enums of actions implement it); track()
 * records it through [Analytics].
 */
interface AnalyticsEvent {
    val action: String
    val category: String

    fun track() {
        Analytics.logEvent(category, action)
    }

    /** track() for the decompiled callers that call it from outside. */
    object EventDispatcher {
        @JvmStatic
        fun track(event: AnalyticsEvent) {
            Analytics.logEvent(event.category, event.action)
        }
    }

    /** A map area is downloaded from a bookmark's extent. */
    object OfflineAreaBookmark : AnalyticsEvent {
        override val action = "Offline Area Bookmark"
        override val category = "Offline"
    }
}
