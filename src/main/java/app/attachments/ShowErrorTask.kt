/*
 * After 2.5 seconds, replaces the title with the error and restores download state.
 */
package app.attachments

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal fun AttachmentItem.showError(error: String) {
    coroutineScope.launch {
        delay(2500)
        titleText.value = error
        quickLookState.value = false
        loadedState.value = true
    }
}
