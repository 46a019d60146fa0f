/*
 * Gets the map host's locator task, then passes it to the favorite's updateAddress.
 */
package app.identify.results

import app.model.FavoriteItem

class GeocodeFavoriteSection(private val geocoder: FavoriteItem, private val viewModel: IdentifyResultListViewModel) {
    suspend fun run() {
        val locatorTask = viewModel.mapHost.locatorTask ?: return
        geocoder.updateAddress(locatorTask)
    }
}
