package app.compass

import com.esri.arcgisruntime.geometry.Point

/** The straight line the compass draws from the user's location to the nearest point of the target. */
class CompassBearing(@JvmField val start: Point, @JvmField val end: Point)
