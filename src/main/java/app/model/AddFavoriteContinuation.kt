/*
 * Hands one favorite to the manager's add events, suspending while it is emitted.
 */
package app.model

class AddFavoriteContinuation(
    private val manager: FavoritesManager,
    private val item: FavoriteItem
) {
    suspend fun invoke() = manager.addEvents.emit(value = item)
}
