package solvadex

import android.content.res.Resources
import com.esri.arcgisruntime.UnitSystem
import com.esri.arcgisruntime.geometry.AngularUnit
import com.esri.arcgisruntime.geometry.AngularUnitId
import com.esri.arcgisruntime.geometry.GeodeticCurveType
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.LinearUnit
import com.esri.arcgisruntime.geometry.LinearUnitId
import com.esri.arcgisruntime.location.LocationDataSource
import java.util.Locale

/** The bearing shown in a popup: from the user's location to the nearest point of the feature. */
object BearingFormatter {
    /** [label] is the compass direction (N, NE ...), [text] the azimuth and the distance. */
    class Bearing(val label: String, val text: String)

    private val directions = arrayOf("N", "NE", "E", "SE", "S", "SW", "W", "NW")

    /**
     * The bearing from [location] to [target] in [unitSystem]'s units (feet or meters), or null
     * when either is missing or no nearest point is found.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun formatBearing(resources: Resources, location: LocationDataSource.Location?, target: Geometry?, unitSystem: UnitSystem): Bearing? {
        val start = location?.position ?: return null
        val geometry = target ?: return null
        val projected = GeometryEngine.project(geometry, start.spatialReference) ?: return null
        val end = GeometryEngine.nearestCoordinate(projected, start)?.coordinate ?: return null
        val unit = LinearUnit(if (unitSystem == UnitSystem.IMPERIAL) LinearUnitId.FEET else LinearUnitId.METERS)
        val result = GeometryEngine.distanceGeodetic(start, end, unit, AngularUnit(AngularUnitId.DEGREES), GeodeticCurveType.GEODESIC)
        val azimuth = (result.azimuth1 % 360 + 360) % 360
        val label = directions[((azimuth + 22.5) / 45).toInt() % 8]
        val text = String.format(Locale.getDefault(), "%.0f° %.0f %s", azimuth, result.distance, unit.abbreviation)
        return Bearing(label, text)
    }
}
