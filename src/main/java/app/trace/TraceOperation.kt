package app.trace

import app.map.MapViewModel
import app.soldania.SoldaNiaTraceOperation

/**
 * A line trace to run: the utility network trace of a popup's line feature ([operation], its name
 * the named trace configuration it follows), on the map it was started from.
 */
class TraceOperation(@JvmField val operation: SoldaNiaTraceOperation, @JvmField val mapViewModel: MapViewModel) {
    val name: String get() = operation.traceName
}
