package app.model

import app.util.toFavorite
import com.esri.account.User
import com.esri.arcgisruntime.mapping.GeoElement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class FavoritesManager(
        val user: User
) {
    private val favorites: ArrayList<FavoriteItem> = arrayListOf()

    private val removeEvents = MutableSharedFlow<FavoriteItem>()
    val removeEventsFlow = removeEvents
    val addEvents = MutableSharedFlow<FavoriteItem>()
    val addEventsFlow = addEvents

    /**
     * Loading runs later on Main, so favorites may be empty until then.
     */
    init {
        user.scope.launch(Dispatchers.Main) {
            // load the favorites saved in the user settings
            val initFavorites: List<FavoriteItem> = user.userSettings.getFavorites()
                    .map { favorite ->
                        FavoriteItem().apply {
                            name.value = favorite.name
                            location.value = favorite.location.toPoint()
                            graphic.geometry = favorite.location.toPoint()
                        }
                    }
            // A favorite added before this load is already in the list: it is not added twice.
            favorites.addAll(initFavorites.filter { loaded -> favorites.none { it.toFavorite() == loaded.toFavorite() } })
        }
    }

    /**
     * This returns a copy, so callers cannot change the internal list.
     */
    fun getFavoriteItems() = favorites.toList()

    /** The favorites themselves, for adding one that is already in the user's settings. */
    val items: MutableList<FavoriteItem> get() = favorites

    /** Announces a favorite added to the user's settings, for the screens that list them. */
    suspend fun saveFavorite(item: FavoriteItem) {
        addEvents.emit(item)
    }

    fun findFavoriteItem(control: GeoElement): FavoriteItem? = getFavoriteItems()
            .find { favoriteItem -> favoriteItem.graphic == control }

    /**
     * This does nothing for unknown items. The settings entry is removed by equality with
     * toFavorite().
     */
    fun removeFavorite(favoriteItem: FavoriteItem) {
        if (favorites.contains(favoriteItem)) {
            user.userSettings.setFavorites(user.userSettings.getFavorites() - favoriteItem.toFavorite())
            favorites.remove(favoriteItem)
            // emit suspends, so it runs in the user scope.
            user.scope.launch {
                removeEvents.emit(favoriteItem)
            }
        }
    }
}
