/*
 * Collects the favorites flow into a FavoritesCollector, suspending run until that collection
 * ends.
 */
package app.identify.results

class FavoritesObserverCoroutine(private val viewModel: IdentifyResultListViewModel) {

    suspend fun run() {
        // keep the result list in sync with every favorites change
        viewModel.favoritesManager.favorites.collect(FavoritesCollector(viewModel))
    }
}
