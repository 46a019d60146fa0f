package com.esri.fieldmaps

/**
 * How a feature is opened for editing. Attributes may allow the geometry too (geometryEditable);
 * restrictionReason says why an edit is partial, null when it is not restricted.
 */
sealed class EditMode {
    data class Attributes(
        val geometryEditable: Boolean,
        val focusField: String?,
        val restrictionReason: String?
    ) : EditMode()

    object Geometry : EditMode()

    data class All(val focusField: String?, val restrictionReason: String?) : EditMode()
}
