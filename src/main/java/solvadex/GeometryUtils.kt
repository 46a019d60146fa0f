package solvadex

import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.Polyline

/** Geometry helpers of the popup's measure display. */
object GeometryUtils {
    /** The point of [polyline] closest to [point], or null when there is none. */
    @JvmStatic
    fun nearestPoint(polyline: Polyline, point: Point): Point? =
        GeometryEngine.nearestCoordinate(polyline, point)?.coordinate
}
