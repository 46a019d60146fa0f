package com.esri.offline

import kotlinx.serialization.Serializable

/**
 * The scales between which a map's author lets its areas be downloaded, from the map's
 * field-maps-settings.json: min is the smallest scale (farthest out; 0 means no limit), max the
 * largest (closest in).
 */
@Serializable
data class AllowableDownloadScaleRangeSettings(
    @JvmField val min: Double? = null,
    @JvmField val max: Double? = null,
)
