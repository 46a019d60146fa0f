package app.compass

import com.esri.arcgisruntime.geometry.Point

/** A location the compass navigates from. */
class LocationUpdate(@JvmField val position: Point)
