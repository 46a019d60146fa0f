/*
 * Switches to Dispatchers.Default, then sets or clears the offline item's favorite flag through
 * the view model.
 */
package app.browse

import app.items.OfflineItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class FavoriteOptionLambda(private val viewModel: BrowseViewModel, private val offlineItem: OfflineItem, private val favorite: Boolean) {
    suspend operator fun invoke() = withContext(Dispatchers.Default) {
        viewModel.toggleFavorite(offlineItem, favorite)
    }
}
