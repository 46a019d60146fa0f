/*
 * Defines the usage events of the settings screens and the filter. Each constant pairs its own
 * category string with an action string, and the analytics interface reads them back through the
 * two getters.
 */
package app.maptools;

import analytics.AnalyticsEvent;

/**
 * The settings screens' and the filter's usage events: each constant is an action under its
 * category; callers record it with track().
 */
public enum AnalyticsEvents implements AnalyticsEvent {
    /**
     * Categories are mixed among the constants, so grouping events by category must read
     * getCategory rather than rely on their position.
     */
    CollectionSettingsMap("Settings", "Collection settings map"),
    CollectionSettingsUser("Settings", "Collection settings user"),
    FilterRelatedTypesChanged("Filter", "Related types changed"),
    FilterTextEntered("Filter", "Text entered"),
    GpsAveragingChanged("Settings", "GPS averaging changed"),
    GpsAveragingNumPointsChanged("Settings", "GPS averaging number of points changed"),
    LocationUnitsChanged("Settings", "Location units changed"),
    NinetyFivePercentConfidenceChanged("Settings", "95% confidence changed"),
    PhotoSizeChanged("Settings", "Photo size changed"),
    StreamingDistanceChanged("Settings", "Streaming distance changed"),
    StreamingMethodChanged("Settings", "Streaming method changed"),
    StreamingTimeIntervalChanged("Settings", "Streaming time interval changed");

    /**
     * Both values are fixed at construction. The category is the first constructor argument, so
     * swapping the two strings in a constant would record the action as the category.
     */
    private final String category;
    private final String action;

    AnalyticsEvents(String category, String action) {
        this.category = category;
        this.action = action;
    }

    @Override
    public String getAction() {
        return this.action;
    }

    @Override
    public String getCategory() {
        return this.category;
    }
}
