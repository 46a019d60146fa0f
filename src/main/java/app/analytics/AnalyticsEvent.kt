package app.analytics

/** Editing and tracking actions the app counts; track() records one. */
enum class AnalyticsEvent(override val category: String, override val action: String) : analytics.AnalyticsEvent {
    DeleteSelectedPoint("Edit Geometry", "Delete selected point"),
    DeleteGeometry("Edit Geometry", "Delete geometry"),
    TrackingEnabled("Tracking", "Enabled"),
    TrackingDisabled("Tracking", "Disabled"),
}
