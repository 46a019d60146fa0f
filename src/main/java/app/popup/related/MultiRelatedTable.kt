package app.popup.related

import com.esri.arcgisruntime.arcgisservices.RelationshipInfo
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import kotlinx.coroutines.CompletableDeferred

/**
 * One of several tables a relationship resolves to. Its count is completed in the background by
 * [loadRelatedCounts]; its records are the related features that belong to [relatedTable].
 */
class MultiRelatedTable(
    override val feature: ArcGISFeature,
    override val relationshipInfo: RelationshipInfo,
    override val relatedTable: ArcGISFeatureTable,
    private val count: CompletableDeferred<Long>
) : RelatedTable {

    /** A failed count query counts no records. */
    override suspend fun getCount(): Long = try {
        count.await()
    } catch (e: Exception) {
        0L
    }

    override suspend fun getRelatedFeatures(): List<ArcGISFeature> =
        queryRelated(feature, relationshipInfo).filter { it.featureTable == relatedTable }
            .filterIsInstance<ArcGISFeature>()
}

/**
 * Queries the features related to [feature] once and completes each table's pending count with the
 * number of those features in that table; a failed query completes them all with the failure.
 */
suspend fun loadRelatedCounts(
    feature: ArcGISFeature,
    relationshipInfo: RelationshipInfo,
    counts: Map<ArcGISFeatureTable, CompletableDeferred<Long>>
) {
    try {
        val related = queryRelated(feature, relationshipInfo)
        counts.forEach { (table, count) ->
            count.complete(related.count { it.featureTable == table }.toLong())
        }
    } catch (e: Exception) {
        counts.values.forEach { it.completeExceptionally(e) }
    }
}
