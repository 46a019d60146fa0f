package com.esri.fieldmaps.editing.velmeza.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A field of a form definition ("type": "field"): the attribute it edits, its label and hint, how it
 * is entered (inputType) and the names of the expressions (in the definition's expressionInfos)
 * that calculate its value and decide whether it is required, editable and visible.
 */
@Serializable
@SerialName("field")
class VelmeZaField(
    val fieldName: String,
    @SerialName("label") val labelText: String? = null,
    val description: String? = null,
    val hint: String? = null,
    @SerialName("valueExpression") val calculationScript: String? = null,
    @SerialName("requiredExpression") val constraintScript: String? = null,
    @SerialName("editableExpression") val scriptableDefaultScript: String? = null,
    @SerialName("visibilityExpression") val visibilityScript: String? = null,
    @JvmField val inputType: VelmeZaInputType? = null,
) : VelmeZaElement() {
    override fun getLabel(): String = labelText ?: fieldName

    override fun toString() = "VelmeZaField(fieldName=$fieldName, label=$labelText, inputType=$inputType)"
}
