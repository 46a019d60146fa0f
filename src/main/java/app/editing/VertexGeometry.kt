@file:JvmName("VertexGeometry")

package app.editing

import com.esri.arcgisruntime.geometry.Polygon
import com.esri.arcgisruntime.geometry.PolygonBuilder

/**
 * [polygon] without the vertex [pointIndex] of part [partIndex] (a part left with no points is
 * dropped); null when the polygon has fewer than three points in all. The polygon itself is left
 * as it was.
 */
fun removePoint(polygon: Polygon, partIndex: Int, pointIndex: Int): Polygon? {
    if (polygon.parts.sumOf { it.pointCount } < 3) {
        return null
    }
    val builder = PolygonBuilder(polygon)
    val part = builder.parts[partIndex]
    part.removePoint(pointIndex)
    if (part.pointCount == 0) {
        builder.parts.remove(part)
    }
    return builder.toGeometry() as Polygon
}
