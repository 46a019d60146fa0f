/*
 * Collects general helpers for an ArcGIS mapping app: extensions on features, polylines, layers
 * and maps, conversion from org.json values into kotlinx.serialization JSON trees, coroutine error
 * routing, lazily created executor singletons, system-property parsing, and small checks and
 * comparisons. Most functions stand alone. The JSON converters recurse into each other:
 * toJsonElement dispatches arrays to toJsonArray and objects to toJsonObject, which call
 * toJsonElement again for each child. awaitDownload and updateProgress work together, turning a
 * FileDownloadTask into a suspend call that reports whole-number percentages. The executor getters
 * share the static instance fields on their holder classes.
 */
@file:JvmName("GeoUtils")

package app.geo

import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewParent
import solvadex.DownloadProgressObserver
import solvadex.FeatureUtils
import solvadex.ResumeContinuationTask
import app.floors.FloorVerticalComparator
import com.esri.agsutilities.locationsettings.GpsDevice
import com.esri.agsutilities.locationsettings.InternalGpsDevice
import com.esri.arcgisruntime.arcgisservices.RelationshipRole
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.geometry.GeometryType
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.Polyline
import com.esri.arcgisruntime.geometry.PolylineBuilder
import com.esri.arcgisruntime.io.FileDownloadTask
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.layers.GroupLayer
import com.esri.arcgisruntime.layers.Layer
import com.esri.arcgisruntime.layers.SubtypeFeatureLayer
import com.esri.arcgisruntime.layers.SubtypeSublayer
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.arcgisruntime.mapping.GeoElement
import com.esri.arcgisruntime.mapping.floor.FloorFacility
import com.esri.arcgisruntime.mapping.floor.FloorLevel
import com.esri.arcgisruntime.mapping.popup.PopupField
import com.esri.arcgisruntime.symbology.Renderer
import com.esri.arcgisruntime.symbology.Symbol
import com.esri.fieldmaps.beta.R
import java.io.Closeable
import java.io.Serializable
import java.util.Collections
import java.util.GregorianCalendar
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import logging.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import talririo.TalriRioManager

suspend fun FileDownloadTask.awaitDownload(progressLiveData: androidx.lifecycle.MutableLiveData<Int>) {
    // Both listeners are registered before start() so no progress or completion event can fire
    // unobserved. The task-done listener receives the continuation.
    return suspendCancellableCoroutine { continuation ->
        try {
            // Set up the progress changed listener
            addProgressChangedListener(DownloadProgressObserver(progressLiveData, this))
            // Set up the task done listener
            addTaskDoneListener(ResumeContinuationTask(continuation))
            // Start the download
            start()
            // Cancelling the awaiting coroutine also cancels the download task.
            continuation.invokeOnCancellation {
                cancel()
            }
        }
        catch (e: Exception) {
            // An exception during setup is passed on to the caller.
            continuation.resumeWithException(e)
        }
    }
}

fun ArcGISMap.collectLeafLayers(): ArrayList<Any> {
    val result = arrayListOf<Any>()
    // Each operational layer is flattened, so group layers add their leaves and subtype layers add
    // their sublayers.
    operationalLayers.forEach { result.addAll(flattenLayers(it)) }
    return result
}

fun ArcGISFeature.getFloorFieldName(): String? {
    return (featureTable?.layer as? FeatureLayer)?.floorDefinition?.floorField
}

fun ArcGISFeature.getSubtypeSublayer(): SubtypeSublayer? {
    val layer = featureTable.layer as? SubtypeFeatureLayer
    // Null when the feature's layer is not a SubtypeFeatureLayer; otherwise the sublayer is looked
    // up by the feature's subtype code.
    return layer?.getSublayerWithSubtypeCode(featureSubtype?.code)
}

fun Polyline.isRingClosed(): Boolean {
    if (parts.isEmpty()) {
        return false
    }
    // Only the first part is checked; later parts are ignored.
    val part = parts.first()
    // At least four vertices are required, so a closed ring needs three distinct corners plus the
    // repeated start.
    if (part.pointCount < 4) {
        return false
    }
    return part.points.first() == part.points.last()
}

fun PopupField.hasFieldMapping() = TalriRioManager.stripExpressionPrefix(fieldName) != null

fun ArcGISFeature.isReadOnly(): Boolean {
    // Read-only when the table is not editable at all, or when it allows neither geometry edits
    // nor adding features.
    return !featureTable.isEditable || !(featureTable.canEditGeometry() || featureTable.canAdd())
}

fun ArcGISFeature.hasFloorDefinition(): Boolean {
    return (featureTable?.layer as? FeatureLayer)?.floorDefinition != null
}

fun ArcGISFeature.getRelatedKeyFields(role: RelationshipRole): List<String> {
    // No layer info yields an empty list. Otherwise the key field of each relationship with the
    // given role is returned in order, duplicates included.
    val layerInfo = featureTable.layerInfo ?: return emptyList()
    val relInfos = layerInfo.relationshipInfos.filter { it.role == role }
    return relInfos.map { it.keyField }
}

@Suppress("RemoveExplicitTypeArguments")
fun flattenLayers(layer: Layer): Collection<Any> {
    // Group layers recurse to any depth. Subtype feature layers contribute their sublayers, which
    // are not layers, hence the Any element type. Every other layer is returned as itself.
    return when( layer ) {
        is GroupLayer -> {
            mutableListOf<Any>().apply { layer.layers.forEach { addAll(flattenLayers(it)) } }
        }
        is SubtypeFeatureLayer -> layer.subtypeSublayers
        else -> listOf(layer)
    }
}

fun <K, V> singletonMap(pair: Pair<K, V>): Map<K, V> {
    return Collections.singletonMap(pair.first, pair.second)
}

fun getDistinctLevels(facility: FloorFacility?): List<FloorLevel> {
    val levels = facility?.levels
    // A null facility gives an empty list. The comparator's ascending order is reversed, so the
    // list runs opposite to FloorVerticalComparator.
    return (levels ?: emptyList()).sortedWith(FloorVerticalComparator<FloorLevel>()).reversed()
}

fun Polyline.removePoint(partIndex: Int, pointIndex: Int): Polyline? {
    // Returns null when the whole polyline has fewer than two points, whatever the part.
    if (parts.sumOf { it.pointCount } < 2) {
        return null
    }
    // Edits a builder seeded from this polyline, so the receiver is left as it was and a new
    // geometry is returned.
    val builder = PolylineBuilder(this)
    val part = builder.parts[partIndex]
    part.removePoint(pointIndex)
    // Drop the part once it has no points left
    if (part.pointCount == 0) {
        builder.parts.remove(part)
    }
    return builder.toGeometry()
}

fun updateProgress(progressLiveData: androidx.lifecycle.MutableLiveData<Int>, task: FileDownloadTask) {
    // Integer percentage from bytes read: 512 of 2048 bytes gives 51200 / 2048 = 25.
    val percentage = (task.progress.bytesRead * 100L / task.progress.downloadSize).toInt()

    // Update LiveData object so that progress monitor is updated
    progressLiveData.postValue(percentage)
}

fun GeoElement.getDateAttribute(key: String) = getAttribute(key) as? GregorianCalendar

fun Renderer.getSymbolOrNull(feature: Feature): Symbol? {
    // Any Throwable from the renderer is logged and turned into null, so callers must treat null
    // as having no symbol.
    return try {
        getSymbol(feature)
    }
    catch (t: Throwable) {
        Logger.logError("Renderer.getSymbol() failed.", Logger.LogCategory.Debug, t)
        null
    }
}

fun GeoElement.getStringAttribute(key: String) = getAttribute(key) as? String

fun GeoElement.getUuidAttribute(key: String) = getAttribute(key) as? UUID

/**
 * Missing keys and stored nulls both read as null; the typed getters above also return null when
 * the value has another type.
 */
fun GeoElement.getAttribute(key: String): Any? = attributes[key]

fun closeFinally(closeable: Closeable?, cause: Throwable?) {
    if (closeable != null) {
        // With no pending cause, a failure in close() propagates to the caller.
        if (cause == null) {
            closeable.close()
        }
        else {
            try {
                closeable.close()
            }
            catch (closeException: Throwable) {
                // With a pending cause, a close failure is attached to it as suppressed so the
                // original exception stays primary.
                cause.addSuppressed(closeException)
            }
        }
    }
}

fun generalize(polyline: Polyline, fraction: Double): Polyline? {
    return try {
        // Tolerance scales with the line: a 200 m line with fraction 0.05 allows 10 m of
        // deviation. The true flag removes degenerate parts.
        val geometry = GeometryEngine.generalize(polyline, GeometryEngine.length(polyline) * fraction, true)
        // A result that is not a Polyline, or any exception, yields null.
        geometry as? Polyline
    }
    catch (t: Throwable) {
        Logger.logError("generalize: ", Logger.LogCategory.Debug, t)
        null
    }
}

fun Polyline.isNearlyClosed(): Boolean {
    if (parts.isEmpty()) {
        return false
    }
    val part = parts[0]
    if (part.pointCount < 4) {
        return false
    }
    // Unlike isRingClosed, ends need not coincide. With a length of 100 and a gap of 8 between the
    // ends, 0.08 < 0.1 counts as closed.
    val length = GeometryEngine.length(this)
    // Closed enough when the gap between the ends is under a tenth of the length
    return GeometryEngine.distanceBetween(part.points.first(), part.points.last()) / length < 0.1
}

fun ArcGISFeature.isGeometryEditable(): Boolean {
    val table = featureTable ?: return false
    if (table.hasGeometry() && table.isEditable) {
        // A feature without an object id skips the update checks below and is editable whenever
        // the table has geometry and is editable.
        if (FeatureUtils.getObjectId(this) == null) {
            return true
        }
        if (table.canEditGeometry() && canUpdateGeometry() && table.canUpdate(this)) {
            // A stored feature also needs geometry-edit and update permission; with no popup
            // definition, geometry editing defaults to allowed.
            return table.popupDefinition?.isAllowEditGeometry ?: true
        }
    }
    return false
}

fun GpsDevice.getDeviceName(resources: Resources): String {
    // Internal GPS devices show a localized string resource; every other device uses its name.
    return if (this is InternalGpsDevice) {
        resources.getString(R.string.location_settings_location_provider_integrated)
    } else {
        name
    }
}

/**
 * True when the feature's table holds points.
 */
fun Feature.isPointFeature(): Boolean = featureTable?.geometryType == GeometryType.POINT
