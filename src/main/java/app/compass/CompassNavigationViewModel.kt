package app.compass

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.esri.arcgisruntime.UnitSystem
import com.esri.arcgisruntime.geometry.AngularUnit
import com.esri.arcgisruntime.geometry.AngularUnitId
import com.esri.arcgisruntime.geometry.GeodeticCurveType
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.LinearUnit
import com.esri.arcgisruntime.geometry.LinearUnitId
import com.esri.arcgisruntime.geometry.Point
import kotlin.reflect.KProperty
import solvadex.DistanceFormat

/**
 * Compass navigation toward a geometry the user picked: keeps the target, the last location and
 * the distance between them. The pages follow [location]: each of its updates comes once the
 * distance is up to date (they read [distance] as they get it).
 */
class CompassNavigationViewModel(application: Application) : AndroidViewModel(application) {

    @JvmField
    val compassGeometry = MutableLiveData<Geometry?>()

    @JvmField
    val geometryEditTrigger = MutableLiveData(false)

    /** Each location compass navigation is given (its coroutine hands on the device's). */
    @JvmField
    val position = MutableLiveData<LocationUpdate?>()

    @JvmField
    val location = MediatorLiveData<LocationUpdate?>()

    @JvmField
    val distance = MutableLiveData<Double?>()

    init {
        location.addSource(compassGeometry) { updateNavigationInfo(this, location) }
        location.addSource(position) { updateNavigationInfo(this, location) }
    }

    /** The bearing line from the last location to the nearest point of the target, or null. */
    fun bearing(): CompassBearing? {
        val start = position.value?.position ?: return null
        val target = compassGeometry.value ?: return null
        return nearestPoint(start, target)?.let { CompassBearing(start, it) }
    }

    fun format(context: Context, geometry: Geometry?): String {
        val start = position.value?.position ?: return ""
        if (geometry == null) return ""
        return formatDistance(context, distanceBetween(start, geometry))
    }

    fun formatDistance(context: Context, distance: Double?): String {
        if (distance == null) return ""
        return DistanceFormat.formatDistanceForSystem(LinearUnit(LinearUnitId.METERS), context.resources, distance, UnitSystem.METRIC)
    }

    companion object {
        @JvmField
        val delegatedProperties: Array<KProperty<Any?>> = emptyArray()

        /** The point of [geometry] nearest to [start], in [start]'s spatial reference. */
        private fun nearestPoint(start: Point, geometry: Geometry): Point? =
            GeometryEngine.nearestCoordinate(GeometryEngine.project(geometry, start.spatialReference), start)?.coordinate

        /** Geodetic distance in meters from [start] to the nearest point of [geometry]. */
        private fun distanceBetween(start: Point, geometry: Geometry): Double? {
            val end = nearestPoint(start, geometry) ?: return null
            return GeometryEngine.distanceGeodetic(start, end, LinearUnit(LinearUnitId.METERS), AngularUnit(AngularUnitId.DEGREES),
                GeodeticCurveType.GEODESIC).distance
        }

        /** Brings the distance from the last location to the target up to date, then hands the location on in [liveData]. */
        @JvmStatic
        fun updateNavigationInfo(viewModel: CompassNavigationViewModel, liveData: MediatorLiveData<LocationUpdate?>) {
            val start = viewModel.position.value?.position
            val target = viewModel.compassGeometry.value
            viewModel.distance.value = if (start != null && target != null) distanceBetween(start, target) else null
            liveData.value = viewModel.position.value
        }
    }
}
