/*
 * Runs RemoveMapCoroutine for the item on Dispatchers.Default and suspends until removal finishes.
 */
package app.browse

import app.browse2.BrowseItemBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class RemoveConfirmationLambda(private val viewModel: BrowseViewModel, private val item: BrowseItemBase<*>) {
    suspend operator fun invoke() = withContext(Dispatchers.Default) {
        RemoveMapCoroutine(viewModel, item).invoke()
    }
}
