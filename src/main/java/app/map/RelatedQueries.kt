package app.map

import app.popup.related.RelatedTable
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.RelatedFeatureQueryResult
import com.esri.arcgisruntime.data.RelatedQueryParameters

/** The related features of the query result that are ArcGIS features (MapUtils.getRelatedFeatures as an extension). */
fun RelatedFeatureQueryResult.getArcGISFeatures(): List<ArcGISFeature> = MapUtils.getRelatedFeatures(this)

/** The query parameters of the related table's relationship, with its popup's sort order. */
fun RelatedTable.toRelatedQueryParameters(): RelatedQueryParameters = MapUtils.getRelatedQueryParameters(feature, relationshipInfo)
