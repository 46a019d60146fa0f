package app.editing

import velmeza.AttributePopupField
import velmeza.ChangeType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Coroutine for when [attributePopupField].[sharedEvents] receive [ChangeType.Modified].
 */
internal suspend fun EditFeatureViewModel.observeAttributeChanges(
    attributePopupField: AttributePopupField,
    scope: CoroutineScope
) {
    // register change-listener
    attributePopupField.sharedEvents.collect { editState ->
        if (editState != ChangeType.Modified) return@collect
        // update field-groups and check that references have values
        attributePopupField.fieldGroups.let { groups ->
            updateFieldGroupVisibility(groups)
            checkReferencedValues(attributePopupField)
            // restart evaluation and update
            evaluationJob?.cancel()
            // The previous evaluation is cancelled so a stale result cannot overwrite a newer
            // edit. Launching in scope keeps collection unblocked.
            evaluationJob = scope.launch {
                evaluateExpressionsAndUpdateUI(selectedAttributeItems)
            }
        }
    }
}
