/*
 * Loads and checks form definitions for feature tables and feature layers, and tracks whether any
 * of them is still loading. add resolves the table, records an entry holding an active Job, and
 * launches loadFormDefinition in the given scope. When that returns, the entry's definition and
 * error flag are set, the Job completes and loading is recomputed. loadFormDefinition loads the
 * loadable through tryLoadAndAwait, decodes its formInfo JSON, and rejects definitions that name
 * fields missing from the table or that break contingent-value rules. Loadables that failed to
 * load and gave no definition are kept in pendingLoadables, with loadStatusListener attached.
 */
package app.velmeza

import solvadex.awaitLoad
import analytics.Analytics
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.data.CodedValueDomain
import com.esri.arcgisruntime.data.ContingentNullValue
import com.esri.arcgisruntime.data.FeatureTable
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.loadable.Loadable
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaDefinition
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaInputTypeComboBox
import app.analytics2.ContingentValueEvent
import kotlinx.coroutines.Job
import app.challenge.FieldMapsUtils.toJsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.decodeFromJsonElement
import logging.Logger
import org.json.JSONException
import app.dialog.host.Result

class VelmeZaDataSource(val scope: CoroutineScope) {
    /**
     * Keyed by table, so a layer and its own table share one entry, in insertion order. Adding the
     * same table again replaces its entry, and the earlier coroutine then writes only to the
     * dropped entry.
     */
    val entries = LinkedHashMap<ArcGISFeatureTable, VelmeZaInfo>()
    /**
     * Loadables whose load failed and produced no definition; add attaches loadStatusListener to
     * each one it puts here.
     */
    @JvmField val pendingLoadables = ArrayList<Loadable>()

    fun add(loadable: Loadable) {
        // Anything other than an ArcGISFeatureTable, or a layer whose table is not one, is ignored
        // and gets no entry.
        val table = when (loadable) {
            is ArcGISFeatureTable -> loadable
            is FeatureLayer -> loadable.featureTable as? ArcGISFeatureTable
            else -> null
        } ?: return
        val loadJob = Job()
        val entry = VelmeZaInfo(loadJob)
        entries.put(table, entry)
        // Sets loading to true, since the new Job is still active.
        updateLoadingState()
        scope.launch {
            val definition = loadFormDefinition(loadable)
            // Success(null), meaning no formInfo, leaves definition null and isError false; a
            // Failure clears the definition and sets the error flag.
            if (definition is Result.Success) {
                entry.definition = definition.value
                entry.isError = false
            }
            if (definition is Result.Failure) {
                entry.definition = null
                entry.isError = true
            }
            // Only a failed load goes pending; a definition rejected by decoding or validation
            // leaves the loadable LOADED, so it is not added here.
            if (entry.definition == null && loadable.loadStatus == LoadStatus.FAILED_TO_LOAD) {
                pendingLoadables += loadable
                loadable.addLoadStatusChangedListener(loadStatusListener)
            }
            // Completing the Job first lets the recomputed state drop to false once no entry's Job
            // is active.
            loadJob.complete()
            updateLoadingState()
        }
    }

    /**
     * Null both for a table never added and for one whose load stored no definition.
     */
    fun getFormDefinition(table: ArcGISFeatureTable): VelmeZaDefinition? {
        return entries[table]?.definition
    }

    /**
     * Success(null) means no form is defined; Failure means the load, the decode or a validation
     * check failed.
     */
    suspend fun loadFormDefinition(loadable: Loadable): Result<VelmeZaDefinition?, Exception> {
        val table = when (loadable) {
            is ArcGISFeatureTable -> loadable
            is FeatureLayer -> loadable.featureTable as? ArcGISFeatureTable
            else -> null
        } ?: return Result.Success(null)

        val loadResult = tryLoadAndAwait(loadable)
        if (loadResult is Result.Failure) {
            // FeatureTable is tested before FeatureLayer, so an ArcGISFeatureTable is labelled as
            // a table.
            val loadableType = when (loadable) {
                is FeatureTable -> "Table (${loadable.displayName})"
                is FeatureLayer -> "Layer (${loadable.name})"
                else -> "Loadable"
            }
            Logger.log(
                "$loadableType failed to load with error: ${loadResult.exception.localizedMessage}",
                Logger.LogCategory.Loading
            )
            return Result.Failure(loadResult.exception)
        }

        // formInfo is read from the JSON the runtime does not model; a missing or non-map value
        // means no form and returns Success(null).
        val formInfo = when (loadable) {
            is ArcGISFeatureTable -> (loadable.unsupportedJson["formInfo"] as? Map<*, *>)?.toJsonObject()
            is FeatureLayer -> (loadable.unsupportedJson["formInfo"] as? Map<*, *>)?.toJsonObject()
            else -> null
        } ?: return Result.Success(null)

        // A decode exception and a decoded null both end in a Failure carrying a JSONException.
        val definition = try {
            VelmeZaDefinition.json.decodeFromJsonElement<VelmeZaDefinition?>(formInfo)
        } catch (e: Exception) {
            Logger.log("Could not decode feature form definition Json", Logger.LogCategory.FeatureForms)
            null
        } ?: return Result.Failure(JSONException("Invalid JSON"))

        // Names are compared in lower case: a form naming "Status" and "owner" against table
        // fields "STATUS" and "id" gives invalidFields {"owner"} and fails.
        val definedFields = VelmeZaDefinition.flatten(definition.formElements).map { it.fieldName.lowercase() }.toSet()
        val tableFields = table.fields.map { it.name.lowercase() }.toSet()
        val invalidFields = definedFields - tableFields
        if (invalidFields.isNotEmpty()) {
            val msg = "${table.displayName}: formInfo references fields that are missing in the table: $invalidFields"
            Logger.log(msg, Logger.LogCategory.FeatureForms)
            return Result.Failure(UnsupportedOperationException("VelmeZaDefinition contains invalid fields"))
        }

        // If the contingent values definition fails to load, its status is not LOADED, so the
        // checks below are skipped and the definition is returned as a success.
        loadContingentValuesDefinition(table)
        var hasError = false
        if (table.contingentValuesDefinition.loadStatus == LoadStatus.LOADED) {
            val contingentValuesDefinition = table.contingentValuesDefinition
            // First rule: a field in a contingent field group that has a coded value domain must
            // use a combo box input.
            val definedNonComboFields = VelmeZaDefinition.flatten(definition.formElements)
                .filter { it.inputType !is VelmeZaInputTypeComboBox }
                .map { it.fieldName }
            val contingentFields = contingentValuesDefinition.fieldGroups.flatMap { it.fields }.map { it.lowercase() }.toSet()
            val definedContingentComboFields = definedNonComboFields
                .filter { contingentFields.contains(it.lowercase()) }
                .filter { table.getField(it)?.domain is CodedValueDomain }
            if (definedContingentComboFields.isNotEmpty()) {
                val msg = "${table.displayName}: formInfo uses input type other than combo box for fields with contingent values and coded value domain: $definedContingentComboFields"
                Logger.log(msg, Logger.LogCategory.FeatureForms)
                // The flag lets both checks log their findings before the single Failure is
                // returned.
                hasError = true
            }
            // Combo boxes without a no-value option cannot show a null contingent value
            val fieldsWithNoValue = VelmeZaDefinition.flatten(definition.formElements)
                .filter { field ->
                    val inputType = field.inputType
                    inputType is VelmeZaInputTypeComboBox && !inputType.showNoValueOption
                }
                .map { it.fieldName }
                .filter { contingentFields.contains(it.lowercase()) }
                .filter { table.getField(it)?.domain is CodedValueDomain }
                .filter { fieldName ->
                    contingentValuesDefinition.fieldGroups.any { fieldGroup ->
                        val contingentField = fieldGroup.fields.find { it.lowercase() == fieldName.lowercase() }
                        // The contingency value is looked up with the field group's own spelling
                        // of the name, found case-insensitively, not the form's.
                        contingentField != null && fieldGroup.contingencies.any { contingency ->
                            contingency.values[contingentField] is ContingentNullValue
                        }
                    }
                }
                .distinct()
            if (fieldsWithNoValue.isNotEmpty()) {
                val msg = "${table.displayName}: formInfo disables no-value for fields with null contingent values: $fieldsWithNoValue"
                Logger.log(msg, Logger.LogCategory.FeatureForms)
                hasError = true
            }
        }
        return if (hasError) {
            Result.Failure(UnsupportedOperationException("VelmeZaDefinition contains invalid fields"))
        } else {
            Result.Success(definition)
        }
    }

    suspend fun loadContingentValuesDefinition(table: ArcGISFeatureTable) {
        // Returns at once for a definition already loaded or already failed, so a failed load is
        // not retried here.
        if (table.contingentValuesDefinition.loadStatus == LoadStatus.LOADED ||
            table.contingentValuesDefinition.loadStatus == LoadStatus.FAILED_TO_LOAD
        ) {
            return
        }
        val contingentValuesDefinition = table.contingentValuesDefinition
        val loadResult = tryLoadAndAwait(contingentValuesDefinition)
        if (loadResult is Result.Success) {
            // Only a definition with at least one field group is tracked as a load success.
            if (table.contingentValuesDefinition.fieldGroups.isNotEmpty()) {
                ContingentValueEvent.LoadSuccess.track()
            }
        }
        if (loadResult is Result.Failure) {
            val error = loadResult.exception
            Logger.log(
                "Table (${table.displayName}) error loading contingent values: ${error.localizedMessage}",
                Logger.LogCategory.Loading
            )
            Analytics.logEvent("Contingent Values", "contingent_value_load", "error")
            // Keeps at most 200 characters: a 350-character message sends its first 200, a
            // 40-character one is sent whole, and a null message sends null.
            val message = error.message?.let { it.substring(0, it.length.coerceAtMost(200)) }
            Analytics.logEvent("Contingent Values", "contingent_value_load_error", message)
        }
    }

    /**
     * Starts the load, awaits it, then maps the status: anything other than FAILED_TO_LOAD counts
     * as success.
     */
    suspend fun tryLoadAndAwait(loadable: Loadable): Result<Unit, Exception> {
        loadable.loadAsync()
        loadable.awaitLoad()
        return if (loadable.loadStatus == LoadStatus.FAILED_TO_LOAD) {
            // Falls back to a generic exception when the status is failed but no loadError is set.
            Result.Failure(loadable.loadError ?: Exception("Loadable failed to load and loadError is null."))
        } else {
            Result.Success(Unit)
        }
    }

    @JvmField val loadStatusListener = FailedLoadableListener(this)

    /**
     * Written only by updateLoadingState; loading is the read-only view exposed to callers.
     */
    val loadingState = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = loadingState

    fun updateLoadingState() {
        // True while any entry's Job is still active; an empty map gives false.
        loadingState.value = entries.values.any { it.loadJob.isActive }
    }
}
