package app.linetrace

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.dialog.host.Event
import app.dialog.host.sendEvent
import app.map.MapViewModel
import app.trace.TraceOperation
import app.util.TraceParameters
import com.esri.arcgisruntime.geometry.Point

/**
 * The line trace sheet: the trace it runs with its parameters, on the map it was opened from.
 * A starting point chosen on the line runs the trace (refreshEvent: the sheet opens the results);
 * closing the tool gives it up (resetEvent).
 */
class SheetViewModel(
    application: Application,
    @JvmField val traceParameters: TraceParameters,
    @JvmField val traceOperation: TraceOperation,
) : AndroidViewModel(application) {
    /** The map the trace runs on. */
    val mapViewModel: MapViewModel = traceOperation.mapViewModel

    /** Whether the trace is running. */
    val isTracing = MutableLiveData(false)

    /** The tool was closed: the sheet goes back. */
    val resetEvent = MutableLiveData<Event<Unit>>()

    /** The starting point is chosen: the sheet shows the trace's results. */
    val refreshEvent = MutableLiveData<Event<Unit>>()

    /** Traces from [point] on the line: the trace starts there. */
    fun traceFrom(point: Point) {
        traceParameters.startingPoints.clear()
        traceParameters.startingPoints.add(point)
        traceParameters.configurationName = traceOperation.name
        traceOperation.operation.fractionPoint = point
        isTracing.value = true
        refreshEvent.sendEvent(Unit)
    }

    /** Gives the trace up. */
    fun cancel() {
        isTracing.value = false
        resetEvent.sendEvent(Unit)
    }
}
