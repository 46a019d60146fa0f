package app.popup.related

import com.esri.arcgisruntime.arcgisservices.RelationshipRole
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.data.RelatedQueryParameters
import solvadex.await

/**
 * Deletes the records related to [feature] before the feature itself is deleted. With
 * [Mode.Cascade] the records on the destination side of each relationship whose origin is the
 * feature's table go; [recursive] also deletes their own related records first.
 */
class RelatedDeleteTask(
    private val feature: Feature,
    private val mode: Mode,
    private val recursive: Boolean
) {
    enum class Mode { Cascade, None }

    /** The records deleted from one related table. */
    class Deleted(val table: ArcGISFeatureTable, val deletedFeatures: List<Feature>)

    /** Deletes the related records; gives what was deleted, table by table. */
    suspend fun delete(): List<Deleted> {
        if (mode != Mode.Cascade) return emptyList()
        return deleteRelated(feature as? ArcGISFeature ?: return emptyList())
    }

    private suspend fun deleteRelated(origin: ArcGISFeature): List<Deleted> {
        val table = origin.featureTable as? ArcGISFeatureTable ?: return emptyList()
        val relationships = table.layerInfo?.relationshipInfos.orEmpty()
            .filter { it.role == RelationshipRole.ORIGIN }
        val deleted = mutableListOf<Deleted>()
        for (relationship in relationships) {
            val results = table.queryRelatedFeaturesAsync(origin, RelatedQueryParameters(relationship)).await()
            val related = results.flatMap { it.toList() }
            if (related.isEmpty()) continue
            if (recursive) {
                related.filterIsInstance<ArcGISFeature>().forEach { deleted += deleteRelated(it) }
            }
            val relatedTable = related.first().featureTable as? ArcGISFeatureTable ?: continue
            relatedTable.deleteFeaturesAsync(related).await()
            deleted += Deleted(relatedTable, related)
        }
        return deleted
    }
}
