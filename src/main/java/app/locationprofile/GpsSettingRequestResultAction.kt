package app.locationprofile

import app.location.AppGlobals
import app.location.LocationProvider
import com.esri.arcgisruntime.mapping.view.LocationDisplay
import com.esri.fieldmaps.profile.locationprofile.ExtentPickerFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GpsSettingRequestResultAction(private val fragment: ExtentPickerFragment) {
    /**
     * Recenters the map only when the location session starts; any other result leaves the view
     * model unchanged.
     */
    suspend fun run() {
        val context = AppGlobals.applicationContext
        when (AppGlobals.getSession().start()) {
            is LocationProvider.StartResult.Started -> withContext(Dispatchers.Main) {
                fragment.viewModel.autoPanModeLiveData.value = LocationDisplay.AutoPanMode.RECENTER
            }

            else -> { }
        }
    }
}
