package mapbase

import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.SpatialReference

/** This geometry in the map's spatial reference; unchanged when either reference is unknown. */
fun Geometry.projectToMap(spatialReference: SpatialReference?): Geometry {
    if (spatialReference == null || this.spatialReference == null || this.spatialReference == spatialReference) return this
    return GeometryEngine.project(this, spatialReference) ?: this
}
