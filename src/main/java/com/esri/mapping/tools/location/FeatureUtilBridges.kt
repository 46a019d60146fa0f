package com.esri.mapping.tools.location

import app.location.FeatureUtilsKt
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.geometry.Point

// The GNSS metadata code calls the feature helpers of app.location (FeatureUtilsKt, a Java class)
// as Kotlin extensions; these pass the calls on.

internal fun Map<String, Any?>.getValueIgnoreCase(key: String): Any? = FeatureUtilsKt.getValueIgnoreCase(this, key)

internal fun <V> MutableMap<String, V>.replaceIgnoreCase(key: String, value: V): V? = FeatureUtilsKt.replaceIgnoreCase(this, key, value)

internal fun Double.nanToNull(): Double? = FeatureUtilsKt.nanToNull(this)

internal fun Point.toCoordinateKey(): Long? = FeatureUtilsKt.toCoordinateKey(this)

internal fun List<VertexMetadata>.reconcileVertices(points: List<Point>, rotate: Boolean): List<VertexMetadata> =
    FeatureUtilsKt.reconcileVertices(this, points, rotate)

/** [value] as the type the field [fieldName] holds: an Int for integer fields, else the Short. */
internal fun ArcGISFeature.getShortFieldAsInt(fieldName: String, value: Short?): Number? =
    FeatureUtilsKt.fitShortToField(this, fieldName, value)

/** [value] as the type the field [fieldName] holds: a Short for non-integer fields, else the Int. */
internal fun ArcGISFeature.getIntFieldAsShort(fieldName: String, value: Int?): Number? =
    FeatureUtilsKt.fitIntegerToField(this, fieldName, value)
