package app.maptools

import analytics.AnalyticsEvent

/** Usage of the map tools, reported under the category "Map Tools" with the label as the action. */
enum class MapToolEvent(override val action: String) : AnalyticsEvent {
    CopyPoint("Copy Point"),
    CopyPolyline("Copy Polyline"),
    CopyPolygon("Copy Polygon"),
    Reset("Reset"),
    GPSAutoRecenter("GPS Auto Recenter"),
    GPSAutoPanCompass("GPS Auto Pan Compass");

    override val category: String get() = "Map Tools"
}

/** Feature edits, reported under the category "Editing". */
enum class EditEvent(override val action: String) : AnalyticsEvent {
    Edit("Edit");

    override val category: String get() = "Editing"
}
