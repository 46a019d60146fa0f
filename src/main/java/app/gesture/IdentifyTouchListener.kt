/*
 * Handles map touch gestures. A single tap identifies features at the tapped screen point. A long
 * press only sets a flag, and onUp acts on that flag and resets it: it clears the selections and
 * drops an animated pin. The tap state's tracking flag is set false for taps and true for long
 * presses.
 */
package app.gesture

import android.content.Context
import android.graphics.Point
import android.view.MotionEvent
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.viewModelScope
import solvadex.isPointWithinMap
import app.identify.results.IdentifyTapState
import app.utils.MapUtils
import com.esri.arcgisruntime.mapping.view.DefaultMapViewOnTouchListener
import com.esri.arcgisruntime.mapping.view.MapView
import com.esri.fieldmaps.MainViewModel
import com.esri.fieldmaps.beta.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Custom [DefaultMapViewOnTouchListener] that is used to capture long press gestures and single taps.
 * */
internal class IdentifyTouchListener(
    private val viewModel: MainViewModel,
    private val context: Context,
    private val mapView: MapView,
    private val identifyResultSegue: IdentifyTapState
) : DefaultMapViewOnTouchListener(context, mapView) {
    // Used to determine if the onUp event should include handling onLongPressed actions
    private var longPressed = false

    /**
     * This only records the press, and the pin is dropped when the finger lifts.
     */
    override fun onLongPress(motionEvent: MotionEvent) {
        longPressed = true
        super.onLongPress(motionEvent)
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        // The flag is set on every scroll step, and nothing here resets it.
        viewModel.scrolled = true
        return super.onScroll(e1, e2, distanceX, distanceY)
    }

    override fun onSingleTapConfirmed(event: MotionEvent) : Boolean {
        // Ignore taps while a feature is being edited.
        if (viewModel.currentEdit.value != null) {
            // The tap is still consumed, even though nothing is identified.
            return true
        }
        // Identify the features at the tapped screen point.
        identifyResultSegue.isTracking = false
        viewModel.viewModelScope.launch {
            // Coordinates are truncated here, so 10.9 becomes 10.
            val screenPoint = Point(event.x.toInt(), event.y.toInt())
            viewModel.identify(screenPoint)
        }
        return true
    }

    override fun onUp(motionEvent: MotionEvent): Boolean {
        // Ordinary releases return false without touching selections or pins.
        if (!longPressed) return false
        // turn long press off
        longPressed = false
        identifyResultSegue.isTracking = true
        // Coordinates are rounded here, so 10.6 becomes 11, unlike the truncation used for taps.
        val screenPoint = Point(motionEvent.x.roundToInt(), motionEvent.y.roundToInt())
        viewModel.clearAllSelections()
        viewModel.clearSelection()
        viewModel.selectionOverlay.graphics.clear()
        val overlay = viewModel.graphicsOverlay
        // Only the first graphic of the overlay is removed, if there is one.
        overlay.graphics.firstOrNull()?.let { overlay.graphics.remove(it) }
        // Drop a pin at the pressed point.
        val drawable = checkNotNull(ResourcesCompat.getDrawable(context.resources, R.drawable.ic_pin_dropped_selected, null))
        val mapPoint = mapView.screenToLocation(screenPoint)
        // A pin is dropped only inside the map, but the press is consumed either way.
        if (mapView.map.isPointWithinMap(mapPoint)) {
            val pinView = ImageView(context).apply { setImageDrawable(drawable) }
            viewModel.viewModelScope.launch {
                MapUtils.animateDrop(pinView, screenPoint, drawable)
                viewModel.addDropPin(mapPoint, drawable)
                // Removes the drop animation from the View.
                delay(25)
                mapView.removeView(pinView)
            }
            // The launched coroutine removes this view after the drop animation and a 25 ms delay.
            mapView.addView(pinView)
        }
        return true
    }
}
