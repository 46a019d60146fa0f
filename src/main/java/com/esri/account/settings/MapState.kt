package com.esri.account.settings

import kotlinx.serialization.Serializable

/**
 * What a user left a map in, kept in the settings (current map state) so the map opens the same
 * way again: where it looked, which layers were visible and how the tracks layer was shown. Each
 * part is null when nothing was saved for it.
 */
@Serializable
data class MapState(
    val orientation: MapOrientation? = null,
    val layerVisibilities: List<LayerVisibility>? = null,
    val tracksLayerVisibility: TracksLayerVisibility? = null,
) {
    /** The viewpoint: a geometry (an envelope, or a center point with a scale) and a rotation. */
    @Serializable
    data class MapOrientation(val geometryJson: String, val rotation: Double, val scale: Double)

    /** One layer's visibility and, in order, its sublayers'. */
    @Serializable
    data class LayerVisibility(val subLayers: List<LayerVisibility>, val visible: Boolean)

    /** Whether the tracks layer shows its lines and its points. */
    @Serializable
    data class TracksLayerVisibility(val linesVisible: Boolean, val pointsVisible: Boolean)
}
