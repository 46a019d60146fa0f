package solvadex

import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.SpatialReference

/** This geometry in another spatial reference; null when it cannot be projected. */
fun Geometry.projectOrNull(spatialReference: SpatialReference): Geometry? = try {
    GeometryEngine.project(this, spatialReference)
} catch (e: Exception) {
    null
}
