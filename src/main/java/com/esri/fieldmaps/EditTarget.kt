package com.esri.fieldmaps

/** Which part of a feature an edit opens: its attributes, its geometry or both. */
enum class EditTarget {
    Attributes,
    Geometry,
    All
}
