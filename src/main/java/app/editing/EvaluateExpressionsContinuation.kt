/*
 * Starts expression evaluation for each eligible field on the main thread, then asks the editor
 * for an overall change status and refreshes every item's validation with it. An exception from
 * the editor or the refresh yields ChangeStatus.Cancelled.
 */
package app.editing

import velmeza.ChangeStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun evaluateExpressionsContinuation(viewModel: EditFeatureViewModel): ChangeStatus {
    viewModel.getActiveSectionItems().let { items ->
        // Evaluate fields with expressions
        withContext(Dispatchers.Main) {
            // A null item list skips both loops, but the editor is still evaluated.
            items?.forEach { item ->
                item.valueState.let { value ->
                    if (!value.evaluator.accepts(value.value)) {
                        return@forEach
                    }
                }
                // Skip this field if there is an active validation error
                if (item.validationErrorSource.value != null) return@forEach
                // Evaluate the expression if not already running
                item.job?.let { existingJob ->
                    if (existingJob.isActive) return@forEach
                }
                // The job is stored on the item so a later call sees it running and skips it; it
                // is not awaited before the editor evaluates.
                item.job = item.coroutineScope.launch {
                    item.evaluateItem()
                }
            }
        }
        val changeStatus = try {
            viewModel.velmeZa.editor?.evaluate() ?: ChangeStatus.NoChanges
        } catch (e: Exception) {
            return ChangeStatus.Cancelled
        }
        try {
            // Only NoChanges or Cancelled refresh items as valid; any other status passes false.
            val isFormValid = (changeStatus == ChangeStatus.NoChanges ||
                    changeStatus == ChangeStatus.Cancelled)
            withContext(Dispatchers.Main) {
                items?.forEach { item ->
                    item.refreshValidation(isFormValid)
                }
            }
        } catch (e: Exception) {
            return ChangeStatus.Cancelled
        }
        return changeStatus
    }
}
