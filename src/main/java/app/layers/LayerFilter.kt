package app.layers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dialog.host.Event
import app.dialog.host.triggerEvent
import com.esri.arcgisruntime.data.CodedValueDomain
import com.esri.arcgisruntime.data.Field
import com.esri.arcgisruntime.layers.FeatureLayer

/**
 * A value to filter a field by, with the text shown for it. A null value stands for "no value":
 * picking it clears the field's filter.
 */
data class FilterCriteria(@JvmField val value: Any?, @JvmField val label: String) {
    val displayName: String
        get() = label
}

/**
 * The filter of one feature layer: for each field at most one value the features must have. The
 * applied values become the layer's definition expression, together with the expression the layer
 * had when the filter was made.
 */
class LayerFilter(@JvmField val layer: FeatureLayer) {
    @JvmField
    val title: String = layer.name

    /** The fields a value can be picked for: text fields, fields with coded values and the type field. */
    @JvmField
    val fields: List<Field> = layer.featureTable.fields.filter { field ->
        field.fieldType == Field.Type.TEXT || field.domain is CodedValueDomain ||
            field.name.equals(layer.featureTable.typeIdField, ignoreCase = true)
    }

    /** The applied values by field name. */
    @JvmField
    val criteria = LinkedHashMap<String, FilterCriteria>()

    /** The values being edited; applyChanges makes them the applied ones. */
    @JvmField
    val pendingCriteria = LinkedHashMap<String, FilterCriteria>()

    /** An event after each change of the applied values. */
    @JvmField
    val changeEvent = MutableLiveData<Event<Unit>>()

    val changes: LiveData<Event<Unit>>
        get() = changeEvent

    val updates: LiveData<Event<Unit>>
        get() = changeEvent

    val filterValues: Map<String, FilterCriteria>
        get() = criteria

    private val baseExpression: String? = layer.definitionExpression?.takeIf { it.isNotBlank() }

    fun isEnabled(): Boolean = criteria.isNotEmpty()

    /** Sets the field's value (null or a null value clears it), applies it and tells the listeners. */
    fun setCriteria(fieldName: String, value: FilterCriteria?) {
        pendingCriteria.clear()
        pendingCriteria.putAll(criteria)
        if (value?.value == null) {
            pendingCriteria.remove(fieldName)
        } else {
            pendingCriteria[fieldName] = value
        }
        applyChanges()
        changeEvent.triggerEvent()
    }

    /** Makes the edited values the applied ones and filters the layer by them. */
    fun applyChanges() {
        criteria.clear()
        criteria.putAll(pendingCriteria.filterValues { it.value != null })
        pendingCriteria.clear()
        pendingCriteria.putAll(criteria)
        layer.definitionExpression = whereClause()
    }

    /** Removes every value. */
    fun clear() {
        pendingCriteria.clear()
        applyChanges()
        changeEvent.triggerEvent()
    }

    /** The definition expression: the layer's own and each field's value, all required. */
    fun whereClause(): String {
        val terms = criteria.map { (fieldName, criteria) -> "$fieldName = ${literal(criteria.value)}" }
        val all = listOfNotNull(baseExpression?.let { "($it)" }) + terms
        return all.joinToString(" AND ")
    }

    private fun literal(value: Any?): String = when (value) {
        is Number -> value.toString()
        is Boolean -> if (value) "1" else "0"
        else -> "'" + value.toString().replace("'", "''") + "'"
    }
}
