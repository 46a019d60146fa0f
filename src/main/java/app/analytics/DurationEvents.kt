package app.analytics

/** The location-sharing durations a user can choose; track() records the choice. */
enum class DurationEvents(override val action: String) : analytics.AnalyticsEvent {
    TwoMinutes("2 minutes"),
    FourHours("4 hours"),
    EightHours("8 hours"),
    TwelveHours("12 hours"),
    UntilSwitchedOff("Until switched off");

    override val category: String
        get() = "Location Sharing Duration"
}
