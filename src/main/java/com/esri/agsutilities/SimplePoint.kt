/*
 * A point as the settings store it: coordinates and the well-known id of their spatial reference.
 */
package com.esri.agsutilities

import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.SpatialReference
import kotlinx.serialization.Serializable

@Serializable
data class SimplePoint(val x: Double, val y: Double, val wkid: Int? = null) {
    fun toPoint(): Point = Point(x, y, wkid?.let { SpatialReference.create(it) })
}
