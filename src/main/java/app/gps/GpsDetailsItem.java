package app.gps;

/**
 * A row of the GPS details list. The list adapter picks the row's layout from its class: the
 * tracking switch (TrackMyLocationViewModel), the location alerts switch (GpsSettingsViewModel)
 * and its status line (LocationAlertsStatusItem), a fixed field (GpsFieldItem), a field that
 * follows the current fix (GpsMutableFieldItem), or a separator (EmptyItem).
 */
public abstract class GpsDetailsItem {
}
