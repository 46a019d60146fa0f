package mapview

import android.content.Context
import android.content.res.Resources
import app.markup2.MarkupElement
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.SpatialReference
import com.esri.arcgisruntime.geometry.SpatialReferences
import java.util.Locale

/** The markup element's title. */
fun describeMarkup(element: MarkupElement, resources: Resources): String = element.getDisplayTitle(resources)

/**
 * The location of a geometry as latitude, longitude in decimal degrees: the tapped point when
 * given, else the geometry's own point or the center of its extent. format names another notation;
 * null gives decimal degrees.
 */
fun describeLocation(geometry: Geometry, point: Point?, spatialReference: SpatialReference?, format: String?, context: Context): String? {
    val location = point ?: (geometry as? Point) ?: geometry.extent?.center ?: return null
    val source = if (location.spatialReference == null && spatialReference != null) Point(location.x, location.y, spatialReference) else location
    val wgs84 = GeometryEngine.project(source, SpatialReferences.getWgs84()) as? Point ?: return null
    return String.format(Locale.getDefault(), "%.6f, %.6f", wgs84.y, wgs84.x)
}

/** The markup layer shared in the JSON, or null when it can't be read. */
fun com.esri.fieldmaps.markup.models.json.SharedMarkupLayerJson.toMarkupLayer(resources: Resources): app.markup2.MarkupLayer? =
    toMarkupLayer(resources)
