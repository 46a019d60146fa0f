package compass

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.esri.arcgisruntime.geometry.AngularUnit
import com.esri.arcgisruntime.geometry.AngularUnitId
import com.esri.arcgisruntime.geometry.GeodeticCurveType
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.geometry.LinearUnit
import com.esri.arcgisruntime.geometry.LinearUnitId
import com.esri.arcgisruntime.geometry.Point
import solvadex.DistanceFormat

/**
 * Navigation by compass to a geometry (e.g. a favorite or a feature): the target geometry, a
 * trigger the map screen follows to start navigating, and the distance in meters from the last
 * known location to the target.
 */
open class CompassNavigationViewModel : ViewModel() {
    @JvmField
    val compassGeometry = MutableLiveData<Geometry?>()

    @JvmField
    val geometryEditTrigger = MutableLiveData<Boolean>()

    @JvmField
    val distance = MutableLiveData<Double?>()

    /** Updates the distance from [location] to the target (none without a target). */
    fun updateLocation(location: Point) {
        val target = compassGeometry.value?.extent?.center
        distance.value = target?.let {
            GeometryEngine.distanceGeodetic(
                location, GeometryEngine.project(it, location.spatialReference) as Point,
                LinearUnit(LinearUnitId.METERS), AngularUnit(AngularUnitId.DEGREES), GeodeticCurveType.GEODESIC
            ).distance
        }
    }

    /** The distance in meters as text for display; empty when it is not known. */
    fun formatDistance(context: Context, meters: Double?): String =
        if (meters == null || meters.isNaN()) "" else DistanceFormat.formatDistance(LinearUnit(LinearUnitId.METERS), context.resources, meters)
}
