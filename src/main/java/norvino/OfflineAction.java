/*
 * Each constant carries a human-readable action label, while the category "Offline" is fixed in
 * the constructor rather than given per constant. The getters expose both to AnalyticsEvent.
 */
package norvino;

import analytics.AnalyticsEvent;

/**
 * Analytics actions for offline areas.
 */
public enum OfflineAction implements AnalyticsEvent {
    VectorTileLimitExceeded("Vector tile limit exceeded"),
    RasterTileLimitExceeded("Raster tile limit exceeded"),
    DownloadAdhocOfflineArea("Download adhoc offline area"),
    DownloadPreplannedOfflineArea("Download preplanned offline area"),
    LevelOfDetailChanged("Level of detail changed"),
    DownloadOnWiFi("Download on WiFi"),
    DownloadOnCellular("Download on Cellular"),
    SyncOnWiFi("Sync on WiFi"),
    SyncOnCellular("Sync on Cellular"),
    /**
     * Syncing in the map is split by trigger, automatic or manual, giving one event for each.
     */
    SyncInMapAutosync("Sync in map - autosync"),
    SyncInMapManual("Sync in map - manual"),
    RenameOfflineArea("Rename offline area"),
    OfflineAreaCurrentLocation("Offline Area - Current Location"),
    OfflineAreaBookmark("Offline Area - Bookmark"),
    /**
     * The reference basemap events are split by download type, preplanned or adhoc, and by
     * outcome: downloaded with the basemap, continued without it, or cancelled without it. That
     * gives one constant per combination.
     */
    ReferenceBasemapPreplanned("Download preplanned with reference basemap"),
    ReferenceBasemapAdhoc("Download adhoc with reference basemap"),
    ReferenceBasemapNotFoundContinuePreplanned("Download preplanned continue without reference basemap"),
    ReferenceBasemapNotFoundContinueAdhoc("Download adhoc continue without reference basemap"),
    ReferenceBasemapNotFoundCancelPreplanned("Download preplanned cancel without reference basemap"),
    ReferenceBasemapNotFoundCancelAdhoc("Download adhoc cancel without reference basemap");


    private final String action;
    private final String category;

    /**
     * Every constant goes through this constructor, so no constant can carry a different category.
     */
    private OfflineAction(String action) {
        this.action = action;
        this.category = "Offline";
    }

    @Override
    public String getAction() {
        return action;
    }

    @Override
    public String getCategory() {
        return category;
    }

    @Override
    public void track() {
        // Explicitly calls the AnalyticsEvent default, so tracking behaves exactly as if this
        // method were not overridden.
        AnalyticsEvent.super.track();
    }
}
