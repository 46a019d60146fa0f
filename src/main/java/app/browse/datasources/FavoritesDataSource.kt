/*
 * Loads the favorites list: loadItems subscribes once to tracked-item state changes, then reloads
 * the favorite cache on a background coroutine before ending the loading state.
 */
package app.browse.datasources

import app.browse.ReloadFavoriteCacheCoroutine
import app.browse.TrackingItemsHolder
import app.map.launchLiveDataCollection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FavoritesDataSource(private val name: String) : LoadingDataSource() {
    private var loaded = false

    override fun getName() = name

    override fun loadItems() {
        loading.value = true

        // The flag stops repeated loadItems calls from adding another collector; it is set even
        // when no scope exists.
        if (!loaded) {
            scopeHolder?.scope?.let { scope ->
                launchLiveDataCollection(TrackingItemsHolder.trackedItemsState, scope) { appendTrackedItems() }
            }
            loaded = true
        }

        scopeHolder?.scope?.launch(Dispatchers.Default) {
            val gpsTrackedItems = TrackingItemsHolder.trackedItems
            withContext(Dispatchers.Default, ReloadFavoriteCacheCoroutine())

            finishLoading()
        }
    }
}
