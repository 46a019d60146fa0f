/*
 * A search the user ran, as the settings keep it: the text, and the place it found when the user
 * picked one, so running it again goes straight to that place.
 */
package com.esri.agsutilities

import com.esri.arcgisruntime.tasks.geocode.GeocodeResult
import kotlinx.serialization.Serializable

@Serializable
data class RecentSearch(val query: String, val helper: GeocodeResultHelper? = null)

/**
 * What is kept of a geocode result: its label, its attributes as text and its location.
 */
@Serializable
data class GeocodeResultHelper(
    val label: String,
    val attributes: Map<String, String> = emptyMap(),
    val location: SimplePoint? = null
) {
    constructor(result: GeocodeResult) : this(
        result.label ?: "",
        result.attributes.orEmpty().mapNotNull { (key, value) -> value?.let { key to it.toString() } }.toMap(),
        result.displayLocation?.let { SimplePoint(it.x, it.y, it.spatialReference?.wkid) }
    )
}
