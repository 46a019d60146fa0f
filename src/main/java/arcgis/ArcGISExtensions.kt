package arcgis

import android.content.res.Resources
import com.esri.arcgisruntime.UnitSystem
import com.esri.arcgisruntime.data.FeatureQueryResult
import com.esri.arcgisruntime.data.FeatureTable
import com.esri.arcgisruntime.data.QueryParameters
import com.esri.arcgisruntime.geometry.AngularUnit
import com.esri.arcgisruntime.geometry.AngularUnitId
import com.esri.arcgisruntime.geometry.GeodeticCurveType
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.LinearUnit
import com.esri.arcgisruntime.geometry.LinearUnitId
import com.esri.arcgisruntime.geometry.Point
import solvadex.DistanceFormat
import solvadex.await

/** A point whose x and y are numbers (not NaN or infinite). */
fun hasValidCoordinates(point: Point?): Boolean =
    point != null && !point.isEmpty && point.x.isFinite() && point.y.isFinite()

/**
 * The geodetic distance from [from] (the user's location) to [to], written in [units]; empty when
 * there is no location or a point cannot be measured.
 */
fun formatDistanceLabel(resources: Resources, from: Point?, to: Point, units: UnitSystem): String {
    if (!hasValidCoordinates(from) || !hasValidCoordinates(to)) return ""
    val meters = LinearUnit(LinearUnitId.METERS)
    val target = if (from!!.spatialReference != null && to.spatialReference != null && from.spatialReference != to.spatialReference) {
        GeometryEngine.project(to, from.spatialReference) as? Point ?: return ""
    } else to
    val result = GeometryEngine.distanceGeodetic(from, target, meters, AngularUnit(AngularUnitId.DEGREES), GeodeticCurveType.GEODESIC)
    val distance = result.distance
    if (distance.isNaN()) return ""
    return DistanceFormat.formatDistanceForSystem(meters, resources, distance, units)
}

/** The features of [table] that match [parameters]. */
suspend fun queryFeatureResult(table: FeatureTable, parameters: QueryParameters): FeatureQueryResult =
    table.queryFeaturesAsync(parameters).await()
