package app.analytics

import analytics.Analytics

/**
 * A usage event: the category it is counted under and what the user did.
 */
interface AnalyticsEvent {
    val category: String

    val action: String

    fun track() {
        DefaultImpls.track(this)
    }

    object DefaultImpls {
        /** Sends the event through the app's analytics. */
        @JvmStatic
        fun track(event: AnalyticsEvent) {
            Analytics.logEvent(event.category, event.action)
        }
    }
}
