/*
 * Counts the target table's records. When there is exactly one, it is loaded and stored as
 * relatedFeature.
 */
package app.popup.related

import com.esri.arcgisruntime.data.ArcGISFeature
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RelatedRecordItemLoader(private val target: RelatedRecord) {
    suspend fun load() {
        val table = target.relatedTable
        val recordCount = table.getCount()
        if (recordCount == 1L) {
            val firstOrNull = table.getRelatedFeatures().firstOrNull()
            target.feature = firstOrNull as ArcGISFeature?
        }
        // The count is published on Main, and loadingLive is set only after the fetch.
        withContext(Dispatchers.Main) {
            target.count.setValue(recordCount)
            target.propertiesLoaded.setValue(true)
        }
    }
}
