/*
 * Checks one updatable item for a newer version and writes the outcome into that item's state. The
 * Function2 entry point lets the class run as a coroutine body. It wraps the suspend invoke() and
 * starts it in the caller's continuation, ignoring the scope. A TimedEntry success marks an update
 * as available and refreshes the item in the view model. A Placeholder success briefly marks the
 * item current, then resets it. A Failure shows a dialog and marks the check failed. Any other
 * result leaves the state unchanged.
 */
package app.browse

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import androidx.lifecycle.viewModelScope
import app.browse2.ListEntry
import app.browse2.UpdatableBrowseItem
import app.dialog.DialogRequest
import app.dialog.host.Result
import app.dialog.host.postEvent
import app.items.UpdatableItem.UpdateStateValue
import com.esri.fieldmaps.beta.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CheckForUpdateLambda(private val viewModel: BrowseViewModel, private val item: UpdatableBrowseItem<*>) : Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?> {
    /** The form the Java launchers build: the continuation is not used. */
    constructor(viewModel: BrowseViewModel, item: UpdatableBrowseItem<*>, continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel, item)

    /**
     * The return value is COROUTINE_SUSPENDED when the body suspends, or the finished result when
     * it completes without suspending.
     */
    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, continuation: kotlin.coroutines.Continuation<Unit>): Any? =
        suspend { invoke() }.startCoroutineUninterceptedOrReturn(continuation)

    suspend operator fun invoke() {
        // The check runs in the caller's context, and only the state changes below move to the
        // main thread.
        val response = item.checkForUpdate()
        withContext(Dispatchers.Main) {
            if (response is Result.Success) {
                val timedEntry = response.value
                if (timedEntry is ListEntry.TimedEntry) {
                    // sizeBytes receives the entry's timestamp, not a byte count.
                    item.getState().sizeBytes = timedEntry.timestamp
                    item.getState().isSelected = timedEntry.pinned
                    item.getState().checkedState.postValue(UpdateStateValue.UPDATE_AVAILABLE)
                    viewModel.updateItem(item)
                } else if (timedEntry is ListEntry.Placeholder) {
                    item.getState().sizeBytes = 0
                    item.getState().checkedState.postValue(UpdateStateValue.CURRENT)
                    // CURRENT is posted first, then after 500 ms this coroutine sets UNCHECKED.
                    // The reset is launched in viewModelScope, so it outlives this call but is
                    // cancelled when the view model is cleared.
                    viewModel.viewModelScope.launch {
                        delay(500)
                        item.getState().checkedState.value = UpdateStateValue.UNCHECKED
                    }
                }
            } else if (response is Result.Failure) {
                // On failure the dialog text comes from string resources, and sizeBytes is cleared
                // so no stale size remains.
                val dialogTitle = viewModel.context.getString(R.string.cannot_update_map_title)
                val dialogMessage = viewModel.context.getString(R.string.cannot_update_map_message)
                val dialogInfo = DialogRequest(dialogTitle, dialogMessage)
                viewModel.mutableDialog.postEvent(dialogInfo)
                item.getState().sizeBytes = 0
                item.getState().checkedState.postValue(UpdateStateValue.CHECK_FAILED)
            }
        }
    }
}
