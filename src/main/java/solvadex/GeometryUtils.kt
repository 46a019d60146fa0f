package solvadex

import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.Polyline
import com.esri.arcgisruntime.geometry.Segment

/** Geometry helpers of the popup's measure display. */
object GeometryUtils {
    /** The point of [polyline] closest to [point], or null when there is none. */
    @JvmStatic
    fun nearestPoint(polyline: Polyline, point: Point): Point? =
        GeometryEngine.nearestCoordinate(polyline, point)?.coordinate

    /** A point's coordinates as a vector (z is 0 without Z values). */
    class Vector(val x: Double, val y: Double, val z: Double)

    @JvmStatic
    fun toVector(point: Point): Vector = Vector(point.x, point.y, if (point.hasZ()) point.z else 0.0)

    /** Throws when a vertex of [polyline] has no usable measure (NaN or infinite). */
    @JvmStatic
    fun validateMeasures(polyline: Polyline) {
        require(polyline.hasM()) { "The polyline has no measures" }
        for (part in polyline.parts) {
            for (point in part.points) {
                require(point.m.isFinite()) { "Invalid measure at (${point.x}, ${point.y})" }
            }
        }
    }

    /** The Z value at [amount] (0 start, 1 end) along [segment]. */
    @JvmStatic
    fun interpolateZ(segment: Segment, amount: Double): Double =
        segment.startPoint.z + (segment.endPoint.z - segment.startPoint.z) * amount
}
