package app.linetrace

import androidx.lifecycle.ViewModel
import app.trace.TraceOperation
import app.util.TraceParameters

/**
 * The line trace being set up, shared by the screens of the activity: its parameters and the
 * trace to run (set before the trace sheet opens).
 */
class LineTraceParamsViewModel : ViewModel() {
    val traceParameters = TraceParameters()

    @JvmField
    var traceOperation: TraceOperation? = null
}
