/*
 * Locates the given text-box item among the visible items, expands the group directly after it,
 * and posts an event to make that group's first non-skippable text-box item visible. Returns true
 * whenever such a following group exists, even if nothing gets focused; false when items are
 * unloaded, the reference is absent or last, or the next item isn't a group.
 */
package app.editing

import app.dialog.host.postEvent
import velmeza.VelmeZaGroupListItem
import velmeza.TextBoxListItemViewModel
import app.editing.EditViewModel.Companion.isSkippable

internal class ExpandGroupAfterItemReference(
    private val viewModel: EditFeatureViewModel
) : (TextBoxListItemViewModel) -> Boolean {
    override fun invoke(reference: TextBoxListItemViewModel): Boolean {
        viewModel.visibleItems.value?.let { items ->
            val index = items.indexOfFirst {
                // A group also matches when its first non-skippable child is the reference.
                it == reference || it is VelmeZaGroupListItem && it.itemsLiveData.value?.filterNot { item ->
                    isSkippable(
                        item
                    )
                }?.firstOrNull() == reference
            }
            // don't continue unless current reference is not last item
            if (index < 0 || items.size - 1 == index)
                return false
            // don't continue unless next item is group
            val group = items[index + 1] as? VelmeZaGroupListItem ?: return false
            // expand next group
            if (group.expandedState.value != true) {
                group.expandedState.value = true
            }
            // move focus to first item in the group
            group.itemsLiveData.value?.filterNot { isSkippable(it) }
                ?.firstOrNull()?.let { item ->
                    if (item is TextBoxListItemViewModel) {
                        viewModel.ensureItemVisible.postEvent(
                            EnsureItemIsVisibleInfo(item, true, true)
                        )
                    }
                }
            return true
        }
        return false
    }
}
