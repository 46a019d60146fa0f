/*
 * Enum of analytics events for opening a map, with one constant per kind of map, such as owned or
 * favorite status, offline areas, or indoor and IPS maps. Other is the catch-all, and every
 * constant shares the category "Map Open".
 */
package app.analytics;

import analytics.AnalyticsEvent;

public enum MapOpenAction implements AnalyticsEvent {
    OwnedFavorite("Owned, favorite"),
    OwnedNonFavorite("Owned, non-favorite"),
    NotOwnedFavorite("Not owned, favorite"),
    NotOwnedNonFavorite("Not owned, non-favorite"),
    MyTracks("My tracks"),
    OfflineAreasAvailable("Offline areas available"),
    OfflineAreasDownloaded("Offline areas downloaded"),
    OnlineMapAvailable("Online map available"),
    IndoorsMap("Indoors Map"),
    IpsMap("IPS Map"),
    Other("Other");
    
    private final String action;
    private final String category;

    MapOpenAction(String str) {
        this.action = str;
        this.category = "Map Open";
    }

    @Override
    public String getAction() {
        return this.action;
    }

    @Override
    public String getCategory() {
        return this.category;
    }

    /**
     * Calls AnalyticsEvent's default track for this constant.
     */
    public void track() {
        AnalyticsEvent.super.track();
    }
}
