/*
 * Loads the favorites list: loadItems subscribes once to tracked-item state changes, then reloads
 * the favorite cache on a background coroutine before ending the loading state.
 */
package app.browse.datasources

import app.browse.reloadFavoriteCache
import androidx.lifecycle.asFlow
import app.browse.TrackingItemsHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FavoritesDataSource(private val name: String) : LoadingDataSource() {
    private var loaded = false

    override fun getName() = name

    override fun loadItems() {
        loading.value = true

        // The flag stops repeated loadItems calls from adding another collector; it is set even
        // when no scope exists.
        if (!loaded) {
            callback?.scope?.let { scope ->
                scope.launch { TrackingItemsHolder.trackedItemsLiveData.asFlow().collect { setItems(TrackingItemsHolder.trackedItems.toList()) } }
            }
            loaded = true
        }

        callback?.scope?.launch(Dispatchers.Default) {
            reloadFavoriteCache()

            finishLoading()
        }
    }
}
