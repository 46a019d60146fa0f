package app.map

import kotlinx.coroutines.withContext

/**
 * Loads a thumbnail for the item of the current map when it has no thumbnail data yet.
 */
suspend fun MapViewModel.initializeNewMap() {
    // what are we changing?
    val item = mapView2?.map?.item ?: return
    // Skips the load when the item already has thumbnail data.
    if (item.thumbnailData != null) return     // already has thumbnail data
    withContext(dispatcher) {
        loadThumbnail(item)
    }
}
