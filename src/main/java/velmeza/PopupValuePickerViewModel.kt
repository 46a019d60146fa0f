/*
 * Backs a value picker for one attribute popup field. On creation it loads the candidate rows into
 * items on a background dispatcher. filteredItems reruns the filter whenever items or the filter
 * text change, and cancels the previous run so only the newest result is published. title and
 * subtitle derive empty-state messages from items, filteredItems and filter. Each row built by
 * createListItem marks itself selected by comparing its value with the field's current value, and
 * reports a click as a SelectedValue event in pendingSelection.
 */
package velmeza

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dialog.host.Event
import velmeza.FieldType as InputKind
import velmeza.PopupValueSelection.SelectedValue
import app.dialog.host.SwitchItem
import app.dialog.host.observeEventIn
import app.map.applicationResources
import com.esri.arcgisruntime.data.FeatureTemplate
import com.esri.fieldmaps.beta.R
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The field is fixed for the whole life of the view model, and every derived value reads its
 * label, field code, current value, input kind and groups from it.
 */
class PopupValuePickerViewModel(
    @JvmField val attributePopupField: AttributePopupField,
    @JvmField val application: Application
) : AndroidViewModel(application) {

    /**
     * Starts as an empty string, and title and subtitle treat both null and empty as no filter.
     */
    @JvmField
    val filter = MutableLiveData<String?>("")
    /**
     * Built once at construction, so the hint shows the label the field had at that moment.
     */
    val filterHint =
        application.getString(R.string.popup_value_picker_filter, attributePopupField.label)
    /**
     * Stays empty until the init load assigns it, so title and subtitle show the unfiltered empty
     * state while rows are still loading.
     */
    @JvmField val items = MutableLiveData<List<Any>>(emptyList())
    private val pendingSelection = MutableLiveData<Event<SelectedValue>?>()
    /**
     * The same instance as pendingSelection and pendingSelectionView, so one write reaches
     * observers under all three names.
     */
    val selection: MutableLiveData<Event<SelectedValue>?> = pendingSelection

    val fieldName = attributePopupField.fieldCode
    @JvmField var selectedItems: List<@JvmSuppressWildcards Any> = emptyList()
    @JvmField var initialItems: List<@JvmSuppressWildcards Any> = emptyList()

    private val _resultEvent = MutableLiveData<Event<SwitchItem>?>()
    /**
     * The same instance as resultEventView, so a value set under either name reaches observers of
     * both.
     */
    @JvmField val resultEvent: MutableLiveData<Event<SwitchItem>?> = _resultEvent

    // The header and selection events under the names the picker fragment (Java) reads.
    @JvmField
    val resultEventView: MutableLiveData<Event<SwitchItem>?> = _resultEvent

    @JvmField
    val pendingSelectionView: MutableLiveData<Event<SelectedValue>?> = pendingSelection

    @JvmField
    val filteredItems = MediatorLiveData<List<Any>>().apply {
        // Lives in the apply block and is shared by both source callbacks, so a change from either
        // source can cancel a run the other one started.
        var filterItemsJob: Job? = null

        // Restarts filtering whenever the items or the filter text change.
        fun filterItems() {
            // A cancelled run never assigns its result, because withContext throws on return once
            // its job is cancelled. If "a" is typed and then "ab", the slower "a" run cannot
            // overwrite the "ab" rows.
            filterItemsJob?.cancel()
            filterItemsJob = viewModelScope.launch {
                value = withContext(Dispatchers.Default) {
                    // Reads items and filter when the run starts, so a change made during the run
                    // only takes effect through the next restart.
                    filterItemsAsync(
                        attributePopupField,
                        items.value ?: emptyList(),
                        filter.value
                    )
                }
            }
        }

        addSource(items) { filterItems() }
        // Mediator sources only fire while filteredItems has an active observer, so nothing is
        // filtered before the picker observes it.
        addSource(filter) { filterItems() }
    }

    val subtitle = MediatorLiveData<String?>().apply {
        fun updateTitle() {
            // Before the first filter run finishes, the value is null, and that counts as empty
            // here.
            value = if (filteredItems.value.isNullOrEmpty()) {
                if (items.value.isNullOrEmpty()) {
                    applicationResources.getString(R.string.popup_value_picker_empty_state_subtitle)
                } else if (!filter.value.isNullOrEmpty()) {
                    // Example: items has 5 rows, filter is "xy" and no row matches, so the
                    // subtitle is the filtered format with "xy" filled in.
                    applicationResources.getString(
                        R.string.popup_value_picker_empty_state_filtered_subtitle_format,
                        filter.value
                    )
                } else {
                    // Rows exist, no filter is set, but filteredItems is empty (for instance while
                    // the first filter run is still pending), so no message is shown.
                    null
                }
            } else {
                null
            }
        }

        addSource(items) { updateTitle() }
        addSource(filteredItems) { updateTitle() }
        // All three are sources because the result depends on each of them, and filteredItems
        // changes later than filter because filtering is asynchronous.
        addSource(filter) { updateTitle() }
    }

    /**
     * Uses the same branch order as subtitle, but the filtered title does not include the filter
     * text.
     */
    val title = MediatorLiveData<String?>().apply {
        fun updateTitle() {
            value = if (filteredItems.value.isNullOrEmpty()) {
                if (items.value.isNullOrEmpty()) {
                    applicationResources.getString(R.string.popup_value_picker_empty_state_title)
                } else if (!filter.value.isNullOrEmpty()) {
                    applicationResources.getString(
                        R.string.popup_value_picker_empty_state_filtered_title
                    )
                } else {
                    null
                }
            } else {
                null
            }
        }

        addSource(items) { updateTitle() }
        addSource(filteredItems) { updateTitle() }
        addSource(filter) { updateTitle() }
    }

    init {
        viewModelScope.launch {
            // Branch order decides the loader. An input kind of Type wins even when the field has
            // groups, groups win over the plain value list, and the assignment then triggers
            // filteredItems.
            items.value = when {
                attributePopupField.inputKind == InputKind.Type -> {
                    withContext(Dispatchers.Default) { findAllTypesAsync(attributePopupField) }
                }
                attributePopupField.fieldGroups.isNotEmpty() -> {
                    withContext(Dispatchers.Default) { findGroupedValuesAsync(attributePopupField) }
                }
                else -> {
                    withContext(Dispatchers.Default) { findAllValuesAsync(attributePopupField) }
                }
            }
        }
    }

    // Builds the list item that stands for an empty field value.
    fun createNoValueItem(onSelected: (() -> Unit)?): PopupValueListItem {
        val application = getApplication<Application>()
        val label = attributePopupField.noValueLabel
            ?: application.getString(R.string.popup_value_picker_no_value)
        // A new random id for each call keeps every no-value row distinct. Its value is null, so
        // the row starts selected when the field's current value is null.
        return createListItem(label, null, UUID.randomUUID().toString(), onSelected)
    }

    fun createListItem(
        label: String,
        value: Any?,
        id: Any,
        onSelected: (() -> Unit)?
    ): PopupValueListItem {
        // A feature template counts as selected when its prototype attribute for this field matches the current value.
        val isSelected = if (value is FeatureTemplate) {
            // Example: a template whose prototype attributes map fieldName to 3 is selected when
            // the field's value equals 3.
            value.prototypeAttributes[fieldName] == attributePopupField.value
        } else {
            attributePopupField.value == value
        }
        val listItem = PopupValueListItem(
            viewModelScope,
            getApplication(),
            label,
            id,
            value,
            isSelected,
            attributePopupField.featureTable
        )
        // The subscription lasts for the view model's scope. onSelected runs first, and then the
        // selection is posted.
        listItem.clickEvent.observeEventIn(viewModelScope) { selectedListItem ->
            onSelected?.invoke()
            viewModelScope.launch {
                // The posted value is the row's value, not its label or id; for a template row it
                // is the FeatureTemplate itself.
                pendingSelection.value = Event(SelectedValue(selectedListItem.value))
            }
        }
        return listItem
    }

    /** The rows whose title holds the filter text (any case; the full list of a contingent field); all rows without a filter. */
    @Suppress("UNCHECKED_CAST")
    private fun filterItemsAsync(field: AttributePopupField, items: List<Any>, filter: String?): List<Any> =
        FilterItemsCoroutine(this, null).invoke(null, null) as List<Any>

    /** One row per template of each feature type of the field's table (FindAllTypesCoroutine). */
    @Suppress("UNCHECKED_CAST")
    private fun findAllTypesAsync(field: AttributePopupField): List<Any> =
        FindAllTypesCoroutine(this, null).invokeSuspend(Unit) as List<Any>

    /** The values of a field in contingent field groups: ranked by the contingencies the other fields' values allow. */
    @Suppress("UNCHECKED_CAST")
    private fun findGroupedValuesAsync(field: AttributePopupField): List<Any> =
        FindAllContingentValueItemsCoroutine(this, null).invoke(null, null) as List<Any>

    /** A row for a value whose selection also runs the given action (an analytics event). */
    fun createItem(label: String, value: Any?, id: Any, onSelected: (() -> Any?)?): PopupValueListItem =
        createListItem(label, value, id) { onSelected?.invoke() }

    /**
     * Gives Java callers a static entry point to build the no-value row for a given view model.
     */
    companion object {
        /** The no-value row whose selection also runs the given action. */
        @JvmStatic
        fun createNullItem(viewModel: PopupValuePickerViewModel, onSelected: (() -> Any?)?): PopupValueListItem =
            viewModel.createNoValueItem { onSelected?.invoke() }
    }

    /** One row per coded value of the field's domain, the field's recent values first (FindDomainItemsCoroutine). */
    @Suppress("UNCHECKED_CAST")
    private fun findAllValuesAsync(field: AttributePopupField): List<Any> =
        FindDomainItemsCoroutine(this, null).invokeSuspend(Unit) as List<Any>
}
