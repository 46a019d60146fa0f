package app.browse.datasources

import app.items.OfflineItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * One section of a browse list: the items it loads, whether it is loading, and its titles (one for
 * the full list, one for filtered results). The browse view model is its callback: it gets told
 * when the items change and when a load has finished, and lends its scope for the loading work.
 */
abstract class LoadingDataSource {
    interface Callback {
        val scope: CoroutineScope

        fun onDataChanged(dataSource: LoadingDataSource)

        fun onLoadFinished(dataSource: LoadingDataSource)
    }

    @JvmField
    var callback: Callback? = null

    /** True while a load is under way. */
    val loading = MutableStateFlow(false)

    val isLoading: StateFlow<Boolean>
        get() = loading

    /** The running load; a new load cancels it. */
    var job: Job? = null

    /** Every item the source holds. */
    @JvmField
    var allItems: List<OfflineItem> = emptyList()

    val items: List<OfflineItem>
        get() = allItems

    /** The section title of the full list. */
    abstract fun getName(): String

    fun allTitle(): String = getName()

    /** The section title while a filter text is set. */
    open fun filteredTitle(): String = getName()

    /** The items a filter text is matched against. */
    open fun filteredItems(): List<OfflineItem> = allItems

    /** The section order; null sorts by title. */
    open fun comparator(): Comparator<OfflineItem>? = null

    abstract fun loadItems()

    fun load() {
        loadItems()
    }

    fun setItems(items: List<OfflineItem>) {
        allItems = items
        // Sources load on other threads; the view model hears of the change on its own (main) one.
        val callback = callback ?: return
        callback.scope.launch { callback.onDataChanged(this@LoadingDataSource) }
    }

    fun finishLoading() {
        loading.value = false
        callback?.onLoadFinished(this)
    }

    /** Whether the item is one of the source's, so the list marks it when it is the open map. */
    open fun matchesItem(dataItem: OfflineItem): Boolean = allItems.any { it.isSameItem(dataItem) }
}

/** A source that runs the filter text as its own query instead of being filtered by title. */
interface SearchableSource {
    fun setSearchString(searchString: String)
}

/** A source that loads its next page when the list shows its last items. */
interface PagedOnDemandSource
