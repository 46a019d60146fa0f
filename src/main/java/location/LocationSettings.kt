package location

import android.content.Context
import android.location.LocationManager
import app.location.AppGlobals
import app.location.LocationSample
import com.esri.arcgisruntime.location.IndoorsLocationDataSource
import extensions.floorNumber

/** The location repository under the name some callers use. */
typealias LocationTracker = LocationRepository

/** Whether the device's location settings let the app get a location. */
class LocationSettingsChecker {
    enum class Result {
        Satisfied,
        Disabled
    }

    fun check(context: Context?): Result {
        val manager = context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return Result.Disabled
        val enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        return if (enabled) Result.Satisfied else Result.Disabled
    }
}

/** Checks the device's location settings. */
object LocationSettings {
    suspend fun check(): LocationSettingsChecker.Result = LocationSettingsChecker().check(AppGlobals.applicationContext)
}

/** A location source that can also position indoors. */
interface ManagedLocationSource {
    fun setIndoorsDataSource(source: IndoorsLocationDataSource?)
}

/** True when the location is on a floor (indoors). */
fun LocationSample.hasFloor(): Boolean = floorNumber() != null

/** The vertical order of the location's floor; null outdoors. */
fun LocationSample.floorVerticalOrder(): Int? = floorNumber()
