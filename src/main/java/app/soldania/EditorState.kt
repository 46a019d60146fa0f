package app.soldania

import app.dialog.host.Result

/**
 * A utility network query run for a popup's feature (a trace, its contents or its containers);
 * the results screen runs it once and lists what it found.
 */
interface EditorState {
    suspend fun execute(): Result<TraceResult, Exception>
}
