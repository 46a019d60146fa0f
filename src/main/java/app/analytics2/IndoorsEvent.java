package app.analytics2;

import analytics.AnalyticsEvent;

/**
 * Indoor floor-change analytics events, all under the "Indoors" category.
 */
public enum IndoorsEvent implements AnalyticsEvent {
    ManualFloorChanged("Manual floor changed"),
    AutoFloorChanged("Auto floor changed");

    private final String action;
    private final String category;

    IndoorsEvent(String action) {
        this.action = action;
        this.category = "Indoors";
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
        // Hands the event to the shared dispatcher rather than logging it directly.
        AnalyticsEvent.EventDispatcher.track(this);
    }
}
