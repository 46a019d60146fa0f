package com.esri.fieldmaps.editing.velmeza.models

/**
 * A related-records element of a form definition ("type": "relationship"); read by
 * VelmeZaRelationshipSerializer, which keeps none of its content.
 */
class VelmeZaRelationship(@Suppress("UNUSED_PARAMETER") seen: Int = 0) : VelmeZaElement(seen) {
    override fun getLabel(): String = ""
}
