package velmeza

import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.data.FieldGroup
import com.esri.arcgisruntime.data.Contingency
import com.esri.arcgisruntime.data.ContingentAnyValue
import com.esri.arcgisruntime.data.ContingentCodedValue
import com.esri.arcgisruntime.data.ContingentNullValue
import com.esri.arcgisruntime.data.ContingentRangeValue
import com.esri.arcgisruntime.data.ContingentValue

/**
 * The contingent values of one field of a feature being edited (AttributePopupField.helper): the
 * table holding the contingent values definition, the feature, the field's name, the field groups
 * it takes part in, and the values found so far (cleared when the field's type changes); the
 * form's auto-complete reads it as a [ContingentValuesHelper].
 */
class BrowseItemContract(
    @JvmField val table: ArcGISFeatureTable,
    @JvmField val feature: ArcGISFeature,
    @JvmField val codedName: String,
    @JvmField val fieldGroups: List<FieldGroup>
) : ContingentValuesHelper(codedName, table, fieldGroups) {
    @JvmField var values: MutableMap<Any, Any> = mutableMapOf()

    /** The name of the field whose values are picked. */
    @JvmField val key: String = codedName

    override fun knownValue(field: String): Any? =
        feature.attributes.entries.firstOrNull { it.key.equals(field, ignoreCase = true) }?.value


    /**
     * The contingencies of the group that allow the current values of the group's other fields (a
     * field without a value allows any).
     */
    fun getContingencies(fieldGroup: FieldGroup): List<Contingency> =
        fieldGroup.contingencies.filter { contingency ->
            otherValues(fieldGroup).all { (name, value) -> contingency.values[name]?.allows(value) ?: true }
        }

    /** The score of a contingency: one, plus one for each other field of its group whose current value it matches. */
    fun getCount(contingency: Contingency): Int =
        1 + contingency.values.count { (name, allowed) ->
            !name.equals(codedName, ignoreCase = true) && allowed !is ContingentAnyValue &&
                feature.attributes[name]?.let { allowed.allows(it) } == true
        }

    private fun otherValues(fieldGroup: FieldGroup): Map<String, Any> =
        fieldGroup.fields.filter { !it.equals(codedName, ignoreCase = true) }
            .mapNotNull { name -> feature.attributes[name]?.let { name to it } }.toMap()
}

internal fun ContingentValue.allows(value: Any?): Boolean = when (this) {
    is ContingentAnyValue -> true
    is ContingentNullValue -> value == null
    is ContingentCodedValue -> value != null && (if (value is Number && codedValue.code is Number)
        value.toDouble() == (codedValue.code as Number).toDouble() else value.toString() == codedValue.code.toString())
    is ContingentRangeValue -> (value as? Comparable<Any>)?.let { v ->
        (minValue == null || v >= minValue) && (maxValue == null || v <= maxValue)
    } ?: false
    else -> false
}
