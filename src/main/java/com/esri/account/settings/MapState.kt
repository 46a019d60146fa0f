package com.esri.account.settings

import kotlinx.serialization.Serializable

/**
 * What the user last saw of a map, kept in the user's settings with the map's id so that
 * reopening the map restores it: where the map was (orientation), which layers and sublayers were
 * visible, and the visibility of the user's tracks layer.
 */
@Serializable
data class MapState(
    val orientation: MapOrientation? = null,
    val layerVisibilities: List<LayerVisibility>? = null,
    val tracksLayerVisibility: TracksLayerVisibility? = null,
) {
    /**
     * The viewpoint: the geometry's JSON (an envelope, or a center point shown at scale) and the
     * rotation.
     */
    @Serializable
    data class MapOrientation(val geometryJson: String, val scale: Double, val rotation: Double)

    /** A layer's visibility and, in order, its sublayers'. */
    @Serializable
    data class LayerVisibility(val subLayers: List<LayerVisibility>, val visible: Boolean)

    /** Whether the tracks layer and its sublayers were shown. */
    @Serializable
    data class TracksLayerVisibility(val visible: Boolean, val subLayers: List<LayerVisibility> = emptyList())
}
