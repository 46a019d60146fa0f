package app.maptools

/**
 * The analytics actions of the "Map Settings" category: one for whether the opened map has
 * settings, then one per setting the map carries (collection, streaming, photos, copying,
 * snapping and automatic collection).
 */
enum class MapAnalyticsAction(val action: String) {
    MapSettings("Map Settings"),
    LocationAccuracyDistance("Location Accuracy Distance"),
    LocationAccuracyUnits("Location Accuracy Units"),
    NinetyFivePercentConfidence("95% Confidence"),
    AveragingEnabled("Averaging Enabled"),
    AveragingNumPoints("Averaging Number of Points"),
    StreamingEnabled("Streaming Enabled"),
    StreamingMethod("Streaming Method"),
    StreamingDistance("Streaming Distance"),
    StreamingTimeInterval("Streaming Time Interval"),
    PhotoSize("Photo Size"),
    FilterRelatedTypes("Filter Related Types"),
    EditMultipleEnabled("Edit Multiple Enabled"),
    CollectHereEnabled("Collect Here Enabled"),
    CopyEnabled("Copy Enabled"),
    CopyAttributesEnabled("Copy Attributes Enabled"),
    CopyGeometryEnabled("Copy Geometry Enabled"),
    CopyAttributesAndGeometryEnabled("Copy Attributes and Geometry Enabled"),
    DeleteGeometryEnabled("Delete Geometry Enabled"),
    FeatureSnappingEnabled("Feature Snapping Enabled"),
    AutomaticCollectionMode("Automatic Collection Mode"),
}
