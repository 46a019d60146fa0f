package app.linetrace

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.location.LocationSample
import app.map.MapViewModel
import app.soldania.EditorState
import app.trace.TraceOperation
import app.util.TraceParameters
import com.esri.arcgisruntime.UnitSystem
import com.esri.arcgisruntime.mapping.popup.Popup
import popupui.PopupHistory
import soldania.SoldaNiaResultsViewModel

/**
 * The line trace being set up, shared by the screens of the activity: its parameters and the
 * trace to run (set before the trace sheet opens), and what the popup that started it hands on to
 * the trace results screen.
 */
class LineTraceParamsViewModel : ViewModel() {
    val traceParameters = TraceParameters()

    @JvmField
    var traceOperation: TraceOperation? = null

    /** The popup of the feature the trace starts on. */
    var popup: Popup? = null

    /** The popup history of that popup, for the results screen's way back. */
    var mapDetails: PopupHistory? = null

    /** The distance and unit system the popup shows its values in. */
    var summary: LiveData<LocationSample?>? = null

    var unitSystem: LiveData<UnitSystem>? = null

    /** Binds a result's popup when the results screen opens one. */
    var resultsSource: SoldaNiaResultsViewModel.PopupBinder? = null

    /** The query the results screen runs: the trace, from the starting point chosen on the line. */
    val operationInfo: EditorState? get() = traceOperation?.operation

    /** The map the trace runs on. */
    fun detailsState(): MapViewModel? = traceOperation?.mapViewModel
}
