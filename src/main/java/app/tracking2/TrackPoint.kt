/*
 * Wraps a map feature as a GeoElement and exposes its attributes as typed track-point properties.
 * Geometry, attributes and callout location are forwarded straight to the wrapped feature, so a
 * change made through either object is seen by both. Each typed property is read through a small
 * delegate that looks up one attribute key on every access, with nothing cached. Equality and
 * hashing depend only on the wrapped feature.
 */
package app.tracking2

import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.mapping.GeoElement
import com.esri.arcgisruntime.mapping.view.MapView
import java.util.Calendar
import kotlin.reflect.KProperty

class TrackPoint(@JvmField val feature: Feature) : GeoElement {

    /**
     * Falls back to Unknown when the "activity" attribute is missing or not an Int, and also when
     * the map lookup for that Int yields null.
     */
    val activityType: ActivityType
        get() = (feature.attributes["activity"] as? Int)?.let {
            ActivityType.map[it]
        } ?: ActivityType.Unknown

    /**
     * Timestamp, horizontal accuracy and altitude use non-null casts, so a missing or differently
     * typed attribute throws on read. The nullable properties return null when their attribute is
     * absent, but they still throw when it holds a value of another type.
     */
    val timestamp: Calendar by TimestampDelegate(feature)

    val horizontalAccuracy: Double by HorizontalAccuracyDelegate(feature)

    val verticalAccuracy: Double? by VerticalAccuracyDelegate(feature)

    val speed: Double? by SpeedDelegate(feature)

    val altitude: Double by AltitudeDelegate(feature)

    val course: Double? by CourseDelegate(feature)

    val floor: Int? by FloorDelegate(feature)

    val sessionId: String? by SessionIdDelegate(feature)

    val batteryPercentage: Double? by BatteryPercentageDelegate(feature)

    val locationSource: String? by LocationSourceDelegate(feature)

    val category: String? by CategoryDelegate(feature)

    val levelId: String? by LevelIdDelegate(feature)

    /**
     * Throws when the feature's geometry is null or is not a Point; getGeometry returns the
     * geometry without casting.
     */
    val point: Point
        get() = feature.geometry as Point

    override fun getGeometry(): Geometry? = feature.geometry

    /**
     * Writes straight to the feature, so point and every other geometry reader see the new value.
     */
    override fun setGeometry(geometry: Geometry?) {
        feature.geometry = geometry
    }

    override fun getAttributes(): Map<String, Any?> = feature.attributes

    override fun computeCalloutLocation(point: Point, view: MapView): Point = feature.computeCalloutLocation(point, view)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackPoint) return false

        if (feature != other.feature) return false

        return true
    }

    override fun hashCode(): Int = feature.hashCode()

    override fun toString(): String {
        return "TrackPoint(feature=$feature)"
    }

    /**
     * Each delegate holds the same feature as its TrackPoint and reads the attribute map at access
     * time, so a later attribute change on the feature shows up on the next read.
     */
    private class BatteryPercentageDelegate(val feature: Feature) {
        operator fun getValue(thisRef: Any?, property: KProperty<*>): Double? =
            feature.attributes["battery_percentage"] as Double?
    }

    private class LocationSourceDelegate(val feature: Feature) {
        operator fun getValue(thisRef: Any?, property: KProperty<*>): String? =
            feature.attributes["location_source"] as String?
    }

    private class CategoryDelegate(val feature: Feature) {
        operator fun getValue(thisRef: Any?, property: KProperty<*>): String? =
            feature.attributes["category"] as String?
    }

    private class LevelIdDelegate(val feature: Feature) {
        operator fun getValue(thisRef: Any?, property: KProperty<*>): String? =
            feature.attributes["level_id"] as String?
    }

    private class TimestampDelegate(val feature: Feature) {
        operator fun getValue(thisRef: Any?, property: KProperty<*>): Calendar =
            feature.attributes["location_timestamp"] as Calendar
    }

    private class HorizontalAccuracyDelegate(val feature: Feature) {
        operator fun getValue(thisRef: Any?, property: KProperty<*>): Double =
            feature.attributes["horizontal_accuracy"] as Double
    }

    private class AltitudeDelegate(val feature: Feature) {
        operator fun getValue(thisRef: Any?, property: KProperty<*>): Double =
            feature.attributes["altitude"] as Double
    }

    private class SpeedDelegate(val feature: Feature) {
        operator fun getValue(thisRef: Any?, property: KProperty<*>): Double? =
            feature.attributes["speed"] as Double?
    }

    private class VerticalAccuracyDelegate(val feature: Feature) {
        operator fun getValue(thisRef: Any?, property: KProperty<*>): Double? =
            feature.attributes["vertical_accuracy"] as Double?
    }

    /**
     * Reads floor as Int?, so a value stored under another numeric type throws rather than being
     * converted.
     */
    private class FloorDelegate(val feature: Feature) {
        operator fun getValue(thisRef: Any?, property: KProperty<*>): Int? =
            feature.attributes["floor"] as Int?
    }

    private class SessionIdDelegate(val feature: Feature) {
        operator fun getValue(thisRef: Any?, property: KProperty<*>): String? =
            feature.attributes["session_id"] as String?
    }

    private class CourseDelegate(val feature: Feature) {
        operator fun getValue(thisRef: Any?, property: KProperty<*>): Double? =
            feature.attributes["course"] as Double?
    }
}
