package app.editing

import analytics.AnalyticsEvent
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.Feature
import com.esri.mapping.tools.location.GNSSMetadata
import com.esri.mapping.tools.location.VertexMetadata

/** A feature or its geometry was edited (by geometry type, with or without GNSS metadata); track() records it. */
enum class EditEvent(override val action: String) : AnalyticsEvent {
    TableRowEdited("Table row edited"),
    PointFeatureEdited("Point feature edited"),
    LineFeatureEdited("Line feature edited"),
    PolygonFeatureEdited("Polygon feature edited"),
    PointGeometryEdited("Point geometry edited"),
    LineGeometryEdited("Line geometry edited"),
    PolygonGeometryEdited("Polygon geometry edited"),
    PointWithMetadataEdited("Point with metadata edited"),
    LineWithMetadataEdited("Line with metadata edited"),
    PolygonWithMetadataEdited("Polygon with metadata edited"),
    Undo("Undo"),
    StopAveraging("Stop averaging"),
    Redo("Redo");

    override val category: String
        get() = "Edit Feature"
}

/** A feature was created (by geometry type, with or without GNSS metadata); track() records it. */
enum class CreateEvent(override val action: String) : AnalyticsEvent {
    PointFeatureCreated("Point feature created"),
    LineFeatureCreated("Line feature created"),
    PolygonFeatureCreated("Polygon feature created"),
    PointWithMetadataCreated("Point with metadata created"),
    LineWithMetadataCreated("Line with metadata created"),
    PolygonWithMetadataCreated("Polygon with metadata created");

    override val category: String
        get() = "New Feature"
}

/** The tablet's orientation while a feature was saved; track() records it. */
enum class OrientationEvent(override val action: String) : AnalyticsEvent {
    Portrait("Portrait"),
    Landscape("Landscape");

    override val category: String
        get() = "Orientation"
}

/** The GNSS metadata stored with [feature] (its metadata attachment), or null when it has none. */
suspend fun featureMetadata(feature: Feature): List<VertexMetadata>? = with(GNSSMetadata) {
    (feature as? ArcGISFeature)?.getMetadataAttachment(false)?.retrieveMetadata()
}
