/*
 * Keeps one form group's shown rows, validation status and message up to date. At construction
 * each item's error and hint texts are collected, so any change reruns the status check. When the
 * group's contingent field groups cover exactly the item fields, items are marked dirty and the
 * check uses contingency constraints instead of required-field texts. updateForExpressionChange
 * refreshes the shown rows and resets or clears items when the group's contingent state flips.
 */
package velmeza

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import solvadex.isNewFeature
import app.challenge.FieldMapsUtils
import app.dialog.host.BaseItemViewModel
import app.dialog.host.triggerEvent
import app.map.MapUtils.Companion.launchLiveDataCollection
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.data.ContingencyConstraintViolation
import com.esri.arcgisruntime.data.ContingencyConstraintViolationType
import com.esri.arcgisruntime.data.FieldGroup
import com.esri.fieldmaps.beta.R
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import androidx.lifecycle.map
import app.dialog.host.Event

class VelmeZaGroupListItem(
    scope: CoroutineScope,
    application: Application,
    val formGroup: VelmeZaGroup,
    val host: FeatureEditor,
    @JvmField
    var items: List<AttributeListItem>
) : BaseItemViewModel(application, scope) {

    @JvmField
    val groupName: String = formGroup.label

    @JvmField
    val expandedState = MutableLiveData(formGroup.state == VelmeZaGroup.State.Expanded)

    // Expanded items
    val visibleItems = MutableLiveData<List<AttributeListItem>>(emptyList())
    /**
     * This is a read-only view of visibleItems. The required-field check reads its current value,
     * so only shown rows count toward errors and warnings.
     */
    @JvmField
    val itemsLiveData: LiveData<List<AttributeListItem>> = visibleItems
    @JvmField
    val sectionsLiveData: LiveData<String> = itemsLiveData.map { groupName }
    val pendingSummary = MutableLiveData<Any>()

    val formStatus = MutableLiveData(ValidationState.None)

    @JvmField
    val statusLiveData: LiveData<ValidationState> = formStatus

    val validationMessage = MutableLiveData("")

    @JvmField
    val messageLiveData: LiveData<String> = validationMessage

    /**
     * Computed on first use, this keeps the table's contingent field groups that name any item
     * field, ignoring case. It is empty when the table isn't an ArcGISFeatureTable or has no
     * definition.
     */
    val fieldGroups: Lazy<List<FieldGroup>> = lazy {
        val fieldNames = items.map { it.item.key }
        (host.feature.featureTable as? ArcGISFeatureTable)
            ?.contingentValuesDefinition
            ?.fieldGroups
            ?.filter { group ->
                group.fields.any { field -> fieldNames.any { it.equals(field, ignoreCase = true) } }
            }
            .orEmpty()
    }
    var isContingent = host.isContingent(formGroup)

    var contingencyViolations: List<ContingencyConstraintViolation> = emptyList()

    /** False while the group's visibility expression hides it. */
    var isVisible = true

    private val jobs = arrayListOf<Job>()

    /** The collection jobs of the items' validation texts. */
    val itemJobs: MutableList<Job> get() = jobs

    /** Raised when the rows' heights changed and the form must lay out again. */
    val layoutChangedEvent = MutableLiveData<Event<Unit>>()

    /** Starts collecting one item's validation texts into the group status. */
    fun observeItem(item: AttributeListItem, scope: CoroutineScope) = collectItemValidationStrings(item, scope)

    /** Checks the group's contingent values again and refreshes its status. */
    fun applyContingencies() = updateFormValidationStatus()

    /**
     * This chooses between the required-field check and the contingency check in
     * updateFormValidationStatus, and it is set only in init.
     */
    private var hasConflictingFields = false

    init {
        items.forEach { item ->
            collectItemValidationStrings(item, scope)
        }
        // Rows are shown at construction only when the group starts contingent. Otherwise they
        // stay empty until an expression change.
        if (isContingent) {
            visibleItems.value = getExpandedItems()
        }

        // When the fields of the field groups match the fields of the items exactly,
        // the group is validated against the contingency constraints
        if (fieldGroups.value.flatMap { it.fields }.distinct().sorted().let {
                val itemFields = items.map { item -> item.item.key }.sorted()
                it.isNotEmpty() && it.size == itemFields.size && it.zip(itemFields).all { (a, b) ->
                    a.equals(b, ignoreCase = true)
                }
            }) {
            hasConflictingFields = true
            // Each item is marked dirty and its dirty event raised, with auto-completion turned
            // off on its provider.
            items.forEach { item ->
                item.item.provider.autoCompleted = false
                item.isDirty = true
                item.dirtyEvent.triggerEvent()
            }
        }
    }

    /**
     * Keeps items whose valid flag is true, so a null flag counts as false.
     */
    fun getExpandedItems() = items.filter { item ->
        item.validFlagSource.value == true
    }

    private fun collectItemValidationStrings(item: AttributeListItem, scope: CoroutineScope) {
        jobs += item.errorText.launchLiveDataCollection(scope) {
            updateFormValidationStatus()
        }
        jobs += item.hintText.launchLiveDataCollection(scope) {
            updateFormValidationStatus()
        }
    }

    suspend fun updateFieldType() {
        items.forEach { item ->
            item.updateFieldType()
        }
    }

    /**
     * Function returns a flag if it has been filled with some content
     */
    suspend fun updateForExpressionChange(setter: Boolean): Boolean {
        var filled = false

        // The result is true if any item reports a fill, or if any row is shown when the group
        // becomes contingent.
        items.forEach {
            if (it.updateForExpressionChange(setter)) {
                filled = true
            }
        }

        val isContingent = host.isContingent(formGroup)
        // If the state is unchanged, rows are just refreshed. Turning contingent resets the shown
        // rows when setter is true. Turning non-contingent clears the rows and returns status,
        // message and expanded state to their defaults.
        if (this.isContingent == isContingent) {
            visibleItems.value = getExpandedItems()
        } else {
            if (isContingent) {
                visibleItems.value = getExpandedItems().also {
                    it.forEach { item ->
                        if (setter) {
                            item.reset()
                        }
                        filled = true
                    }
                }
                this.isContingent = true
            } else {
                // Close expanded form group
                if (setter) {
                    // Only rows that aren't editable get a null value, and only when setter is
                    // true. Editable rows keep their values.
                    visibleItems.value?.let {
                        it.filter {
                            !it.item.isEditable
                        }.forEach {
                            it.item.applyValue(null, false)
                        }
                    }
                }
                visibleItems.value = emptyList()
                expandedState.value = formGroup.state == VelmeZaGroup.State.Expanded
                formStatus.value = ValidationState.None
                validationMessage.value = ""
                this.isContingent = false
            }
        }
        return filled
    }

    private fun updateFormValidationStatus() {
        val status: ValidationState
        val message: String
        // Here only shown rows that are required count. Any error text gives Error; otherwise any
        // hint text gives Warning.
        if (!hasConflictingFields) {
            val requiredItems = itemsLiveData.value.orEmpty().filter { it.item.isRequired }
            val hasError = requiredItems.any { !it.errorText.value.isNullOrEmpty() }
            val hasWarning = requiredItems.any { !it.hintText.value.isNullOrEmpty()}
            status = when {
                hasError -> ValidationState.Error
                hasWarning -> ValidationState.Warning
                else -> ValidationState.None
            }
            message = ""
        } else {
            val fields = fieldGroups.value
            // Constraints are checked only once the required fields are filled. Otherwise
            // violations are cleared and the status becomes None.
            val allFieldsPopulated = FieldMapsUtils.areRequiredFieldsFilled(items, isNewFeature(host.feature))
            contingencyViolations = if (allFieldsPopulated) {
                val feature = host.feature as? ArcGISFeature
                // Violations are kept only for the field groups in fieldGroups, matched by name
                // ignoring case. A missing feature or table yields none.
                feature?.featureTable
                    ?.validateContingencyConstraints(feature)
                    ?.filter { violation ->
                        fields.any { field ->
                            violation.fieldGroup.name.equals(field.name, ignoreCase = true)
                        }
                    } ?: emptyList()
            } else {
                emptyList()
            }
            val hasError = contingencyViolations.any { it.type == ContingencyConstraintViolationType.ERROR }
            val hasWarning = contingencyViolations.any { it.type == ContingencyConstraintViolationType.WARNING }
            // Errors win over warnings, so one error and two warnings still give Error.
            status = when {
                hasError -> ValidationState.Error
                hasWarning -> ValidationState.Warning
                else -> ValidationState.None
            }
            message = when {
                hasError || hasWarning -> {
                    val context = context
                    context.getString(R.string.feature_form_contingent_value_error)
                }
                else -> ""
            }
        }
        // Values are set only when they change, so observers aren't notified again for an equal
        // value.
        if (formStatus.value != status) {
            formStatus.value = status
        }
        if (validationMessage.value != message) {
            validationMessage.value = message
        }
    }

    enum class ValidationState {
        None,
        Error,
        Warning
    }
}
