package app.analytics2;

import analytics.AnalyticsEvent;

/**
 * Settings-screen analytics events for location providers, profiles, accuracy and snapping, all
 * under the "Settings" category.
 */
public enum SettingsEvent implements AnalyticsEvent {
    LocationProviderAdded("Location provider added"),
    LocationProfileAdded("Location profile added"),
    LocationAccuracyChanged("Location accuracy changed"),
    SnappingEnabled("Snapping enabled"),
    SnappingDisabled("Snapping disabled");

    private final String action;
    private final String category;

    SettingsEvent(String action) {
        this.action = action;
        this.category = "Settings";
    }

    @Override
    public String getAction() {
        return this.action;
    }

    @Override
    public String getCategory() {
        return this.category;
    }

    public void track() {
        // Dispatches through the shared event dispatcher; that dispatcher, not this enum, decides
        // how the event is sent.
        AnalyticsEvent.EventDispatcher.track(this);
    }
}
