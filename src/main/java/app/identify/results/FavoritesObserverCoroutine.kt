/*
 * Collects the favorites flow into a FavoritesCollector, suspending run until that collection
 * ends.
 */
package app.identify.results

import kotlinx.coroutines.flow.merge

class FavoritesObserverCoroutine(private val viewModel: IdentifyResultListViewModel) {

    suspend fun run() {
        // keep the result list in sync with every favorites change
        merge(viewModel.favorites.addEventsFlow, viewModel.favorites.removeEventsFlow).collect(FavoritesCollector(viewModel))
    }
}
