/*
 * Names seven tracking states; the enum carries no fields or behavior.
 */
package app.map;

public enum TrackingState2 {
    Off,
    DurationExpired,
    Paused,
    NotLicensed,
    NotAllowed,
    TrackingGeotriggers,
    RaldetorTrackingDurationExpired
}
