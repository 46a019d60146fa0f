package com.esri.fieldmaps

/**
 * Runs the optional action of the tracks alert dialog.
 */
class TracksAlertDialogCoroutine(
    private val action: (suspend () -> Unit)?,
) {
    suspend fun run() {
        // A null action makes this a no-op; the action runs in the caller's coroutine.
        action?.invoke()
    }
}
