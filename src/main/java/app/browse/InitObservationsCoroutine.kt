/*
 * Applies the search string on the default dispatcher, then restarts loading in the view model
 * once that work finishes.
 */
package app.browse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class InitObservationsCoroutine(
    private val viewModel: BrowseViewModel,
    private val searchString: String
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.Default) { enableObservations() }
        viewModel.restartLoading()
    }

    private suspend fun enableObservations() {
        // SetSearchStringCoroutine runs as a suspend lambda with receiver inside coroutineScope,
        // which waits for any children it launches.
        @Suppress("UNCHECKED_CAST")
        coroutineScope { (SetSearchStringCoroutine(viewModel, searchString, null) as suspend CoroutineScope.() -> Any?).invoke(this) }
    }
}
