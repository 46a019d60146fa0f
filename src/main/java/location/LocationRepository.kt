package location

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.location.AppGlobals
import app.location.LocationSample
import kotlinx.coroutines.flow.StateFlow

/**
 * The app's current fix, from the location session (the provider of the active receiver), as a
 * flow and as live data for screens.
 */
object LocationRepository {
    @JvmStatic
    val location: StateFlow<LocationSample?>
        get() = AppGlobals.getSession().fixState

    @JvmStatic
    val currentLocation: LiveData<LocationSample?> by lazy { location.asLiveData() }
}
