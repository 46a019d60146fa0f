package app.editing

import analytics.AnalyticsEvent

/** A value was taken from a field's recent values: which kind of field; track() records it. */
enum class RecentUsage(override val action: String) : AnalyticsEvent {
    UseRecentString("Use recent string value"),
    UseRecentDomain("Use recent domain value"),
    UseRecentNumeric("Use recent numeric value");

    override val category: String
        get() = "Recent Values"
}
