package com.esri.fieldmaps.editing.velmeza.models

import kotlinx.serialization.Serializable

/** A named Arcade expression of a form definition, referred to by its elements. */
@Serializable
data class VelmeZaExpressionInfo(
    val name: String,
    val title: String? = null,
    val expression: String,
    val returnType: String? = null,
)
