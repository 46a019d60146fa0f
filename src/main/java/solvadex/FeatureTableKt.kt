@file:JvmName("FeatureTableKt")

package solvadex

import app.dialog.host.Result
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.data.CodedValueDomain
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.data.FeatureCollectionTable
import com.esri.arcgisruntime.data.FeatureQueryResult
import com.esri.arcgisruntime.data.FeatureTable
import com.esri.arcgisruntime.data.Field
import com.esri.arcgisruntime.data.QueryParameters
import com.esri.arcgisruntime.data.ServiceFeatureTable
import com.esri.arcgisruntime.data.StatisticsQueryParameters
import com.esri.arcgisruntime.data.StatisticsQueryResult
import com.esri.arcgisruntime.geometry.Envelope
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.symbology.Renderer
import kotlinx.coroutines.CancellationException

/**
 * Asynchronously adds the specified feature.
 */
suspend fun FeatureCollectionTable.addFeature(feature: Feature): Result<Unit, Exception> {
    return try {
        // A failing call is returned as a Failure, so callers never see the exception thrown.
        addFeatureAsync(feature).await()
        Result.Success(Unit)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.Failure(e)
    }
}

/**
 * Asynchronously adds the specified list of features.
 */
suspend fun ArcGISFeatureTable.addFeatures(features: Iterable<Feature>) =
    addFeaturesAsync(features).awaitResult().copy()

/**
 * Asynchronously applies the local edits of this service feature table.
 */
suspend fun ServiceFeatureTable.applyEdits() = applyEditsAsync().awaitResult()

/**
 * Retrieves the coded value domain that is associated to the field with the specified [fieldName]
 * and is assigned to this feature table, or null if it does not exist.
 */
fun FeatureTable.getCodedValueDomain(fieldName: String): CodedValueDomain? {
    // Names match without regard to case, and the first match wins. The result is null when no
    // field matches or its domain is not a coded value domain.
    return fields.firstOrNull { fieldName.equals(it.name, ignoreCase = true) }?.domain as? CodedValueDomain
}

/**
 * Asynchronously deletes the specified feature.
 */
suspend fun FeatureTable.deleteFeature(feature: Feature): Result<Unit, Exception> {
    return try {
        deleteFeatureAsync(feature).await()
        Result.Success(Unit)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.Failure(e)
    }
}

/**
 * Asynchronously deletes the specified list of features.
 */
suspend fun FeatureTable.deleteFeatures(features: Iterable<Feature>): Result<Unit, Exception> {
    // An empty list returns success at once, without calling the table's async delete.
    return if (features.any()) {
        deleteFeaturesAsync(features).awaitResult().copy()
    } else {
         Result.Success(Unit)
    }
}

/**
 * Asynchronously computes an envelope that encloses the features that result from the
 * specified query parameters.
 */
suspend fun FeatureTable.queryExtent(parameters: QueryParameters): Result<Envelope, Exception> {
    return try {
        Result.Success(queryExtentAsync(parameters).await())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.Failure(e)
    }
}

/**
 * Asynchronously queries the count of features that result from the specified [parameters].
 */
suspend fun FeatureTable.queryFeatureCount(parameters: QueryParameters): Result<Long, Exception> {
    return try {
        Result.Success(queryFeatureCountAsync(parameters).await())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.Failure(e)
    }
}

/** The renderer of the layer the feature's table is shown in, if that is a feature layer. */
val Feature.renderer: Renderer?
    get() = (featureTable?.layer as? FeatureLayer)?.renderer

/**
 * Asynchronously queries for features that result from the specified [parameters].
 */
suspend fun FeatureTable.queryFeatures(parameters: QueryParameters): Result<FeatureQueryResult, Exception> {
    return try {
        Result.Success(
            if (this is ServiceFeatureTable) {
                // Service tables are queried with LOAD_ALL so the returned features carry all
                // their fields. Other tables use the overload without a field option.
                queryFeaturesAsync(parameters, ServiceFeatureTable.QueryFeatureFields.LOAD_ALL).await()
            } else {
                queryFeaturesAsync(parameters).await()
            }
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.Failure(e)
    }
}

/**
 * Asynchronously queries for statistics based on the specified [parameters].
 */
suspend fun FeatureTable.queryStatistics(parameters: StatisticsQueryParameters): Result<StatisticsQueryResult, Exception> {
    return try {
        Result.Success(queryStatisticsAsync(parameters).await())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.Failure(e)
    }
}

/**
 * Asynchronously undoes the local edits of this service feature table.
 */
suspend fun ServiceFeatureTable.undoLocalEdits() = undoLocalEditsAsync().awaitResult().copy()

/**
 * Asynchronously updates the specified list of features.
 */
suspend fun ArcGISFeatureTable.updateFeatures(features: Iterable<Feature>) =
    updateFeaturesAsync(features).awaitResult().copy()

/**
 * Returns true if the field with the specified [fieldName] is assigned a coded value domain in at
 * least one of the subtypes of this feature table, or in this feature table itself.
 */
fun FeatureTable.hasCodedValueDomain(fieldName: String): Boolean {
    // The table's own field domain is checked first. Subtype domains are only looked at for
    // ArcGISFeatureTable, and "== true" turns the null from any other table into false.
    return getCodedValueDomain(fieldName) != null || (this as? ArcGISFeatureTable)?.featureTypes?.any { featureType ->
        featureType.domains.any { fieldNameToDomain ->
            fieldName.equals(fieldNameToDomain.key, ignoreCase = true) &&
                    fieldNameToDomain.value is CodedValueDomain
        }
    } == true
}

/**
 * Returns true if the field with the specified [fieldName] is the type ID field assigned to this
 * feature table.
 */
fun FeatureTable.isTypeIdField(fieldName: String): Boolean {
    // This comparison is exact and case-sensitive, unlike the domain lookups. Tables that are not
    // ArcGISFeatureTable always give false.
    return (this as? ArcGISFeatureTable)?.typeIdField == fieldName
}

/**
 * Returns true if the field with the specified [fieldName] is considered to be 'filterable'.
 */
fun FeatureTable.isFilterableField(fieldName: String): Boolean {
    // A field that cannot be found is never filterable.
    val field = getField(fieldName) ?: return false
    // Date fields are never filterable, even when they have a coded value domain or are the type
    // ID field. The floor field is excluded too. When there is no FeatureLayer or no floor
    // definition, the comparison is against null and excludes nothing.
    return (hasCodedValueDomain(fieldName) || isTypeIdField(fieldName) || field.fieldType == Field.Type.TEXT) &&
            field.fieldType != Field.Type.DATE &&
            (layer as? FeatureLayer)?.floorDefinition?.floorField != fieldName
}
