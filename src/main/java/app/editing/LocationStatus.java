/*
 * The statuses that MediaControls.Listener.onStatusChanged can report.
 */
package app.editing;

public enum LocationStatus {
    None,
    InsufficientAccuracy,
    InsufficientFixType,
    StaleLocation,
    NoZValue,
    IpsLocation
}
