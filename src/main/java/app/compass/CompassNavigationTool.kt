package app.compass

import androidx.lifecycle.MutableLiveData
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay
import com.esri.arcgisruntime.mapping.view.LocationDisplay
import com.esri.arcgisruntime.mapping.view.MapView
import kotlinx.coroutines.CoroutineScope

/**
 * The map side of compass navigation: the overlay that shows the bearing line and the location
 * display that follows the device heading. Its coroutine ([CompassNavigationCoroutine]) runs in
 * [scope] while compass navigation is on.
 */
class CompassNavigationTool(
    @JvmField val view: MapView,
    @JvmField val viewModel: CompassNavigationViewModel,
    scope: CoroutineScope,
) : CoroutineScope by scope {

    @JvmField
    val locationDisplay: LocationDisplay = view.locationDisplay

    @JvmField
    val graphicsOverlay = GraphicsOverlay().also { view.graphicsOverlays.add(it) }

    /** The zoom scale the location display had before compass navigation, restored when it ends. */
    @JvmField
    val initialZoomScale: Double = locationDisplay.initialZoomScale

    @JvmField
    var bearing: CompassBearing? = null

    /** Each new bearing line, drawn by the observer the map screen registers. */
    @JvmField
    val bearings = MutableLiveData<CompassBearing?>()
}
