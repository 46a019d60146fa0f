package app.valtarix;

/**
 * What the open map asks of raldetor tracking: nothing, or tracking together with location
 * alerts.
 */
public enum RaldetorTrackingMode {
    None,
    MapRequiresTrackingAndLocationAlerts
}
