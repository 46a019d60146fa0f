/*
 * Handles a tap on the extent picker's GPS tool: it first makes sure location can be used, then
 * toggles the display's auto-pan mode. With location providers on, it asks for a missing
 * permission and stops if refused; with them off, it only runs a location-settings check, reports
 * a failure through the view model's error events and leaves the mode unchanged.
 */
package app.locationprofile

import android.app.Application
import android.content.Context
import app.dialog.host.PermissionHelper
import app.dialog.host.Result
import app.dialog.host.postEvent
import app.location.LocationSourceProvider
import app.util.AppUtils
import com.esri.arcgisruntime.mapping.view.LocationDisplay
import com.google.android.gms.location.LocationRequest

class GpsToolClickHandler(private val viewModel: ExtentPickerViewModel) {
    suspend operator fun invoke() {
        val appContext: Context = viewModel.getApplication<Application>().applicationContext

        if (AppUtils.isLocationProviderEnabled(appContext)) {
            val locationPermissionStatus: PermissionHelper.PermissionState = PermissionHelper.getLocationStatus()

            if (locationPermissionStatus != PermissionHelper.PermissionState.Granted) {
                // Suspends until the permission request finishes; a refusal ends the tap without
                // posting a mode.
                val permGranted: Boolean = viewModel.requestLocationPermission()

                if (!permGranted) {
                    return
                }
            }
        } else {
            // The view model sets this flag to true when no user is signed in.
            val startingRequestInProgress: Boolean = viewModel.locationAccessEnabled
            val context: Context = viewModel.getApplication<Application>().applicationContext
            val locationRequest = LocationRequest()
            locationRequest.isWaitForAccurateLocation = true
            val result = LocationSourceProvider.checkLocationSettings(
                context,
                startingRequestInProgress,
                locationRequest
            )

            if (result is Result.Failure) {
                viewModel.errorEvents.postEvent(result.exception)
            }
            return
        }

        // Calculate the next AutoPanMode.
        val currentPanMode: LocationDisplay.AutoPanMode? = viewModel.autoPanModeData.value
        // Example: OFF gives RECENTER and RECENTER gives OFF, while null or COMPASS_NAVIGATION
        // fall to RECENTER, so repeated taps alternate between those two modes.
        val panMode: LocationDisplay.AutoPanMode = when (currentPanMode) {
            LocationDisplay.AutoPanMode.OFF -> LocationDisplay.AutoPanMode.RECENTER
            LocationDisplay.AutoPanMode.RECENTER -> LocationDisplay.AutoPanMode.OFF
            else -> LocationDisplay.AutoPanMode.RECENTER
        }

        // Post the event.
        viewModel.autoPanModeSource.postEvent(panMode)
    }
}
