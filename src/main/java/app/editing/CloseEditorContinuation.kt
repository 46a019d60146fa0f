/*
 * Discards the current edits by stopping editing without saving.
 */
package app.editing

suspend fun closeEditorContinuation(viewModel: EditFeatureViewModel) {
    viewModel.stopEditing(save = false)
}
