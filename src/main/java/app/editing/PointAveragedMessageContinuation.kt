/*
 * Leaves the point-averaged message set for one second, then clears it.
 */
package app.editing

import kotlinx.coroutines.delay

suspend fun pointAveragedMessageContinuation(viewModel: EditFeatureViewModel) {
    delay(1_000)
    viewModel.mapViewModel.pointAveragedMessage.value = null
}
