package app.filter

import solvadex.getCodedValueDomain
import solvadex.hasCodedValueDomain
import solvadex.isTypeIdField
import solvadex.queryStatistics
import analytics.Analytics
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dialog.host.Event
import app.dialog.host.Result
import app.dialog.host.observeEventIn
import app.dialog.host.triggerEvent
import app.layers.FilterCriteria
import app.layers.LayerFilter
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.data.CodedValueDomain
import com.esri.arcgisruntime.data.FeatureTable
import com.esri.arcgisruntime.data.FeatureType
import com.esri.arcgisruntime.data.Field
import com.esri.arcgisruntime.data.QueryParameters
import com.esri.arcgisruntime.data.StatisticDefinition
import com.esri.arcgisruntime.data.StatisticType
import com.esri.arcgisruntime.data.StatisticsQueryParameters
import com.esri.fieldmaps.beta.R
import fieldnames.normalizeFieldName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger

/**
 * ViewModel for the layer filter value picker sheet.
 *
 * @param fieldName The name of the field for which to select a value.
 * @param filter Shared filter used to apply selected values.
 * @param application Application instance for resource/context access.
 */
class LayerFilterValuePickerViewModel(
    @JvmField val fieldName: String,
    @JvmField val filter: LayerFilter,
    application: Application
) : AndroidViewModel(application) {

    // Raw search query entered by the user.
    @JvmField
    val searchText = MutableLiveData("")

    // Full list of selectable values for the field.
    @JvmField
    val allItems = MutableLiveData<List<FilterValueViewModel>>(emptyList())

    // Item representing null/no-value clear operation.
    @JvmField
    val noValueItem: FilterValueViewModel

    // Localized hint shown in the value search input.
    @JvmField
    val searchHint: String = getApplication<Application>().resources.getString(R.string.layer_filters_search_hint, fieldName)

    // Becomes true after the first async load of values completes.
    private val loadedExposed = MutableLiveData(false)

    // Public read-only loaded state.
    @JvmField
    val loaded: LiveData<Boolean> = loadedExposed

    // UI-facing list after filtering by the current search query.
    @JvmField
    val filteredItems = MediatorLiveData<List<FilterValueViewModel>>().apply {
        var filterJob: Job? = null

        fun launchFilterItems() {
            // Run filtering in background on every all/search change to keep UI responsive.
            filterJob?.cancel()
            // Cancelling the previous job stops an older, slower filter pass from overwriting a
            // newer result. The value is assigned back on viewModelScope's dispatcher.
            filterJob = viewModelScope.launch {
                @Suppress("UNCHECKED_CAST")
                value = withContext(Dispatchers.Default, FilterItemsCoroutine(this@LayerFilterValuePickerViewModel, null) as suspend CoroutineScope.() -> Any?) as List<FilterValueViewModel>?
            }
        }

        addSource(allItems) { launchFilterItems() }
        addSource(searchText) { launchFilterItems() }
    }

    // Signal that the picker should be dismissed.
    private val _dismissEvent = MutableLiveData<Event<Unit>>()
    @JvmField
    val dismissEvent: MutableLiveData<Event<Unit>> = _dismissEvent

    // Title shown when there are no values to display.
    @JvmField
    val emptyStateTitle = MediatorLiveData<String?>().apply {
        fun update() {
            value = when {
                // Stay null until the first load finishes, so no empty state shows while values
                // are loading.
                loadedExposed.value != true -> null
                !filteredItems.value.isNullOrEmpty() -> null
                allItems.value.isNullOrEmpty() -> {
                    getApplication<Application>().resources.getString(R.string.layer_filters_value_picker_empty_state_title)
                }
                else -> {
                    // A non-empty list with an empty result and no query yields null, which covers
                    // the moment before the filter pass has caught up.
                    searchText.value?.takeIf { it.isNotEmpty() }?.let {
                        getApplication<Application>().resources.getString(R.string.layer_filters_value_picker_empty_state_filtered_title)
                    }
                }
            }
        }

        addSource(allItems) { update() }
        addSource(filteredItems) { update() }
        addSource(searchText) { update() }
    }

    // Subtitle shown when there are no values to display.
    @JvmField
    val emptyStateSubtitle = MediatorLiveData<String?>().apply {
        fun update() {
            value = when {
                loadedExposed.value != true -> null
                !filteredItems.value.isNullOrEmpty() -> null
                allItems.value.isNullOrEmpty() -> {
                    getApplication<Application>().resources.getString(R.string.layer_filters_value_picker_empty_state_subtitle)
                }
                else -> {
                    searchText.value?.takeIf { it.isNotEmpty() }?.let {
                        getApplication<Application>().resources.getString(R.string.layer_filters_value_picker_empty_state_filtered_subtitle_format, it)
                    }
                }
            }
        }

        addSource(allItems) { update() }
        addSource(filteredItems) { update() }
        addSource(searchText) { update() }
    }

    // Feature table of the filtered layer.
    private val featureTable: FeatureTable = filter.layer.featureTable

    // Criteria set for this field when the picker opened, used to mark the current item.
    @JvmField
    val initialItem: FilterCriteria? = filter.criteria[fieldName]

    // Cached statistic groups from queryStatistics: type id value (or null for all values) -> FilterCriteria.
    private var groupedValues: LinkedHashMap<Any?, MutableList<FilterCriteria>>? = null

    @JvmField
    var dirty = false

    /**
     * Create a UI item wrapper and wire its result callback into filter mutation logic.
     */
    private fun createItem(initialValue: FilterCriteria, featureType: FeatureType?, stringMatch: String?, onResult: (() -> Unit)?): FilterValueViewModel {
        // Mark the item matching the current criteria.
        val resultItem = FilterValueViewModel(viewModelScope, getApplication<Application>().applicationContext, initialValue, featureType, stringMatch, initialItem != null && initialValue.value == initialItem.value)
        resultItem.resultView.observeEventIn(viewModelScope) { item ->

            // Analytics only
            val mode = when {
                featureTable.isTypeIdField(fieldName) -> "subtype"
                featureTable.hasCodedValueDomain(fieldName) -> "cvd"
                else -> "text"
            }
            Analytics.logEvent("Layer Filters", "layer_filter_apply", mode)

            // When changing TYPE, drop the other criteria whose values are not valid for the new TYPE.
            val value = item.filterValue
            if (featureTable.isTypeIdField(fieldName)) {
                val initialValue = filter.criteria[fieldName]
                if (value != null) {
                    val initialKey = initialValue?.value
                    val targetKey = value.value

                    // Picking the type that is already set skips the pruning.
                    if (initialKey != targetKey) {
                        val arcFeatureTable = featureTable as? ArcGISFeatureTable
                        val typeField = arcFeatureTable?.typeIdField

                        if (typeField != null && arcFeatureTable != null) {
                            val featureTypes = arcFeatureTable.featureTypes

                            if (featureTypes != null) {
                                val typeItem = featureTypes.find { it.id == targetKey }

                                if (typeItem != null) {
                                    val filteredCriteria = filter.criteria.filterKeys { it != typeField }
                                    // Collect the other criteria that the new type cannot hold.
                                    // With a coded domain (the type's own first, then the
                                    // table's), a value is invalid when no code matches it.
                                    // Without one, only values whose label equals the value
                                    // survive. Null values are always kept.
                                    val invalidKeys = filteredCriteria.mapNotNull { (field, criteria) ->
                                        val newField = field.takeIf {
                                            val matchingDomain = typeItem.domains[field] as? CodedValueDomain
                                                ?: featureTable.getCodedValueDomain(field)

                                            val criteriaValue = criteria.value
                                            if (criteriaValue != null) {
                                                if (matchingDomain != null) {
                                                    matchingDomain.codedValues.none {
                                                        it.code == criteria.value
                                                    }
                                                } else {
                                                    // Handling for case where code is the same as label
                                                    criteria.label != criteriaValue
                                                }
                                            } else false

                                        }
                                        newField
                                    }
                                    // The type value and the removals go through pendingCriteria
                                    // and are applied together, so listeners see a single change
                                    // event.
                                    filter.pendingCriteria.apply {
                                        set(fieldName, value)
                                        invalidKeys.forEach { remove(it) }
                                    }
                                    filter.applyChanges()
                                    filter.changeEvent.triggerEvent()
                                } else filter.setCriteria(fieldName, item.filterValue)
                            } else filter.setCriteria(fieldName, item.filterValue)
                        } else filter.setCriteria(fieldName, item.filterValue)
                    } else {
                        filter.setCriteria(fieldName, item.filterValue)
                    }
                } else {
                    // Clearing the type leaves the other criteria as they are.
                    filter.setCriteria(fieldName, item.filterValue)
                }
            } else {
                filter.setCriteria(fieldName, item.filterValue)
            }

            // Remember concrete picks as recent values for this field, keeping at most three.
            if (item != noValueItem && value?.value != null) {
                val pick = RecentValue(value, item.featureType?.id)
                val cached = FilterValueCache.getFieldValues(fieldName, featureTable).orEmpty()
                // The recent list keeps at most three entries with the newest pick last. Any equal
                // entry is removed before trimming, so re-picking B from [A, B, C] gives [A, C,
                // B].
                val newList = (cached.filterNot { it == pick }.takeLast(2) + listOf(pick))

                // The inner map is copied and the whole entry replaced, not mutated in place.
                FilterValueCache.valuesByTable[featureTable] = FilterValueCache.valuesByTable[featureTable]
                    ?.toMutableMap()
                    ?.apply { put(fieldName, newList) }
                    ?: mapOf(fieldName to newList)
            }

            // Optional caller hook
            onResult?.invoke()

            _dismissEvent.triggerEvent()
        }
        return resultItem
    }

    init {
        // Compute fallback no-value item representing null criteria value.
        noValueItem = createItem(FilterCriteria(null, getApplication<Application>().applicationContext.resources.getString(R.string.layer_filters_value_picker_no_value)), null, null, null)

        viewModelScope.launch {
            // Load all values off the main thread to avoid blocking the UI.
            val items = withContext(Dispatchers.Default) { loadDomainItems(null) }
            // Set loaded before publishing the items, so the empty-state mediators already see
            // loaded == true when allItems fires.
            loadedExposed.value = true
            allItems.value = items
        }
    }

    /**
     * Load the coded value domain values for the given TYPE, falling back to querying the distinct values.
     */
    suspend fun loadDomainItems(featureType: FeatureType?): List<FilterValueViewModel> {
        // A domain defined on the feature type takes precedence over the table-level domain for
        // the field.
        val domain = featureType?.domains?.get(fieldName) as? CodedValueDomain
            ?: featureTable.getCodedValueDomain(fieldName)

        domain?.let {
            return domain.codedValues.map {
                createItem(FilterCriteria(it.code, it.name), featureType, null, null)
            }
        }

        // Non-text fields without a domain, and failed queries, produce an empty list.
        return queryGroupedValues(featureType) ?: emptyList()
    }

    /** The distinct values of a text field (of the features of [featureType]), as picker items. */
    suspend fun fetchTextItems(featureType: FeatureType?): List<FilterValueViewModel>? = queryGroupedValues(featureType)

    /**
     * Query the distinct set of field values (and their group-by context) from the table.
     *
     * The result is stored in [groupedValues], keyed by the type id value of each group.
     * Returns null when the field is not a text field.
     */
    private suspend fun queryGroupedValues(featureType: FeatureType?): List<FilterValueViewModel>? {
        // Distinct values are only listed for text fields.
        if (featureTable.getField(fieldName).fieldType != Field.Type.TEXT) {
            return null
        }

        val typeFieldName = (featureTable as? ArcGISFeatureTable)?.typeIdField?.let { normalizeFieldName(it) }

        // Query once and reuse the cached result for every TYPE.
        if (groupedValues == null) {
            // The COUNT statistic gives the query something to compute. Grouping by the field
            // yields one record per distinct value, sorted ascending, and "1=1" covers every row.
            val queryParameters = StatisticsQueryParameters(
                listOf(
                    StatisticDefinition(
                        fieldName,
                        StatisticType.COUNT,
                        fieldName + "COUNT"
                    )
                )
            ).apply {
                orderByFields.add(QueryParameters.OrderBy(fieldName, QueryParameters.SortOrder.ASCENDING))
                groupByFieldNames.add(fieldName)
                // Also grouping by the type id field records which values occur under each type.
                typeFieldName?.let { groupByFieldNames.add(it) }
                whereClause = "1=1"
            }

            when (val paged = featureTable.queryStatistics(queryParameters)) {
                is Result.Success -> {
                    // Group values by optional type id; the null key holds all distinct values.
                    val grouped = LinkedHashMap<Any?, MutableList<FilterCriteria>>()
                    val allValues = LinkedHashSet<FilterCriteria>()
                    val iterator = paged.value.iterator()
                    while (iterator.hasNext()) {
                        val record = iterator.next()
                        var typeKey = if (typeFieldName != null) record.group[typeFieldName] else null
                        if (typeKey is Number) {
                            // Numeric type ids are widened to Double so that, for example, a Short
                            // 3 and an Int 3 land under the same key 3.0. The lookup at the end of
                            // this method normalises featureType.id the same way, so both sides
                            // must change together.
                            typeKey = typeKey.toDouble()
                        }
                        val group = grouped.getOrPut(typeKey) { ArrayList() }
                        val fieldValue = record.group[fieldName]
                        // Null field values are skipped, but their type group is still created, so
                        // that type maps to an empty list instead of null.
                        if (fieldValue != null) {
                            val criteria = FilterCriteria(fieldValue, fieldValue.toString())
                            group.add(criteria)
                            allValues.add(criteria)
                        }
                    }
                    // The null key holds every distinct value across all types, deduplicated by
                    // the set and kept in query order. It is written after the loop, so it
                    // replaces any null-typed group built above.
                    grouped[null] = allValues.toMutableList()
                    groupedValues = grouped
                }

                is Result.Failure -> {
                    Logger.logError("LayerFilter queryStatisticsAsync call failed: ${paged.exception.message}")
                    // Leaving the cache null means the next call queries again.
                    groupedValues = null
                }
            }
        }

        // If we have grouped data, return [FilterValueViewModel] options for the current TYPE group.
        return groupedValues?.get(featureType?.id?.let { if (it is Number) it.toDouble() else it })
            ?.filter { !it.label.isBlank() }
            ?.map { createItem(it, featureType, null, null) } ?: emptyList()
    }
}
