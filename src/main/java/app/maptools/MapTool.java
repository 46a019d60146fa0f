/*
 * Lists the map tools whose use is reported as analytics events. Each constant carries its own
 * action label, all constants share one category, and track() hands the constant itself to the
 * analytics dispatcher.
 */
package app.maptools;

import analytics.AnalyticsEvent;

public enum MapTool implements AnalyticsEvent {
    Layers("Layers Tool"),
    LayerZoom("Zoom To"),
    LayerVisibility("Toggling Layer Visibility"),
    Legend("Legend"),
    GPSAutoRecenter("GPS Tool (Recenter)"),
    GPSAutoPanCompass("GPS Tool (Compass)"),
    Compass("Compass"),
    MapDetails("Map Details"),
    SearchInMap("Search in Map"),
    BarcodeSearch("Barcode Search"),
    MyPlaces("My Places"),
    Bookmarks("Bookmarks"),
    DefaultMapExtentBookmark("Default Map Extent Bookmark"),
    Measure("Measure Tool"),
    Markup("Markup"),
    DropPin("Drop Pin"),
    FindMeasure("Find Measure"),
    SearchMeasure("Search Measure"),
    ;
    private final String action;
    private final String category;

    MapTool(String action) {
        this.action = action;
        // The category is the same for every constant, so all tool uses group under "Tool Use" and
        // the action names the tool.
        this.category = "Tool Use";
    }

    @Override
    public String getAction() {
        return action;
    }

    @Override
    public String getCategory() {
        return category;
    }

    public void track() {
        AnalyticsEvent.EventDispatcher.track(this);
    }
}
