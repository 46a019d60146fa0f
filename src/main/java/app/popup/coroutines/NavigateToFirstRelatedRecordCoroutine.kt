package app.popup.coroutines

import app.popup.related.RelatedRecord
import com.esri.arcgisruntime.data.ArcGISFeature
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Show the related record in the current details view.
 */
suspend fun NavigateToFirstRelatedRecordCoroutine(
    relatedRecord: RelatedRecord,
    fragment: PopupDetailsFragment
) {
    // Only the first fetched feature is shown. No results means nothing happens.
    relatedRecord.relatedTable.getRelatedFeatures().firstOrNull()?.let { feature ->
        withContext(Dispatchers.Main) {
            // The cast throws if the feature is not an ArcGISFeature. The call runs on Main
            // because it updates the view.
            fragment.navigateToFeature(feature as ArcGISFeature)
        }
    }
}
