/*
 * Fetches the related features in the caller's context, then on the main thread publishes them as
 * a RelatedResult and clears the loading flag.
 */
package app.popup.related

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun reloadElementsCoroutine(viewModel: RelatedRecordsViewModel) {
    val relationship = viewModel.relatedRecord
    val relatedFeatures = relationship.getRelatedFeatures()

    val table = relationship.relatedTable
    // MutableLiveData.value may only be set on the main thread.
    withContext(Dispatchers.Main) {
        viewModel.liveRecords.value = RelatedResult(
            relationship.relationshipInfo,
            relationship.feature,
            relationship.feature.featureTable,
            table
        ).apply {
            records.addAll(relatedFeatures)
        }
        viewModel.loadingState.value = false
    }
}
