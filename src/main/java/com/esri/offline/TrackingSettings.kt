package com.esri.offline

import kotlinx.serialization.Serializable

/** When a map asks for location sharing (tracking) to be on. */
@Serializable
enum class TrackingRequiredType { NotRequired, WhenMapOpen }

/**
 * Tracking section of a map's field-maps-settings.json: whether the map needs location sharing,
 * and when.
 */
@Serializable
data class TrackingSettings(
    @JvmField val enabled: Boolean = false,
    @JvmField val requiredType: TrackingRequiredType = TrackingRequiredType.NotRequired,
    /** The map's tracking session, written as the category of each track point; none when empty. */
    @JvmField val sessionId: String? = null,
) {
    /** Tracking rules that hold tracking on; null when there are none. */
    @kotlinx.serialization.Transient @JvmField val rules: List<Any>? = null

    /** Whether location alerts are on; null when unknown. */
    @kotlinx.serialization.Transient @JvmField val locationAlertsEnabled: kotlinx.coroutines.flow.StateFlow<Boolean>? = null
}
