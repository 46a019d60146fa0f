/*
 * Supplies the features related to one feature through one relationship. The first load uses a
 * query the caller has already started, and later loads query the feature's own table. Loaded
 * features stay cached until getRelatedFeatures hands them out.
 */
package app.popup.related

import com.esri.arcgisruntime.arcgisservices.RelationshipInfo
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.data.RelatedFeatureQueryResult
import solvadex.queryRelatedFeaturesAllAttributes
import app.map.getArcGISFeatures
import app.map.toRelatedQueryParameters
import app.util.getOrNull
import kotlinx.coroutines.Deferred

class MultiInstanceRelationship(
    override val feature: ArcGISFeature,
    override val relationshipInfo: RelationshipInfo,
    override val relatedTable: ArcGISFeatureTable,
    deferred: Deferred<RelatedFeatureQueryResult>
) : RelatedTable {

    /**
     * Set to null after it is awaited, so the query passed in is used only once.
     */
    private var queryResult: Deferred<RelatedFeatureQueryResult>? = deferred
    private var relatedFeatures: List<ArcGISFeature>? = null

    override suspend fun getCount(): Long {
        updateResults()
        // Loads and caches without using up the list, so after a count of 3 the next
        // getRelatedFeatures returns those same 3 without querying again.
        return relatedFeatures?.size?.toLong() ?: 0
    }

    // The loaded features are handed out once; a later call queries again.
    override suspend fun getRelatedFeatures(): List<ArcGISFeature> {
        updateResults()
        val result = relatedFeatures ?: emptyList()
        relatedFeatures = null
        return result
    }

    private suspend fun updateResults() {
        // A pending query passed in at construction takes precedence over a new query
        val query = queryResult
        if (query != null) {
            val result = query.await()
            queryResult = null
            // A null query result is stored as an empty list.
            relatedFeatures = if (result != null) result.getArcGISFeatures() else emptyList()

            return
        }


        // A list cached by an earlier getCount is reused as it is.
        if (relatedFeatures != null) return

        val owner = feature.featureTable
        val params = toRelatedQueryParameters()
        val relatedQueryResults = owner.queryRelatedFeaturesAllAttributes(feature, params).getOrNull()
        // The query returns results for each related table, and only the entry for relatedTable is
        // kept; a failed query or no match gives an empty list.
        relatedFeatures = relatedQueryResults?.firstOrNull { it.relatedTable == relatedTable }?.getArcGISFeatures() ?: emptyList()
    }
}
