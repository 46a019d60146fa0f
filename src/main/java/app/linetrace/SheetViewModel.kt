package app.linetrace

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.map.MapViewModel
import app.trace.TraceOperation
import app.util.TraceParameters

/** The line trace sheet: the trace it runs with its parameters, on the map it was opened from. */
class SheetViewModel(
    application: Application,
    @JvmField val traceParameters: TraceParameters,
    @JvmField val traceOperation: TraceOperation,
) : AndroidViewModel(application) {
    /** The map the trace runs on, set by the sheet's screen. */
    var mapViewModel: MapViewModel? = null

    /** Whether the trace is running. */
    val isTracing = MutableLiveData(false)
}
