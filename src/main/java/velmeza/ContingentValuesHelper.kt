package velmeza

import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.data.Contingency
import com.esri.arcgisruntime.data.ContingentCodedValue
import com.esri.arcgisruntime.data.FieldGroup

/**
 * The contingent values of one field of a feature being edited as the form's auto-complete reads
 * them (AutoCompleteResultCoroutine): the field's name, the table holding the contingent values
 * definition, the names of the field groups the field takes part in, and the evaluation of a group
 * against the values known so far. [BrowseItemContract] is this helper as the value picker names it.
 */
open class ContingentValuesHelper(
    @JvmField val fieldName: String,
    @JvmField val featureTable: ArcGISFeatureTable,
    fieldGroups: List<FieldGroup>
) {
    @JvmField val fieldGroupNames: Lazy<Set<String>> = lazy { fieldGroups.map { it.name }.toSet() }

    /** The value [field] already has outside the values being evaluated (the feature's); none here. */
    protected open fun knownValue(field: String): Any? = null

    /**
     * What a field group allows for [values] (field name to value, names in any case), the fields
     * missing from them taken at their [knownValue].
     */
    sealed class Result {
        /** One contingency fits: the coded values it gives the group's fields that have none yet. */
        class Resolved(@JvmField val values: Map<String, Any?>) : Result()

        /** Several contingencies fit: more values are needed. */
        object Incomplete : Result()

        /** No contingency of the group fits the values. */
        object Invalid : Result()
    }

    fun evaluate(fieldGroup: FieldGroup, values: Map<String, Any?>): Result {
        fun valueOf(field: String) = values.entries.firstOrNull { it.key.equals(field, ignoreCase = true) }?.value ?: knownValue(field)
        val fitting = fieldGroup.contingencies.filter { contingency ->
            !contingency.isRetired && fieldGroup.fields.all { field ->
                val value = valueOf(field)
                value == null || contingency.valueFor(field)?.let { allowed -> allowed.allows(value) } ?: true
            }
        }
        return when (fitting.size) {
            0 -> Result.Invalid
            1 -> Result.Resolved(fieldGroup.fields.filter { valueOf(it) == null }.mapNotNull { field ->
                (fitting[0].valueFor(field) as? ContingentCodedValue)?.let { field to it.codedValue.code }
            }.toMap())
            else -> Result.Incomplete
        }
    }

    private fun Contingency.valueFor(field: String) = values.entries.firstOrNull { it.key.equals(field, ignoreCase = true) }?.value
}
