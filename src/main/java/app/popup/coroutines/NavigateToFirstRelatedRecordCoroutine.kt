package app.popup.coroutines

import app.popup.related.RelatedRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Opens the single related record of [record] whose feature was not loaded yet: the first related
 * feature is fetched (off the main thread, where the caller launches this) and the details then
 * move to it on the main thread. A table without related features leaves the details as they are.
 */
class NavigateToFirstRelatedRecordCoroutine(
    private val record: RelatedRecord,
    private val fragment: PopupDetailsFragment,
) : suspend (CoroutineScope) -> Unit {
    /** The form the Java caller uses (a coroutine body with its completion, always null there). */
    constructor(
        record: RelatedRecord,
        fragment: PopupDetailsFragment,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    ) : this(record, fragment)

    override suspend fun invoke(scope: CoroutineScope) {
        val feature = record.relatedTable.getRelatedFeatures().firstOrNull() ?: return
        withContext(Dispatchers.Main) {
            fragment.navigateToFeature(feature)
        }
    }
}
