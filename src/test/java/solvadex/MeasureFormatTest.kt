/*
 * Checks the measure tool's text for distances and areas. GeometryEngine measures WGS84 geometries
 * geodesically in meters and square meters, the value is converted into the display unit, and
 * DistanceFormat or AreaFormat writes it with one decimal and its symbol. The ForSystem variants
 * take a value in a base unit plus a unit system and pick the unit themselves, using the small
 * unit below one large unit. A unit that formatDistance does not handle makes it throw.
 */
package solvadex

import android.app.Application
import com.esri.arcgisruntime.geometry.LinearUnit
import org.robolectric.RuntimeEnvironment
import com.esri.arcgisruntime.UnitSystem
import com.esri.arcgisruntime.geometry.GeodeticCurveType
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.PointCollection
import com.esri.arcgisruntime.geometry.Polygon
import com.esri.arcgisruntime.geometry.Polyline
import com.esri.arcgisruntime.geometry.SpatialReferences
import java.security.InvalidParameterException
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A measured distance and area shown in the units the user chose (the measure tool's formats). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class MeasureFormatTest {
    private val resources get() = RuntimeEnvironment.getApplication().resources

    private fun point(x: Double, y: Double) = Point(x, y, SpatialReferences.getWgs84())

    /**
     * The US default locale fixes the grouping comma and the decimal point in the expected
     * strings, such as 3,280.8.
     */
    @Before
    fun english() = Locale.setDefault(Locale.US)

    @Test
    fun aDistanceAndAnAreaInTheChosenUnits() {
        // Two kilometers north along a meridian, and a square of 0.001 degrees at the equator.
        val degrees = Math.toDegrees(2000.0 / 6371008.8)
        val line = Polyline(PointCollection(listOf(point(0.0, 0.0), point(0.0, degrees))))
        // At the equator 0.001 degrees is roughly 111 m each way, so the square holds about 12,300
        // m², which is shown as 1.2 ha.
        val square = Polygon(PointCollection(listOf(point(0.0, 0.0), point(0.001, 0.0), point(0.001, 0.001), point(0.0, 0.001))))
        val meters = GeometryEngine.lengthGeodetic(line, LinearUnits.getMeters(), GeodeticCurveType.GEODESIC)
        val squareMeters = GeometryEngine.areaGeodetic(square, AreaUnits.getSquareMeters(), GeodeticCurveType.GEODESIC)

        assertEquals("2.0 km", DistanceFormat.formatDistance(LinearUnits.getKilometers(), resources, LinearUnits.getKilometers().fromMeters(meters)))
        assertEquals("1.2 mi", DistanceFormat.formatDistance(LinearUnits.getMiles(), resources, LinearUnits.getMiles().fromMeters(meters)))
        // Half the line, about 1000 m, is under a mile, so the imperial system shows it in feet:
        // 1000 / 0.3048 = 3,280.8.
        assertEquals("3,280.8 ft", DistanceFormat.formatDistanceForSystem(LinearUnits.getMeters(), resources, meters / 2, UnitSystem.IMPERIAL))
        val hectares = AreaUnits.hectares.value
        val acres = AreaUnits.acres.value
        assertEquals("1.2 ha", AreaFormat.formatArea(hectares, resources, hectares.fromSquareMeters(squareMeters)))
        assertEquals("3.1 ac", AreaFormat.formatArea(acres, resources, acres.fromSquareMeters(squareMeters)))
    }

    @Test
    fun lessThanOneLargeUnitIsShownInTheSmallUnit() {
        // 2500 m is at least one kilometer and switches to km; 250 m is not, so it stays in
        // meters.
        assertEquals("2.5 km", DistanceFormat.formatDistanceForSystem(LinearUnits.getMeters(), resources, 2500.0, UnitSystem.METRIC))
        assertEquals("250.0 m", DistanceFormat.formatDistanceForSystem(LinearUnits.getMeters(), resources, 250.0, UnitSystem.METRIC))
        assertEquals("5,000.0 m²", AreaFormat.formatAreaForSystem(AreaUnits.getSquareMeters(), resources, 5000.0, UnitSystem.METRIC))
    }

    @Test(expected = InvalidParameterException::class)
    fun aDistanceInAnUnsupportedUnitFails() {
        DistanceFormat.formatDistance(LinearUnits.nauticalMiles.value as LinearUnit, resources, 3.0)
    }
}
