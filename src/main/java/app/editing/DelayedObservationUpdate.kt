/*
 * Applies an attribute's edited value to the fragment 150 ms later; the launcher lets Java code
 * start this in a scope it owns.
 */
package app.editing

import velmeza.AttributeListItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun delayedObservationUpdate(fragment: BaseEditFragment<EditViewModel>, attribute: AttributeListItem, info: EnsureItemIsVisibleInfo) {
    // Cancelling the scope during this wait skips the apply entirely.
    delay(150)
    fragment.applyEditedValue(attribute.item.key, info.requestFocus)
}

/** Runs [delayedObservationUpdate] in [scope] (for the Java fragment). */
fun launchDelayedObservationUpdate(
    scope: kotlinx.coroutines.CoroutineScope,
    fragment: BaseEditFragment<EditViewModel>,
    attribute: AttributeListItem,
    info: EnsureItemIsVisibleInfo
) = scope.launch { delayedObservationUpdate(fragment, attribute, info) }
