package app.browse2

import android.content.Context
import app.dialog.host.BaseItemViewModel
import app.dialog.host.Result
import app.items.OfflineItem
import kotlinx.coroutines.CoroutineScope

/**
 * The browse rows' image load, declared in Kotlin so the Kotlin rows can override it as a suspend
 * function: [BrowseItem] holds its body.
 */
abstract class BrowseItemLoads(context: Context, scope: CoroutineScope) : BaseItemViewModel(context, scope) {
    open suspend fun loadImage() {}
}

/**
 * The item load of the rows that hold downloadable content ([BrowseItemBase] and below), declared
 * in Kotlin so the Kotlin rows can override it as a suspend function.
 */
abstract class ItemLoadingBrowseItem<T : OfflineItem>(context: Context, dataItem: OfflineItem, scope: CoroutineScope) :
    BrowseItem<T>(context, dataItem, scope) {
    abstract suspend fun loadItems(): Result<Unit, BrowseItemException>
}
