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
import collections.CollectionSettings
import com.esri.agsutilities.locationsettings.GpsDevice
import com.esri.agsutilities.locationsettings.InternalGpsDevice
import com.esri.arcgisruntime.arcgisservices.RelationshipRole
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.Feature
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
import components.ComponentFactory
import components.ComponentRegistry
import corners.CornerShape
import dependencies.InfoProvider
import descriptors.SerializerHolder
import descriptors.WrappedDescriptor
import executor.DefaultExecutor
import executor.MainExecutorHolder
import executor.MainThreadExecutor
import geom.GeometryUtils
import java.io.Closeable
import java.io.Serializable
import java.util.Collections
import java.util.GregorianCalendar
import java.util.UUID
import json.JsonPrimitiveWrapper
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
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
import options.Options
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import talririo.TalriRioManager
import resource.Resource
import services.ServiceDependency
import services.ServiceImpl
import shape.CutCorner
import shape.ElevatedShapeDrawable
import shape.RoundedCorner
import transcode.Transcoder
import views.ViewHelper

@Suppress("TooManyFunctions")
class GeoUtils : Transcoder, ComponentFactory {

    /**
     * Passes the resource through unchanged and ignores the options.
     */
    override fun transform(input: Resource, options: Options): Resource = input

    /**
     * Each call builds a new ServiceImpl from the registry's two providers; nothing is cached
     * here.
     */
    override fun create(registry: ComponentRegistry): Any {
        return ServiceImpl(
            registry.getProvider(ServiceDependency::class.java),
            registry.getProvider(InfoProvider::class.java)
        )
    }

    companion object {
        /**
         * Mutable and null until assigned elsewhere, unlike the two eagerly built instances below,
         * which are separate objects.
         */
        @JvmField
        var instance: GeoUtils? = null

        @JvmField
        val defaultInstance = GeoUtils()

        @JvmField
        val sharedInstance = GeoUtils()

        @JvmField
        val swipeRefreshAttrs = intArrayOf(R.attr.swipeRefreshLayoutProgressSpinnerBackgroundColor)
    }
}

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
            // An exception during setup resumes normally with Unit, so the caller sees no error
            // and no progress.
            continuation.resume(Unit)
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

@Suppress("UNCHECKED_CAST")
fun <T : Any> KClass<T>.toJavaClass(): Class<T> {
    // Reads the Java class directly from the KClass implementation; the cast fails for KClass
    // objects that are not ClassBasedDeclarationContainer.
    return (this as ClassBasedDeclarationContainer).jClass as Class<T>
}

@Suppress("UNCHECKED_CAST")
fun <T : Any> KClass<T>.toJavaObjectType(): Class<T> {
    val type = (this as ClassBasedDeclarationContainer).jClass
    // Reference types are returned as is; only primitives such as Int::class (Java "int") are
    // swapped, here for java.lang.Integer.
    if (!type.isPrimitive) {
        return type as Class<T>
    }
    // Primitive types map to their boxed counterparts
    val boxed = when (type.name) {
        "double" -> java.lang.Double::class.java
        "int" -> java.lang.Integer::class.java
        "byte" -> java.lang.Byte::class.java
        "char" -> java.lang.Character::class.java
        "long" -> java.lang.Long::class.java
        "void" -> java.lang.Void::class.java
        "boolean" -> java.lang.Boolean::class.java
        "float" -> java.lang.Float::class.java
        "short" -> java.lang.Short::class.java
        else -> type
    }
    return boxed as Class<T>
}

fun JsonElement.requireJsonObject(): JsonObject {
    // jsonError returns Nothing, so a non-object element throws instead of producing a value.
    return this as? JsonObject ?: jsonError("JsonObject", this)
}

fun JsonElement.requireJsonPrimitive(): JsonPrimitive {
    return this as? JsonPrimitive ?: jsonError("JsonPrimitive", this)
}

fun ArcGISFeature.getSubtypeSublayer(): SubtypeSublayer? {
    val layer = featureTable.layer as? SubtypeFeatureLayer
    // Null when the feature's layer is not a SubtypeFeatureLayer; otherwise the sublayer is looked
    // up by the feature's subtype code.
    return layer?.getSublayerWithSubtypeCode(featureSubtype.code)
}

fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
    try {
        // A handler in the context takes full responsibility and the fallback call below is
        // skipped.
        val handler = context[CoroutineExceptionHandler]
        if (handler != null) {
            handler.handleException(context, exception)
            return
        }
    }
    catch (handlerError: Throwable) {
        var error = exception
        // When the handler rethrows the same exception it is passed on unwrapped; otherwise the
        // handler's failure becomes the cause of a new RuntimeException and the original is
        // attached as suppressed.
        if (exception !== handlerError) {
            error = RuntimeException("Exception while trying to handle coroutine exception", handlerError)
            error.addSuppressed(exception)
        }
        kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(context, error)
        return
    }
    kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(context, exception)
}

fun combineHash(hash: Int, value: Serializable?): Int {
    // Example: hash 1 with a value whose hashCode is 5 gives 1*37+5 = 42; a null value adds 0.
    return hash * 37 + (value?.hashCode() ?: 0)
}

fun Polyline.isClosedLoop(): Boolean {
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

fun Char.isWhitespaceOrSpace(): Boolean {
    return Character.isWhitespace(this) || Character.isSpaceChar(this)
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

fun getMainThreadExecutor(): MainThreadExecutor {
    // Double-checked creation: the unlocked read serves the common case, and the second check
    // under the lock keeps two threads from each building an executor.
    if (MainExecutorHolder.instance != null) {
        return MainExecutorHolder.instance
    }
    synchronized(MainExecutorHolder::class.java) {
        if (MainExecutorHolder.instance == null) {
            MainExecutorHolder.instance = MainThreadExecutor(Handler(Looper.getMainLooper()))
        }
    }
    return MainExecutorHolder.instance
}

/**
 * Returns a hash map capacity large enough to hold [expectedSize] entries without rehashing.
 */
fun mapCapacity(expectedSize: Int): Int {
    return when {
        // Negative sizes come back unchanged. Sizes 0 to 2 get one extra slot, and larger ones are
        // divided by the 0.75 load factor: 12 becomes (int)(16 + 1) = 17. At or above the
        // threshold the result is capped at Int.MAX_VALUE.
        expectedSize < 0 -> expectedSize
        expectedSize < 3 -> expectedSize + 1
        expectedSize < 1073741824 -> (expectedSize / 0.75F + 1.0F).toInt()
        else -> Int.MAX_VALUE
    }
}

fun <K, V> singletonMapOf(pair: Pair<K, V>): Map<K, V> {
    return Collections.singletonMap(pair.first, pair.second)
}

fun checkNotNullState(value: Any?, name: String) {
    if (value == null) {
        throw IllegalStateException("$name is null")
    }
}

fun sortedFloorLevels(facility: FloorFacility?): List<FloorLevel> {
    val levels = facility?.levels
    // A null facility gives an empty list. The comparator's ascending order is reversed, so the
    // list runs opposite to FloorVerticalComparator.
    return (levels ?: emptyList()).sortedWith(FloorVerticalComparator()).reversed()
}

fun Polyline.removingPoint(partIndex: Int, pointIndex: Int): Polyline? {
    // Returns null when the whole polyline has fewer than two points, whatever the part.
    if (GeometryUtils.pointCount(this) < 2) {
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

fun setElevation(view: View, elevation: Float) {
    val background = view.background
    if (background is ElevatedShapeDrawable) {
        background.setElevation(elevation)
    }
}

fun setParentAbsoluteElevation(view: View) {
    val background = view.background
    if (background is ElevatedShapeDrawable) {
        setParentAbsoluteElevation(view, background)
    }
}

fun setParentAbsoluteElevation(view: View, drawable: ElevatedShapeDrawable) {
    val overlay = drawable.state.elevationOverlay
    // Nothing happens unless the drawable has an enabled elevation overlay.
    if (overlay != null && overlay.enabled) {
        // Sum the elevation of all ancestor views
        var parent: ViewParent? = view.parent
        var elevation = 0.0F
        // The walk stops at the first parent that is not a View, so only the view hierarchy's own
        // elevations are summed.
        while (parent is View) {
            elevation += ViewHelper.Api21.getElevation(parent)
            parent = parent.parent
        }
        val state = drawable.state
        // The drawable is updated only when the summed elevation changed, which avoids repeated
        // updates on unchanged layouts.
        if (state.parentAbsoluteElevation != elevation) {
            state.parentAbsoluteElevation = elevation
            drawable.updateElevation()
        }
    }
}

fun wrappedDescriptor(name: String, serializer: KSerializer<*>): WrappedDescriptor {
    return WrappedDescriptor(name, SerializerHolder(serializer))
}

/**
 * Reads a long system property, falling back to [defaultValue] when it is not set.
 * Throws if the property cannot be parsed or lies outside [minValue]..[maxValue].
 */
fun systemProp(defaultValue: Long, minValue: Long, propertyName: String, maxValue: Long): Long {
    // The default is returned without a range check; only a value actually read from the property
    // is validated.
    var value = defaultValue
    var property: String? = null
    try {
        property = System.getProperty(propertyName)
    }
    catch (e: SecurityException) {
        // Property access not permitted; keep the default.
    }
    if (property != null) {
        // A set but non-numeric value such as "abc" throws rather than falling back to the
        // default.
        val parsed = property.toLongOrNull()
            ?: throw IllegalStateException("System property '$propertyName' has unrecognized value '$property'")
        value = parsed
        // Bounds are inclusive: with min 1 and max 10, "10" is accepted and "0" throws.
        if (value !in minValue..maxValue) {
            throw IllegalStateException(
                "System property '$propertyName' should be in range $minValue..$maxValue, but is '$value'"
            )
        }
    }
    return value
}

fun systemProp(propertyName: String, defaultValue: Int, minValue: Int = 1, maxValue: Int = Int.MAX_VALUE): Int {
    // Widens to Long for the shared parser and narrows back. The defaults make 1 the smallest
    // accepted value unless a caller passes another.
    return systemProp(defaultValue.toLong(), minValue.toLong(), propertyName, maxValue.toLong()).toInt()
}

fun jsonPrimitiveOf(value: Number?): JsonPrimitive {
    // A null number becomes JsonNull rather than a wrapped value.
    if (value == null) {
        return JsonNull
    }
    return JsonPrimitiveWrapper(value, false)
}

fun jsonPrimitiveOf(value: String?): JsonPrimitive {
    if (value == null) {
        return JsonNull
    }
    // The String overload passes true as the wrapper's second argument, while the Number and
    // Boolean paths pass false.
    return JsonPrimitiveWrapper(value, true)
}

@Throws(JSONException::class)
fun JSONArray.toJsonArray(): JsonArray {
    val list = ArrayList<JsonElement>()
    val length = length()
    for (i in 0 until length) {
        // Each element is converted through toJsonElement, so nested arrays and objects become
        // nested JSON trees.
        list.add(toJsonElement(get(i)))
    }
    return JsonArray(list)
}

@Throws(JSONException::class)
fun toJsonElement(value: Any?): JsonElement {
    // Number is tested before Boolean and String. Any value that matches no branch, including
    // null, becomes JsonNull.
    return when (value) {
        is Number -> jsonPrimitiveOf(value)
        is Boolean -> JsonPrimitiveWrapper(value, false)
        is String -> jsonPrimitiveOf(value)
        is JSONArray -> value.toJsonArray()
        is JSONObject -> value.toJsonObject()
        else -> JsonNull
    }
}

@Throws(JSONException::class)
fun JSONObject.toJsonObject(): JsonObject {
    // A LinkedHashMap keeps keys in the order keys() returns them.
    val map = LinkedHashMap<String, JsonElement>()
    val iterator = keys()
    while (iterator.hasNext()) {
        val key = iterator.next()
        val element = toJsonElement(get(key))
        map[key] = element
    }
    return JsonObject(map)
}

fun updateProgress(progressLiveData: androidx.lifecycle.MutableLiveData<Int>, task: FileDownloadTask) {
    // Integer percentage from bytes read: 512 of 2048 bytes gives 51200 / 2048 = 25.
    val percentage = (task.progress.bytesRead * 100L / task.progress.downloadSize).toInt()

    // Update LiveData object so that progress monitor is updated
    progressLiveData.i(percentage)
}

fun <K, V> Map<out K, V>.toSingletonMap(): Map<K, V> {
    // Only the first entry is kept and any others are dropped; an empty map makes next() throw
    // NoSuchElementException.
    val entry = entries.iterator().next()
    return Collections.singletonMap(entry.key, entry.value)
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

fun callUndeliveredElementHandler(
    handler: (Any?) -> Unit,
    element: Any?,
    undeliveredException: kotlinx.coroutines.internal.y_2?
): kotlinx.coroutines.internal.y_2? {
    try {
        // If the handler completes normally, the incoming exception, possibly null, is returned
        // unchanged.
        handler(element)
    }
    catch (ex: Throwable) {
        // A new exception is created when there is none yet, or when the existing one already has
        // this throwable as its cause. Otherwise the throwable is added as suppressed to the
        // existing one, so failures across several elements collect in one object.
        if (undeliveredException == null || undeliveredException.cause === ex) {
            return kotlinx.coroutines.internal.y_2("Exception in undelivered element handler for $element", ex)
        }
        undeliveredException.addSuppressed(ex)
    }
    return undeliveredException
}

fun checkState(message: String, condition: Boolean) {
    if (!condition) {
        throw IllegalStateException(message)
    }
}

fun checkRadix(radix: Int) {
    // Both bounds are inclusive: 2 and 36 pass, 1 and 37 throw.
    if (radix !in 2..36) {
        throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(2, 36)}")
    }
}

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

fun colorDrawableOf(color: Int): ColorDrawable = ColorDrawable(color)

fun <T> Iterable<T>.toSetForSetOperation(source: Iterable<T>): Collection<T> {
    return when (this) {
        is Set -> this
        is Collection -> when {
            // When the source has fewer than two elements, few lookups are expected, so this
            // collection is kept as it is.
            source is Collection && source.size < 2 -> this
            // Only an ArrayList with more than two elements is copied into a HashSet, and only
            // while the optimization flag is on.
            CollectionSettings.brittleContainsOptimization && size > 2 && this is ArrayList -> toHashSet()
            else -> this
        }
        else -> if (CollectionSettings.brittleContainsOptimization) toHashSet() else toList()
    }
}

fun createCornerShape(cornerFamily: Int): CornerShape {
    // Corner family 1 gives a cut corner; 0 and every other value give a rounded corner.
    if (cornerFamily != 0) {
        if (cornerFamily != 1) {
            return RoundedCorner()
        }
        return CutCorner()
    }
    return RoundedCorner()
}

fun getDefaultExecutor(): DefaultExecutor {
    if (DefaultExecutor.instance != null) {
        return DefaultExecutor.instance
    }
    synchronized(DefaultExecutor::class.java) {
        // Same double-checked creation as getMainThreadExecutor, guarded by the DefaultExecutor
        // class lock.
        if (DefaultExecutor.instance == null) {
            DefaultExecutor.instance = DefaultExecutor()
        }
    }
    return DefaultExecutor.instance
}

fun charsEqual(first: Char, second: Char, ignoreCase: Boolean): Boolean {
    if (first == second) {
        return true
    }
    if (!ignoreCase) {
        return false
    }
    // Compares uppercase forms first, then the lowercase forms of those, which also matches
    // characters whose uppercase forms differ but whose lowercase forms agree.
    val upperFirst = Character.toUpperCase(first)
    val upperSecond = Character.toUpperCase(second)
    return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond)
}

fun objectsEqual(first: Any?, second: Any?): Boolean {
    return if (first == null) second == null else first == second
}

fun jsonError(expected: String, element: JsonElement): Nothing {
    throw IllegalArgumentException("Element ${element::class} is not a $expected")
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

fun JsonPrimitive.toBooleanOrNull(): Boolean? {
    val text = content
    return when {
        // Case-insensitive: "TRUE" gives true, while "yes" or "1" give null.
        text.equals("true", ignoreCase = true) -> true
        text.equals("false", ignoreCase = true) -> false
        else -> null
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
    // Unlike isClosedLoop, ends need not coincide. With a length of 100 and a gap of 8 between the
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

fun GpsDevice.displayName(resources: Resources): String {
    // Internal GPS devices show a localized string resource; every other device uses the value
    // from b().
    return if (this is InternalGpsDevice) {
        resources.getString(R.string.location_settings_location_provider_integrated)
    } else {
        b()
    }
}
