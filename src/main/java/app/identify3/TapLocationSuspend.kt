package app.identify3

import android.graphics.Point
import app.identify.IdentifyCollector
import app.identify.IdentifyState
import app.tracks.TrackIdentifyResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * Started when the dropped pin is shown: identifies what lies under the pin's screen point, hands
 * the results to the pin's result screen (none when nothing was found) and clears loading.
 */
class TapLocationSuspend(
    private val viewModel: IdentifyViewModel,
    private val screenPoint: Point,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        (scope as CoroutineScope).launch {
            viewModel.mainViewModel.identifyAt(screenPoint) { state ->
                viewModel.resultSegue.selection.postValue(
                    when (state) {
                        is IdentifyState.Found -> IdentifyCollector().apply { mutableResults.postValue(listOf(state.result)) }
                        is IdentifyState.Cancelled -> state.result
                        is IdentifyState.Timeout -> state.result
                        IdentifyState.Empty -> null
                    }
                )
                // A track point under the pin is shown as the pin's selected graphic.
                val items = when (state) {
                    is IdentifyState.Found -> listOf(state.result)
                    is IdentifyState.Cancelled -> state.result.results.value.orEmpty()
                    is IdentifyState.Timeout -> state.result.results.value.orEmpty()
                    IdentifyState.Empty -> emptyList()
                }
                items.map { it.result }.filterIsInstance<TrackIdentifyResult>().firstOrNull()?.let { TrackLayerResultHandler(viewModel).invoke(it) }
                viewModel.loadingState.postValue(false)
            }
        }
        return Unit
    }
}
