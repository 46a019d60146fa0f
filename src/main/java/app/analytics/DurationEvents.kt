/*
 * Each constant's action text is sent under the shared category "Location Sharing Duration" when
 * track() is called.
 */
package app.analytics

import analytics.AnalyticsEvent

/** The location sharing duration the user picked. */
enum class DurationEvents(override val action: String) : AnalyticsEvent {
    TwoMinutes("2 minutes"),
    FourHours("4 hours"),
    EightHours("8 hours"),
    TwelveHours("12 hours"),
    UntilSwitchedOff("Until switched off");

    override val category = "Location Sharing Duration"
}
