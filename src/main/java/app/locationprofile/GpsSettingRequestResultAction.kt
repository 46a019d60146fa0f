/*
 * Starts the app session's location provider, and only when the start result is Started, switches
 * to the main thread to set the extent picker's auto-pan mode to RECENTER; any other result leaves
 * the mode as it was.
 */
package app.locationprofile

import app.location.AppGlobals
import app.location.LocationProvider
import com.esri.arcgisruntime.mapping.view.LocationDisplay
import com.esri.fieldmaps.profile.locationprofile.ExtentPickerFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GpsSettingRequestResultAction(private val fragment: ExtentPickerFragment) : suspend (CoroutineScope) -> Unit {
    /** The form the Java callers use (a coroutine body with its completion, always null there). */
    constructor(
        fragment: ExtentPickerFragment,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    ) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) {
        val context = AppGlobals.applicationContext
        when (AppGlobals.getSession().start()) {
            is LocationProvider.StartResult.Started -> withContext(Dispatchers.Main) {
                // LiveData.value may only be set on the main thread, which is why withContext
                // switches to Dispatchers.Main.
                fragment.viewModel.autoPanModeLiveData.value = LocationDisplay.AutoPanMode.RECENTER
            }

            else -> { }
        }
    }
}
