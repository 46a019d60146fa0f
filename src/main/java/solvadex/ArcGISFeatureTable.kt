/*
 * Extension helpers for ArcGISFeatureTable. The suspend functions wait on the runtime's
 * future-based async calls through AsyncHelper.await and return Result.Success with the value, or
 * Result.Failure with any other Exception. The non-suspend helpers look up feature templates, the
 * service URL, subtype layers and field names. No state is kept between calls.
 */
package solvadex

import app.dialog.host.Result
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.data.FeatureQueryResult
import com.esri.arcgisruntime.data.FeatureTemplate
import com.esri.arcgisruntime.data.GeodatabaseFeatureTable
import com.esri.arcgisruntime.data.RelatedFeatureQueryResult
import com.esri.arcgisruntime.data.RelatedQueryParameters
import com.esri.arcgisruntime.data.ServiceFeatureTable
import com.esri.arcgisruntime.layers.SubtypeFeatureLayer
import kotlinx.coroutines.CancellationException

suspend fun ArcGISFeatureTable.addedFeatures(): Result<FeatureQueryResult, Exception> = try {
    Result.Success(AsyncHelper.await(addedFeaturesAsync))
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    Result.Failure(e)
}

suspend fun ArcGISFeatureTable.addedFeaturesCount(): Result<Long, Exception> = try {
    Result.Success(AsyncHelper.await(addedFeaturesCountAsync))
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    Result.Failure(e)
}

suspend fun ArcGISFeatureTable.deletedFeatures(): Result<FeatureQueryResult, Exception> = try {
    Result.Success(AsyncHelper.await(deletedFeaturesAsync))
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    Result.Failure(e)
}

suspend fun ArcGISFeatureTable.deletedFeaturesCount(): Result<Long, Exception> = try {
    Result.Success(AsyncHelper.await(deletedFeaturesCountAsync))
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    Result.Failure(e)
}

/** Find a FeatureTemplate from a layer's list of templates with the specified value */
fun <T: Any?> ArcGISFeatureTable.findTemplateByTypeId(value: T?): FeatureTemplate? {
    // No template can match a null type id, so the table is never inspected.
    if (value == null) return null

    // A table without a type-id field or feature types yields null instead of throwing.
    val typeIdField = this.typeIdField ?: return null
    val featureTypes = this.layerInfo.featureTypes ?: return null
    // Templates from all feature types are flattened in order, so if two templates share a type
    // id, the one from the earlier feature type wins.
    val templates = ArrayList<FeatureTemplate>().apply {
        featureTypes.forEach { addAll(it.templates) }
    }

    return templates.firstOrNull {
        val attribute = it.prototypeAttributes[typeIdField]
        // String type ids are compared case-insensitively
        if (value is String) {
            (attribute as? String)?.equals(value, ignoreCase = true) ?: false
        } else {
            // Non-string values use plain equals, so a Long 3 does not match an Int 3 attribute.
            attribute == value
        }
    }
}

fun ArcGISFeatureTable.getServiceUrl(): String? {
    // A non-empty layer URL takes priority over the geodatabase fallback.
    if ((layerInfo != null) && ((layerInfo?.url?.length ?: 0) > 0)) {
        return layerInfo.url
    }

    // Add full path (to include service name) to a GDB layer.
    if (this is GeodatabaseFeatureTable) {
        // Builds the URL from the geodatabase's service URL plus this table's layer id, e.g.
        // service URL S and layer id 3 give "S/3".
        geodatabase?.let { return "${it.serviceUrl}/${serviceLayerId}" }
    }

    return null
}

/**
 * False when the table has no layer, because a null never passes an is check.
 */
val ArcGISFeatureTable.isSubtypeTable : Boolean
    get() = this.layer is SubtypeFeatureLayer

suspend fun ArcGISFeatureTable.queryRelatedFeatureCount(
    feature: ArcGISFeature,
    parameters: RelatedQueryParameters
): Result<Long, Exception> {
    return try {
        val res = AsyncHelper.await(queryRelatedFeatureCountAsync(feature, parameters))
        Result.Success(res)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.Failure(e)
    }
}

suspend fun ArcGISFeatureTable.queryRelatedFeaturesAllAttributes(
    feature: ArcGISFeature,
    parameters: RelatedQueryParameters
): Result<List<RelatedFeatureQueryResult>, Exception> {
    return try {
        // Service tables ask for LOAD_ALL so every attribute of each related feature is loaded.
        // Other tables use the default overload.
        val res = when (this) {
            is ServiceFeatureTable -> {
                val future = this.queryRelatedFeaturesAsync(
                    feature, parameters, ServiceFeatureTable.QueryFeatureFields.LOAD_ALL
                )
                AsyncHelper.await(future)
            }
            else -> {
                AsyncHelper.await(queryRelatedFeaturesAsync(feature, parameters))
            }
        }
        Result.Success(res)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.Failure(e)
    }
}

/** Retrieves a FeatureTable's field name, case-insensitive */
fun ArcGISFeatureTable.resolveFieldName(fieldName: String): String? {
    try {
        // An exception from the exact lookup is swallowed, so the case-insensitive scan below
        // still runs.
        val res1 = this.getField(fieldName)

        if (res1 != null) return res1.name
    } catch (e: Exception) {}

    // Returns the table's own spelling: "objectid" gives "OBJECTID" when that field exists, and
    // null when no field matches.
    return this.fields.firstOrNull { it.name.equals(fieldName, ignoreCase = true) }?.name
}

suspend fun ArcGISFeatureTable.updatedFeatures(): Result<FeatureQueryResult, Exception> = try {
    Result.Success(AsyncHelper.await(updatedFeaturesAsync))
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    Result.Failure(e)
}

suspend fun ArcGISFeatureTable.updatedFeaturesCount(): Result<Long, Exception> = try {
    // A failed count is reported as Failure, never as a count of zero.
    Result.Success(AsyncHelper.await(updatedFeaturesCountAsync))
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    Result.Failure(e)
}
