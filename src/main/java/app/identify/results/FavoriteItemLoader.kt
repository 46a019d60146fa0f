package app.identify.results

import app.model.FavoriteItem
import kotlinx.coroutines.CoroutineScope

/**
 * Fills in the address of a favorite shown among the identify results, from the open map's
 * locator (nothing happens without one).
 */
class FavoriteItemLoader(
    private val item: FavoriteItem,
    private val viewModel: IdentifyResultListViewModel,
) : suspend (CoroutineScope) -> Unit {
    /** The form the Java caller uses (a coroutine body with its completion, always null there). */
    constructor(
        item: FavoriteItem,
        viewModel: IdentifyResultListViewModel,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    ) : this(item, viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        GeocodeFavoriteSection(item, viewModel).run()
    }
}
