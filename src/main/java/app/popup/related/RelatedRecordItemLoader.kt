/*
 * Counts the target table's records. When there is exactly one, it is loaded and stored as
 * relatedFeature.
 */
package app.popup.related

import com.esri.arcgisruntime.data.ArcGISFeature
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RelatedRecordItemLoader(private val target: RelatedRecordItem) {
    suspend fun load() {
        val table = target.table
        val recordCount = table.countRecords()
        if (recordCount == 1L) {
            val firstOrNull = table.loadFeatures().firstOrNull()
            target.relatedFeature = firstOrNull as ArcGISFeature?
        }
        // The count is published on Main, and loadingLive is set only after the fetch.
        withContext(Dispatchers.Main) {
            target.durationLive.setValue(recordCount)
            target.loadingLive.setValue(true)
        }
    }
}
