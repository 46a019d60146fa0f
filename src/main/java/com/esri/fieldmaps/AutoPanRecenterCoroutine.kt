package com.esri.fieldmaps

import kotlinx.coroutines.flow.first

/**
 * Suspends until the auto-pan recenter flag becomes true.
 */
class AutoPanRecenterCoroutine(
    private val viewModel: MainViewModel,
) {
    suspend fun run() {
        // Completes on the first true value; a flow ending without one throws.
        viewModel.autoPanRecenterFlow.first { it }
    }
}
