package app.popup.coroutines

import androidx.lifecycle.asFlow
import app.popup.related.RelatedRecord
import kotlinx.coroutines.flow.first

/**
 * Wait for the related record properties to load, then call `buildDetailItems`.
 *
 * @param relatedRecords records for which properties will be loaded
 * @param viewModel PopupDetailsViewModel on which buildDetailItems will be called
 */
suspend fun LoadRelatedSectionCoroutine(
    relatedRecords: List<RelatedRecord>,
    viewModel: PopupDetailsViewModel
) {
    // Records are awaited one at a time, each until its propertiesLoaded emits true. An empty list
    // builds immediately.
    for (relatedRecord in relatedRecords) {
        relatedRecord.propertiesLoaded.asFlow().first { it }
    }
    viewModel.buildDetailItems()
}
