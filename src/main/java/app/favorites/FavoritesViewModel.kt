/*
 * Backs the favorites list. loadFavorites reads the current user's favorites and registers this
 * view model as each item's listener. It fills in address formatting and a distance summary,
 * starts a reverse geocode per item, then publishes the list and the loaded flag. showEmptyState
 * is derived from those two values. Item callbacks are turned into events. The factory builds the
 * view model from a FavoriteActionsViewModel's mainViewModel and then resets that object's
 * selection fields.
 */
package app.favorites

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.dialog.host.Event
import app.dialog.host.postEvent
import app.location.AppGlobals
import app.map.UnitFormatter
import app.map.formatDistance
import app.model.FavoriteItem
import app.session2.SessionManager
import com.esri.fieldmaps.MainViewModel
import kotlinx.coroutines.launch

class FavoritesViewModel (
    application: Application,
    val mapFragment: MainViewModel) : AndroidViewModel(application), FavoriteItem.Listener {

    /**
     * Both lines throw at construction if SessionManager.user is null.
     */
    val userSettings = requireNotNull(SessionManager.user).userSettings
    val favoritesRepository = requireNotNull(SessionManager.user).favoritesManager

    val favoriteItems = MutableLiveData(emptyList<FavoriteItem>())
    @JvmField
    val favoriteItemsData = favoriteItems
    val loaded = MutableLiveData(false)
    val loadedData = loaded

    /**
     * A change to either source re-runs isListEmpty, so before loadFavorites the empty state stays
     * false.
     */
    val showEmptyState = MediatorLiveData<Boolean>().apply {
        addSource(loadedData) { value = isListEmpty(this@FavoritesViewModel) }
        addSource(favoriteItemsData) { value = isListEmpty(this@FavoritesViewModel) }
    }
    fun loadFavorites () {

        // favoriteItems.value and loaded.value are set directly, so this must be called on the
        // main thread.
        favoritesRepository.getFavoriteItems().apply {
            forEach {
                it.listener = this@FavoritesViewModel
                it.applyGeocodedAddress { point ->
                    UnitFormatter.formatGeometryNoPoint(
                        point,
                        mapFragment.mapView2?.spatialReference,
                        userSettings,
                        getApplication<Application>().applicationContext)
                }
                it.summary.value = formatDistance(
                    getApplication<Application>().applicationContext.resources,
                    AppGlobals.mutableState.value,
                    it.location.value,
                    userSettings.unitSystem)
                // Each item geocodes in its own coroutine, cancelled when the view model is
                // cleared. Results arrive after the list is already published.
                viewModelScope.launch {
                    it.reverseGeocode(mapFragment.locatorTask)
                }
            }
            // asReversed is a reversed view of the returned list, so display order is the
            // repository's order backwards. The list is set before loaded, so the mediator reports
            // empty only on the second update.
            favoriteItems.value = this.asReversed()
            loaded.value = true
        }

    }

    @JvmField
    val itemClickEvents = MutableLiveData<Event<FavoriteItem?>>()
    val itemClickEvent = itemClickEvents
    /**
     * An address change is reported through itemClickEvents, carrying the changed item.
     */
    override fun onAddressChanged(favoriteItem: FavoriteItem) {
        itemClickEvents.postEvent(favoriteItem)
    }

    @JvmField
    val favoriteSelectedEvents = MutableLiveData<Event<FavoriteItem?>>()
    val favoriteSelectedEvent = favoriteSelectedEvents
    /**
     * A removal is reported through favoriteSelectedEvents.
     */
    override fun onItemRemoved(favoriteItem: FavoriteItem) {
        favoriteSelectedEvents.postEvent(favoriteItem)
    }

    class ViewModelFactory(
        private val application: Application,
        private val favoritesSegue: FavoriteActionsViewModel) :
        ViewModelProvider.Factory {

        /**
         * checkNotNull throws IllegalStateException if mainViewModel is already null. Because the
         * apply block clears it, a second create on the same favoritesSegue fails unless
         * mainViewModel is set again. The result is cast to T whatever modelClass was requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =

            FavoritesViewModel(application, checkNotNull(favoritesSegue.mainViewModel)).apply {
                favoritesSegue.selectedFavorite = null
                favoritesSegue.mainViewModel = null
                favoritesSegue.isSelected = false
            } as T

    }

    companion object {
        /**
         * Returns true only when loaded is exactly true and the list is non-null with size 0; a
         * null list gives false.
         */
        @JvmStatic
        fun isListEmpty(viewModel: FavoritesViewModel) : Boolean =
            viewModel.loadedData.value == true &&
                    viewModel.favoriteItemsData.value?.size == 0
    }

}
