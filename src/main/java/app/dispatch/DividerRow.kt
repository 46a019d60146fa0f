package app.dispatch

/**
 * A list row drawn as a divider between sections. Its [StateCallback] is told each new value of
 * the LiveData it observes (through LiveDataObserver kind 0).
 */
class DividerRow {
    fun interface StateCallback {
        fun onStateChanged(state: Any?)
    }
}
