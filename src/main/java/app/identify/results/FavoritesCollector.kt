/*
 * On each favorites emission, removes the first popup-kind item from the selected result's items
 * once that item has no features left.
 */
package app.identify.results

import app.identify.ContentType
import app.model.FavoriteItem
import kotlinx.coroutines.flow.FlowCollector

class FavoritesCollector(private val viewModel: IdentifyResultListViewModel) : FlowCollector<FavoriteItem> {
    override suspend fun emit(value: FavoriteItem) {
        // The emitted value is unused; each emission only rechecks the current selection, and a
        // null selection or item list does nothing.
        viewModel.mutableSelectedResult.value?.let { result ->

            result.results.value?.let { identifyItems ->
                identifyItems.firstOrNull {
                    it.kind == ContentType.PopupKind
                }?.let { popupItem ->
                    if (popupItem.result.count() == 0) {
                        // remove popup content that has no features left
                        val updatedItems = result.results.value?.toMutableList() ?: mutableListOf()
                        updatedItems.remove(popupItem)
                        result.mutableResults.value = updatedItems
                    }
                }
            }
        }
    }
}
