package solvadex

import app.dialog.host.Result
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.data.FeatureTable
import com.esri.arcgisruntime.data.QueryParameters

/** The feature's object id, or null when it has none yet (not stored in its table). */
fun Feature.objectId(): Long? = FeatureUtils.getObjectId(this)

fun Feature.hasObjectId(): Boolean = objectId() != null

/** The feature is stored in its table (it has an object id). */
fun Feature.existsInTable(): Boolean = hasObjectId()

/** A feature not yet added to its table. */
val ArcGISFeature.isNewFeature: Boolean get() = !hasObjectId()

@JvmName("isNewFeatureOf")
fun isNewFeature(feature: ArcGISFeature): Boolean = feature.isNewFeature

/** The features of this table that match [parameters], as a list. */
suspend fun FeatureTable.queryFeaturesResult(parameters: QueryParameters): Result<List<Feature>, Exception> =
    when (val result = queryFeatures(parameters)) {
        is Result.Success -> Result.Success(result.value.toList())
        is Result.Failure -> Result.Failure(result.exception)
    }
