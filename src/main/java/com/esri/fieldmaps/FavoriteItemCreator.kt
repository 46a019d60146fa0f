/*
 * Builds a favorite from a request point, stores it and opens its details. The point is projected
 * to WGS84 and the favorite filled from the request. It is then prepended to the user's stored
 * favorites, added to the manager's items and saved in the user's scope, and the markup is
 * refreshed.
 */
package com.esri.fieldmaps

import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.SpatialReferences
import app.model.FavoriteItem
import app.favorites.FavoriteItemInfo
import app.map.UnitFormatter
import app.util.toFavorite
import kotlinx.coroutines.launch

internal class FavoriteItemCreator(
    private val request: FavoriteItemInfo,
    private val mainFragment: MainFragment
) {
    suspend fun run() {
        // If projection does not yield a Point, the run ends with nothing stored.
        val geom = GeometryEngine.project(request.point, SpatialReferences.getWgs84()) as? Point ?: return
        val context = mainFragment.requireContext()
        val newFav = FavoriteItem().apply {
            name.value = request.name
            location.value = geom
            // Missing coordinates or address are stored as empty strings instead of null.
            addressResult.value = request.coordinates ?: ""
            address.value = request.address ?: ""
            graphic.setGeometry(geom)
            reverseGeocode(mainFragment.featureViewModel.locatorTask)
            applyGeocodedAddress(geocode = { value: Point ->
                UnitFormatter.formatGeometryNoPoint(
                    value,
                    mainFragment.featureViewModel.mapView?.spatialReference,
                    mainFragment.featureViewModel.coordinateFormat,
                    context
                )
            })
        }
        val favoritesManager = mainFragment.featureViewModel.favoritesManager
        val user = favoritesManager.user
        // The new favorite goes to the front of the stored list.
        user.userSettings.setFavorites(listOf(newFav.toFavorite()) + user.userSettings.getFavorites())
        favoritesManager.items.add(newFav)
        // Saving is launched in the user's scope and not awaited, so the details can open before
        // the save finishes.
        user.scope.launch { favoritesManager.saveFavorite(newFav) }
        mainFragment.featureViewModel.refreshMarkup()
        mainFragment.openFavoriteDetails(newFav)
    }
}
