/*
 * Waits half a second, then sets the item's validation error to PopupStepIndicator's default
 * steps.
 */
package velmeza

import kotlinx.coroutines.delay

class ReadOnlyListItemEvaluationJob(
    private val current: ReadOnlyListItem
) {

    suspend fun evaluate() {
        delay(500L)
        current.validationError.value = PopupStepIndicator.defaultSteps
    }
}
