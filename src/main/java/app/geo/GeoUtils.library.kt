/*
 * R8 merged these library functions (Glide transcoding, Firebase components, Material shapes,
 * kotlinx internals) into GeoUtils; the project calls none of them. They stay out of the build.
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
class GeoUtilsLibrary : Transcoder, ComponentFactory {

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
        var instance: GeoUtilsLibrary? = null

        @JvmField
        val defaultInstance = GeoUtilsLibrary()

        @JvmField
        val sharedInstance = GeoUtilsLibrary()

        @JvmField
        val swipeRefreshAttrs = intArrayOf(R.attr.swipeRefreshLayoutProgressSpinnerBackgroundColor)
    }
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

fun Char.isWhitespaceOrSpace(): Boolean {
    return Character.isWhitespace(this) || Character.isSpaceChar(this)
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

fun checkNotNullState(value: Any?, name: String) {
    if (value == null) {
        throw IllegalStateException("$name is null")
    }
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

fun <K, V> Map<out K, V>.toSingletonMap(): Map<K, V> {
    // Only the first entry is kept and any others are dropped; an empty map makes next() throw
    // NoSuchElementException.
    val entry = entries.iterator().next()
    return Collections.singletonMap(entry.key, entry.value)
}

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

fun JsonPrimitive.toBooleanOrNull(): Boolean? {
    val text = content
    return when {
        // Case-insensitive: "TRUE" gives true, while "yes" or "1" give null.
        text.equals("true", ignoreCase = true) -> true
        text.equals("false", ignoreCase = true) -> false
        else -> null
    }
}
