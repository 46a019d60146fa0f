@file:JvmName("BasemapExtensions")

package solvadex

import com.esri.arcgisruntime.geometry.SpatialReference
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.mapping.Basemap

/** The spatial reference of the basemap: that of its first base layer; null while it has none. */
val Basemap.spatialReference: SpatialReference?
    get() = baseLayers.firstOrNull()?.spatialReference

/** The basemap has loaded. */
fun Basemap.isLoaded(): Boolean = loadStatus == LoadStatus.LOADED
