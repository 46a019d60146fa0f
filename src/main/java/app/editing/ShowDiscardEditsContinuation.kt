/*
 * Ends the current edit by calling stopEditing with false.
 */
package app.editing

internal suspend fun showDiscardEditsContinuation(viewModel: EditFeatureViewModel) {
    viewModel.stopEditing(false)
}
