package solvadex

import app.dialog.host.Result
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.data.FeatureTable
import com.esri.arcgisruntime.data.QueryParameters
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.tasks.geocode.LocatorTask
import java.util.UUID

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

/** The feature's global id: the attribute its table names as global id field, if any. */
val ArcGISFeature.globalId: UUID?
    get() {
        val field = (featureTable as? ArcGISFeatureTable)?.globalIdField
        if (field.isNullOrEmpty()) return null
        return when (val value = attributes[field]) {
            is UUID -> value
            is String -> runCatching { UUID.fromString(value.trim('{', '}')) }.getOrNull()
            else -> null
        }
    }

/** The address label of the first place the locator finds at [point], or null when it finds none. */
suspend fun LocatorTask.reverseGeocode(point: Point): String? =
    reverseGeocodeAsync(point).await().firstOrNull()?.label
