package app.popup.related

import com.esri.arcgisruntime.arcgisservices.RelationshipInfo
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.data.RelatedQueryParameters
import solvadex.await

/**
 * A relationship that resolves to a single related table: the records are queried through the
 * relationship, and the count is the number of records found.
 */
class SingleRelatedTable(
    override val feature: ArcGISFeature,
    override val relationshipInfo: RelationshipInfo,
    override val relatedTable: ArcGISFeatureTable
) : RelatedTable {

    override suspend fun getCount(): Long = getRelatedFeatures().size.toLong()

    override suspend fun getRelatedFeatures(): List<ArcGISFeature> =
        queryRelated(feature, relationshipInfo).filterIsInstance<ArcGISFeature>()
}

/** The features related to [feature] through [relationshipInfo], over all related tables. */
internal suspend fun queryRelated(feature: ArcGISFeature, relationshipInfo: RelationshipInfo) =
    feature.featureTable.queryRelatedFeaturesAsync(feature, RelatedQueryParameters(relationshipInfo)).await()
        .flatMap { it.toList() }
