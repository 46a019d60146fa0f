package app.popup.related

import com.esri.arcgisruntime.arcgisservices.RelationshipInfo
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.ArcGISFeatureTable

/**
 * One related table of a feature through one relationship: the popup's related section lists one
 * row per related table, with the number of records and the records themselves.
 */
interface RelatedTable {
    /** The feature whose related records these are. */
    val feature: ArcGISFeature

    val relationshipInfo: RelationshipInfo

    /** The table holding the related records. */
    val relatedTable: ArcGISFeatureTable

    /** The table holding the related records, as the map utilities name it. */
    val featureTable: ArcGISFeatureTable
        get() = relatedTable

    /** How many records of [relatedTable] relate to [feature]. */
    suspend fun getCount(): Long

    /** The records of [relatedTable] related to [feature]. */
    suspend fun getRelatedFeatures(): List<ArcGISFeature>
}
