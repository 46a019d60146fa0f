package linetrace

import android.content.Context
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import androidx.lifecycle.LifecycleCoroutineScope
import app.linetrace.SheetViewModel
import app.map.MapViewModel
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.mapping.view.DefaultMapViewOnTouchListener
import com.esri.arcgisruntime.mapping.view.MapView
import com.esri.fieldmaps.beta.R
import com.esri.utilities.bottomsheet.BottomSheetFragment
import com.google.android.material.snackbar.Snackbar

/** The line trace tool of the trace sheet [traceViewModel], on the map of [mapViewModel]. */
fun LineTraceState(traceViewModel: SheetViewModel, mapViewModel: MapViewModel): LineTraceState =
    LineTraceTool(traceViewModel, mapViewModel)

/**
 * The line trace map tool: the tool bar shows the trace's name and a close icon; a tap on the line
 * chooses where the trace starts and runs it (a tap away from it says no element was found there);
 * close or back gives the trace up.
 */
class LineTraceTool(private val traceViewModel: SheetViewModel, val mapViewModel: MapViewModel) : LineTraceState {
    private var touchListener: MapView.OnTouchListener? = null

    override fun getIconResId(): Int = R.drawable.ic_close

    override fun getToolbarTitle(): String = traceViewModel.traceOperation.name

    override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {}

    override fun onPrepareMenu(menu: Menu) {}

    override fun onBackPressed(): Boolean {
        traceViewModel.cancel()
        return true
    }

    override fun onMenuItemSelected(context: Context, item: MenuItem): Boolean = false

    override fun onNavigationClick() {
        traceViewModel.cancel()
    }

    override fun setUp(lifecycleScope: LifecycleCoroutineScope, context: Context, bottomSheetController: BottomSheetFragment.BottomSheetController?, mapView: MapView) {
        touchListener = object : DefaultMapViewOnTouchListener(context, mapView) {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                val point = mapView.screenToLocation(android.graphics.Point(e.x.toInt(), e.y.toInt())) ?: return false
                // A tap away from the line (farther than a finger's width) finds no element to start from: it says so and waits for another tap.
                val reach = mapView.screenToLocation(android.graphics.Point((e.x + 22 * context.resources.displayMetrics.density).toInt(), e.y.toInt()))
                if (reach != null && !traceViewModel.traceOperation.operation.startsAt(point, GeometryEngine.distanceBetween(point, reach))) {
                    Snackbar.make(mapView, R.string.utility_network_no_element_error, Snackbar.LENGTH_SHORT).show()
                    return true
                }
                traceViewModel.traceFrom(point)
                return true
            }
        }
    }

    override fun getTouchListener(): MapView.OnTouchListener? = touchListener
}
