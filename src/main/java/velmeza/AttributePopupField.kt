package velmeza

import solvadex.getCodedValueDomain
import app.errors.isContingentValuesError
import app.util.AppUtils
import com.esri.arcgisruntime.ArcGISRuntimeException
import com.esri.arcgisruntime.data.Field
import com.esri.arcgisruntime.data.RangeDomain
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.fieldmaps.beta.R
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaInputTypeBarcodeScanner
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaInputTypeComboBox
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaInputTypeRadioButtons
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

class AttributePopupField(
    @JvmField val provider: FieldBinding
) {

    @JvmField val eventFlow = MutableSharedFlow<ChangeType>()

    private val busy = provider.busyValue
    val busyState: StateFlow<Boolean> = busy

    /**
     * Built only when the table's contingent values definition has already loaded; otherwise this
     * stays null.
     */
    @JvmField val helper: BrowseItemContract? = featureTable?.takeIf {
        it.contingentValuesDefinition?.loadStatus == LoadStatus.LOADED
    }?.let { helper ->
        BrowseItemContract(
            table = helper,
            feature = provider.editor.feature,
            codedName = provider.popupField.fieldName,
            fieldGroups = provider.fieldGroups
        )
    }

    /**
     * This and activeHelper refer to the same instance as helper.
     */
    val contingentHelper: BrowseItemContract? = helper

    @JvmField
    val activeHelper: BrowseItemContract? = contingentHelper

    var valueChanged = false

    /** Set once the field's value was saved with the feature. */
    var saved = false

    @JvmField
    var autoCompleted = false

    val fieldCode get() = provider.fieldCode

    /** The label under the name the form items read. */
    val inputLabel: String get() = label

    /** The field's name, which identifies its row in the form. */
    val key: String get() = provider.popupField.fieldName

    val description get() = provider.formField?.description

    val domain get() = provider.editor.domain(provider.popupField)

    val featureTable get() = provider.editor.feature.featureTable

    val fieldGroups get() = provider.fieldGroups

    @JvmField val popupField: com.esri.arcgisruntime.mapping.popup.PopupField = provider.popupField

    /**
     * Falls back from the form label (the row's form element, else the element of the field in its
     * editor's form, as the rows of several features have it) to a non-empty popup label, then to
     * the field name.
     */
    val label: String
        get() {
            (provider.formField ?: provider.editor.velmeZaField(provider.popupField))?.label?.let { return it }
            val popupField = provider.popupField
            return if (popupField.label.isNotEmpty()) popupField.label else popupField.fieldName
        }

    val hint get() = provider.hint

    val isEditable get() = provider.editor.isEditable(provider.popupField) && !isValueValid

    /**
     * Only FLOAT and DOUBLE count, so integer fields report false.
     */
    val isNumericField: Boolean get() = provider.editor.fieldType(provider.popupField) in listOf(
        Field.Type.FLOAT,
        Field.Type.DOUBLE
    )

    val inputKind get() = provider.fieldType

    val currentValue get() = provider.value

    /** currentValue under the name the value picker reads. */
    val value get() = currentValue

    // Only reported once validation is enabled and the warning is a contingent values violation
    val validationWarningText: String?
        get() {
            if (provider.validationEnabled) {
                val editor = provider.editor
                val validationWarning: ArcGISRuntimeException? =
                    editor.popupManager.getValidationWarning(provider.popupField)
                if (validationWarning != null && validationWarning.isContingentValuesError()) {
                    return editor.context.getString(R.string.feature_form_contingent_value_error)
                }
            }
            return null
        }

    /**
     * Only combo box and radio button inputs have a no-value label; every other input type gives
     * null.
     */
    val defaultValue: String?
        get() {
            val field = provider.editor.velmeZaField(provider.popupField)
            return when (val inputType = field?.inputType) {
                is VelmeZaInputTypeComboBox -> inputType.noValueLabel
                is VelmeZaInputTypeRadioButtons -> inputType.noValueLabel
                else -> null
            }
        }

    /**
     * Keeps the local state flow and the provider flag in step.
     */
    fun setBusy(value: Boolean) {
        busy.value = value
        provider.isBusy = value
    }

    /**
     * Returns null when there is no table, the value is null, there is no coded value domain, or
     * no code matches. Codes that are null never match.
     */
    fun findCodedValueName(value: Any?): String? {
        val table = provider.editor.feature.featureTable ?: return null
        val fieldName = provider.fieldCode
        if (value == null) return null
        val domain = table.getCodedValueDomain(fieldName) ?: return null
        return domain.codedValues.find { it.code != null && value == it.code }?.name
    }

    val isReadOnly get() = provider.isReadOnly

    /** The label of the empty choice of a combo box or radio buttons (defaultValue). */
    val noValueLabel: String? get() = defaultValue

    /**
     * The row's value may be changed here (its form element is editable; without one, its field is).
     * The rows read it so: only then do they take typing, open a picker, show their action icon and
     * required mark, and show an error; a row that is not shows "--" for no value.
     */
    val isValueValid get() = provider.formField?.let { provider.editor.isEditable(it) } ?: provider.editable

    /**
     * Treated as required when there is no form field.
     */
    val isRequired get() = provider.formField?.let { provider.editor.isRequired(it) } ?: true

    suspend fun autoCompleteValue(value: Any?, autoCompleteOperation: Boolean) {
        applyValue(value, autoCompleteOperation)
        // Set after applyValue because applyValue clears the flag first.
        autoCompleted = true
    }

    /**
     * A failure from the provider is swallowed and leaves valueChanged unchanged. The event is
     * still emitted when autoCompleteOperation is true. The shared flow has no replay, so the
     * event is lost if nothing is collecting.
     */
    suspend fun applyValue(value: Any?, autoCompleteOperation: Boolean) {
        try {
            autoCompleted = false
            provider.applyValue(value)
            valueChanged = true
        } catch (e: Exception) {
            // ignore
        }
        if (autoCompleteOperation) {
            eventFlow.emit(ChangeType.Modified)
        }
    }

    val sharedEvents = eventFlow.asSharedFlow()

    /**
     * TEXT fields show their display value. Numeric fields with a range domain show formatted
     * bounds. Anything else, or bounds that are not Numbers, gives null.
     */
    val rangeHint: String?
        get() {
            val popupField = provider.popupField
            val editor = provider.editor
            return when (val type = editor.fieldType(popupField)) {
                Field.Type.TEXT -> editor.displayValue(popupField, false)
                else -> {
                    if (!AppUtils.isNumericType(type) || editor.domain(popupField) !is RangeDomain) {
                        return null
                    }
                    val domain = editor.domain(popupField) as RangeDomain
                    val minValue = domain.minValue as? Number ?: return null
                    val maxValue = domain.maxValue as? Number ?: return null
                    val minValueFormatted = editor.formatValue(minValue, type)
                    val maxValueFormatted = editor.formatValue(maxValue, type)
                    // The alternate wording is used only while the current value is invalid and
                    // still editable.
                    val resId = if (!editor.isValid(editor.currentValue(popupField)) && editor.isEditable(popupField)) {
                        R.string.expression_popup_fields_constraints_range_format
                    } else {
                        R.string.popup_fields_constraints_range_format
                    }
                    editor.context.getString(resId, minValueFormatted, maxValueFormatted)
                }
            }
        }

    val placeholderText: String?
        get() {
            val field = provider.formField
            val resources = provider.resources
            // Barcode input takes precedence over the field kind.
            if (field?.inputType is VelmeZaInputTypeBarcodeScanner) {
                return resources.getString(R.string.feature_form_enter_value)
            }
            return when (inputKind) {
                FieldType.Type, FieldType.Domain, FieldType.Date -> {
                    // Without a display value, or when no form field or no input-specific label
                    // exists, this uses the generic no-value text.
                    if (provider.hasDisplayValue()) {
                        field?.let {
                            when (val inputType = it.inputType) {
                                is VelmeZaInputTypeRadioButtons -> inputType.noValueLabel
                                is VelmeZaInputTypeComboBox -> inputType.noValueLabel
                                else -> null
                            }
                        } ?: resources.getString(R.string.feature_form_no_value)
                    } else {
                        resources.getString(R.string.feature_form_no_value)
                    }
                }
                else -> {
                    field?.hint ?: popupField.tooltip
                }
            }
        }


    // What the text box item reads: whether the user edited the value (the busy state: typed,
    // picked or checked by Submit), the label and error sources, validation events, and the value
    // and errors as shown.
    @JvmField val edited = provider.busyValue

    fun setEdited(value: Boolean) {
        setBusy(value)
    }

    @JvmField val labelSource: androidx.lifecycle.LiveData<String> = androidx.lifecycle.MutableLiveData(label)

    @JvmField val errorState = androidx.lifecycle.MutableLiveData<String?>()

    @JvmField val validationEvent = androidx.lifecycle.MutableLiveData<app.dialog.host.Event<Unit>>()

    /** The value is calculated by an expression of the form (not typed by the user). */
    val isCalculated: Boolean get() = provider.formField?.calculationScript != null

    val placeholder: String? get() = placeholderText

    /** The current value as the field shows it. */
    val formattedValue: String
        get() = provider.editor.formatValue(currentValue, provider.editor.fieldType(provider.popupField))

    /** The validation errors of the value: none, or the one the editor reports, or its contingent values warning. */
    val errors: List<String> get() = listOfNotNull(provider.validationError, validationWarningText)

    val errorMessage: String? get() = provider.errorMessage() ?: validationWarningText

    // What the text field binding reads: the field's type and whether it holds decimals.
    @JvmField val fieldType = provider.fieldType

    @JvmField val isDecimal: Boolean =
        provider.editor.fieldType(provider.popupField).let { it == Field.Type.DOUBLE || it == Field.Type.FLOAT }
}
