package app.compass

import com.esri.arcgisruntime.mapping.view.LocationDisplay
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Runs while the location display is in compass navigation: hands each location to the view
 * model and posts the bearing line to the target.
 */
class CompassNavigationCoroutine(
    private val tool: CompassNavigationTool,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive && tool.locationDisplay.autoPanMode == LocationDisplay.AutoPanMode.COMPASS_NAVIGATION) {
            tool.locationDisplay.location?.position?.let { tool.viewModel.position.value = LocationUpdate(it) }
            tool.bearings.value = tool.viewModel.bearing()
            delay(1000)
        }
        tool.bearings.value = null
    }
}
