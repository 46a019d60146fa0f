package com.esri.offline

import kotlinx.serialization.Serializable

/**
 * Collection section of a map's field-maps-settings.json: whether features may be collected in
 * the map at all, the location accuracy and averaging required, streaming, photo size and the
 * editing tools offered.
 */
@Serializable
data class CollectionSettings(
    @JvmField val enabled: Boolean = true,
    val average: AverageSettings = AverageSettings(),
    val continuous: ContinuousSettings = ContinuousSettings(),
    val streaming: StreamingSettings = StreamingSettings(),
    val photo: PhotoSettings = PhotoSettings(),
    val filterRelatedTypes: Boolean = false,
    val editMultipleEnabled: Boolean = true,
    val collectHereEnabled: Boolean = true,
    val copyEnabled: Boolean? = null,
    val copyAttributesAndGeometry: CopySettings? = null,
    val deleteGeometryEnabled: Boolean = true,
    val featureSnappingEnabled: Boolean = true,
    val pointExtractionMode: AutomaticCollectionMode? = null,
    val fixTypeThreshold: FixTypeThreshold? = null,
    /** Whether the toolbar offers deleting all collected points at once. */
    @JvmField val showDeleteAllPoints: Boolean = false,
) {
    /** The horizontal accuracy a collected location must reach, in [horizontalAccuracyUnitType]. */
    @Serializable
    data class AverageSettings(
        val horizontalAccuracy: Double = 0.0,
        val horizontalAccuracyUnitType: AccuracyUnitType? = null,
        val ninetyFivePercentConfidenceEnabled: Boolean = false,
    )

    /** Location averaging: whether it is on and over how many points. */
    @Serializable
    data class ContinuousSettings(val isEnabled: Boolean = false, val averageNumPoints: Int = 0)

    /** Streaming collection: on or off, by time or distance, every [value] seconds or meters. */
    @Serializable
    data class StreamingSettings(val isEnabled: Boolean = false, val mode: StreamingMode? = null, val value: Double = 0.0)

    /** The size attached photos are scaled to. */
    @Serializable
    data class PhotoSettings(val photoSize: PhotoSize? = null)

    /** What copying a feature takes along. */
    @Serializable
    data class CopySettings(
        val copyOnlyAttributes: Boolean = false,
        val copyOnlyGeometry: Boolean = false,
        val copyAttributesAndGeometry: Boolean = true,
    ) {
        /** Copying takes the attributes and the geometry (same as [copyAttributesAndGeometry]). */
        val copyAll: Boolean get() = copyAttributesAndGeometry
        /** Copying takes the geometry only (same as [copyOnlyGeometry]). */
        val copyGeometry: Boolean get() = copyOnlyGeometry
        /** Copying takes the attributes only (same as [copyOnlyAttributes]). */
        val copyAttributes: Boolean get() = copyOnlyAttributes
    }

    /** The map's copy settings (same as [copyAttributesAndGeometry]). */
    val copySettings: CopySettings? get() = copyAttributesAndGeometry

    /** Whether copying features is on (same as [copyEnabled]). */
    val copyAttributesEnabled: Boolean? get() = copyEnabled
}
