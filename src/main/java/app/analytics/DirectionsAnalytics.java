package app.analytics;

import analytics.AnalyticsEvent;

/** The external app the user asked for directions in, reported under "Directions". */
public enum DirectionsAnalytics implements AnalyticsEvent {
    GoogleMaps("Google Maps"),
    Navigator("Navigator"),
    Waze("Waze");

    private final String action;

    DirectionsAnalytics(String action) {
        this.action = action;
    }

    @Override
    public String getAction() {
        return this.action;
    }

    @Override
    public String getCategory() {
        return "Directions";
    }

    public void track() {
        AnalyticsEvent.super.track();
    }
}
