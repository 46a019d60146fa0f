package app.maptools;

import analytics.AnalyticsEvent;

/**
 * Usage events of the map tools (copying a feature's geometry, resetting a tool's state): each
 * constant is an action under the "Map Tools" category; callers record it with track().
 */
public enum MapToolEvent implements AnalyticsEvent {
    CopyPoint("Copy Point"),
    CopyPolygon("Copy Polygon"),
    CopyPolyline("Copy Polyline"),
    Reset("Reset");

    private final String action;

    MapToolEvent(String action) {
        this.action = action;
    }

    @Override
    public String getAction() {
        return this.action;
    }

    @Override
    public String getCategory() {
        return "Map Tools";
    }
}
