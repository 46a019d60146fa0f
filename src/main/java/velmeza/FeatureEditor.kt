package velmeza

import android.content.Context
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.data.CodedValueDomain
import com.esri.arcgisruntime.data.Domain
import com.esri.arcgisruntime.data.Field
import com.esri.arcgisruntime.data.FieldGroup
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.arcgisruntime.mapping.popup.Popup
import com.esri.arcgisruntime.mapping.popup.PopupDefinition
import com.esri.arcgisruntime.mapping.popup.PopupField
import com.esri.arcgisruntime.mapping.popup.PopupManager
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaDefinition
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaField
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaGroup
import kotlinx.coroutines.CoroutineScope
import java.text.NumberFormat
import java.util.Calendar

/**
 * The form of one feature being edited: its popup manager, the form definition of its layer (if
 * any), the field types, domains and validity of its values, and the expressions of the form.
 * The attributes and geometry the feature had when the edit began are kept to tell what changed.
 */
class FeatureEditor(
    val scope: CoroutineScope,
    context: Context,
    @JvmField val feature: ArcGISFeature,
    val map: ArcGISMap?,
    definition: VelmeZaDefinition?,
    val editorName: String?
) {
    @JvmField val context: Context = context.applicationContext ?: context

    @JvmField val popupManager: PopupManager = PopupManager(
        this.context,
        Popup(feature, feature.featureTable?.popupDefinition ?: PopupDefinition.forTable(feature.featureTable))
    )

    /** The form definition: the one given, or the one the layer's form info holds. */
    val formDefinition: VelmeZaDefinition? = definition

    val formInfo: VelmeZaDefinition? get() = formDefinition

    /** Attribute values and geometry when the edit began. */
    @JvmField val featureAttributes: Map<String, Any?> = LinkedHashMap(feature.attributes)
    @JvmField val featureGeometry: Geometry? = feature.geometry
    val attributes: Map<String, Any?> get() = featureAttributes
    val geometry: Geometry? get() = featureGeometry

    /** While true, value changes do not update the title or the form. */
    @JvmField var suppressUpdates = false

    @JvmField var titleFormatter: VelmeZaTitleFormatter? = null

    /** Evaluates the form's expressions; there is none without a form definition or a map. */
    var expressionContext: VelmeZaExpressionEvaluator? = null
        private set

    val isReadOnly: Boolean
        get() = feature.featureTable?.isEditable != true

    private val formFields: List<VelmeZaField> =
        formDefinition?.let { VelmeZaDefinition.flatten(it.formElements) } ?: emptyList()

    fun initialize() {
        val definition = formDefinition
        if (definition != null && map != null && feature.featureTable is ArcGISFeatureTable) {
            expressionContext = VelmeZaExpressionEvaluator(scope, feature, map, definition)
        }
        val title = feature.featureTable?.popupDefinition?.title
        if (!title.isNullOrEmpty()) {
            titleFormatter = VelmeZaTitleFormatter(context.resources, title, this)
        }
    }

    fun hasFormDefinition(): Boolean = formDefinition != null

    fun getPopupFields(): List<PopupField> = popupManager.popup.popupDefinition.fields

    fun popupFields(): List<PopupField> = getPopupFields()

    /** The popup fields whose value differs from the value the edit began with. */
    fun getChangedFields(): List<PopupField> =
        getPopupFields().filter { feature.attributes[it.fieldName] != featureAttributes[it.fieldName] }

    fun popupField(fieldName: String): PopupField? =
        getPopupFields().firstOrNull { it.fieldName.equals(fieldName, ignoreCase = true) }

    fun getField(fieldName: String): PopupField? = popupField(fieldName)

    fun fieldFor(popupField: PopupField): Field? = popupManager.getField(popupField)

    fun velmeZaField(popupField: PopupField): VelmeZaField? =
        formFields.firstOrNull { it.fieldName.equals(popupField.fieldName, ignoreCase = true) }

    /** The contingent value field groups of the feature's table. */
    fun fieldGroups(): List<FieldGroup> =
        (feature.featureTable as? ArcGISFeatureTable)?.contingentValuesDefinition?.fieldGroups ?: emptyList()

    /** A form group is contingent when one of its fields is in a contingent value field group. */
    fun isContingent(group: VelmeZaGroup): Boolean {
        val names = group.formElements.filterIsInstance<VelmeZaField>().map { it.fieldName.lowercase() }
        return fieldGroups().any { fieldGroup -> fieldGroup.fields.any { it.lowercase() in names } }
    }

    fun getFieldType(popupField: PopupField): Field.Type? = fieldFor(popupField)?.fieldType

    fun fieldType(popupField: PopupField): Field.Type? = getFieldType(popupField)

    /** How the field's value is entered: from the table's types, a coded value domain, or by kind of value. */
    fun createFormManager(popupField: PopupField): FieldType? {
        val field = fieldFor(popupField) ?: return null
        val table = feature.featureTable
        if (table != null && table.typeIdField.equals(field.name, ignoreCase = true) && table.featureTypes.isNotEmpty()) {
            return FieldType.Type
        }
        if (field.domain is CodedValueDomain) return FieldType.Domain
        return when (field.fieldType) {
            Field.Type.SHORT -> FieldType.Short
            Field.Type.INTEGER, Field.Type.OID -> FieldType.Integer
            Field.Type.FLOAT -> FieldType.Float
            Field.Type.DOUBLE -> FieldType.Double
            Field.Type.DATE -> FieldType.Date
            else -> FieldType.String
        }
    }

    fun domain(popupField: PopupField): Domain? = fieldFor(popupField)?.domain

    fun getFieldValue(popupField: PopupField): Any? = popupManager.getFieldValue(popupField)

    fun currentValue(popupField: PopupField): Any? = getFieldValue(popupField)

    fun isEditable(popupField: PopupField): Boolean =
        !isReadOnly && popupField.isEditable && fieldFor(popupField)?.isEditable != false

    fun canEdit(fieldName: String): Boolean = popupField(fieldName)?.let { isEditable(it) } ?: false

    /** A field is required when it takes no null, or when its required expression (requiredExpression) gave true. */
    fun isRequired(field: VelmeZaField): Boolean =
        (popupField(field.fieldName)?.let { fieldFor(it)?.isNullable == false } ?: false) ||
            field.constraintScript?.let { expressionContext?.getEvaluationResult(it)?.result } == true

    /**
     * A form element may be edited when its field may, no expression calculates its value
     * (valueExpression) and its editable expression (editableExpression), if any, did not give false.
     */
    fun isEditable(field: VelmeZaField): Boolean =
        popupField(field.fieldName)?.let { isEditable(it) } == true && field.calculationScript == null &&
            field.scriptableDefaultScript?.let { expressionContext?.getEvaluationResult(it)?.result } != false

    /** A value is valid when it is set, or the field takes no value at all. */
    fun isValid(value: Any?): Boolean = value != null && (value !is String || value.isNotEmpty())

    /** Sets a field's value; the title is formatted again by the caller. */
    fun updateValue(value: Any?, popupField: PopupField): Any? = popupManager.updateValue(value, popupField)

    fun getCodedValueIndex(popupField: PopupField): Int? {
        val domain = domain(popupField) as? CodedValueDomain ?: return null
        val value = getFieldValue(popupField)
        return domain.codedValues.indexOfFirst { isCode(it.code, value) }.takeIf { it >= 0 }
    }

    fun formatNumber(number: Number, type: Field.Type?): String {
        val format = when (type) {
            Field.Type.FLOAT, Field.Type.DOUBLE -> NumberFormat.getNumberInstance()
            else -> NumberFormat.getIntegerInstance()
        }
        return format.format(number)
    }

    fun formatValue(value: Any?, type: Field.Type?): String = when (value) {
        null -> ""
        is Number -> formatNumber(value, type)
        is Calendar -> java.text.DateFormat.getDateTimeInstance().format(value.time)
        else -> value.toString()
    }

    /** The shown value: a coded value's name, else the formatted value, else "" unless [placeholder]. */
    fun displayValue(popupField: PopupField, placeholder: Boolean): String {
        val value = getFieldValue(popupField)
        (domain(popupField) as? CodedValueDomain)?.codedValues?.firstOrNull { isCode(it.code, value) }?.let { return it.name }
        if (value == null) return if (placeholder) popupField.label ?: "" else ""
        return formatValue(value, getFieldType(popupField))
    }

    /** [value] is the [code]: numbers match by value (a stored small integer and its domain's integer code). */
    private fun isCode(code: Any?, value: Any?): Boolean =
        code == value || (code is Number && value is Number && code.toDouble() == value.toDouble())

    fun formatFieldValue(popupField: PopupField): String = displayValue(popupField, false)

    fun joinLabels(labels: List<String>): String = labels.joinToString(", ")

    /** Evaluates the form's expressions; without any, nothing changes. */
    suspend fun evaluateExpressions(): ChangeStatus =
        expressionContext?.evaluateExpressions() ?: ChangeStatus.NoChanges

    /** The result of the field's value expression, when it has one that evaluated. */
    fun evaluateCalculatedValue(popupField: PopupField): Any? {
        val script = velmeZaField(popupField)?.calculationScript ?: return null
        return expressionContext?.getEvaluationResult(script)?.result
    }

    /** Puts back the values and geometry the feature had. */
    fun cancelEdit() {
        popupManager.cancelEditing()
    }
}
