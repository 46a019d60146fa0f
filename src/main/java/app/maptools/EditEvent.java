package app.maptools;

import analytics.AnalyticsEvent;

/**
 * Usage events of editing (what was edited and how): each constant is an action under the
 * "Editing" category; callers record it with track().
 */
public enum EditEvent implements AnalyticsEvent {
    Compass("Compass"),
    Delete("Delete"),
    Edit("Edit"),
    LineFeatureEdited("Line feature edited"),
    LineGeometryEdited("Line geometry edited"),
    LineWithMetadataEdited("Line with metadata edited"),
    PointFeatureEdited("Point feature edited"),
    PointGeometryEdited("Point geometry edited"),
    PointWithMetadataEdited("Point with metadata edited"),
    PolygonFeatureEdited("Polygon feature edited"),
    PolygonGeometryEdited("Polygon geometry edited"),
    PolygonWithMetadataEdited("Polygon with metadata edited"),
    Redo("Redo"),
    StopAveraging("Stop averaging"),
    TableRowEdited("Table row edited"),
    Undo("Undo");

    private final String action;

    EditEvent(String action) {
        this.action = action;
    }

    @Override
    public String getAction() {
        return this.action;
    }

    @Override
    public String getCategory() {
        return "Editing";
    }
}
