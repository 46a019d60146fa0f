package com.esri.offline

import kotlinx.serialization.Serializable

/**
 * Collection section of a map's field-maps-settings.json: whether features may be collected in
 * the map at all.
 */
@Serializable
data class CollectionSettings(@JvmField val enabled: Boolean = true)
