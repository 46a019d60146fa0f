// Some members below are built on internal kotlinx.coroutines and kotlinx.serialization declarations.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("AppUtilKt")

package app.map

import app.search2.ActionSheetFragment
import app.search2.ActionSheetItem
import app.search2.PendingActionSheet as ActionSheetSegue
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.provider.OpenableColumns
import android.view.Menu
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.appcompat.widget.WithHint
import androidx.lifecycle.AndroidViewModel
import androidx.recyclerview.widget.RecyclerView
import arcgis.formatDistanceLabel
import arcgis.hasValidCoordinates
import arcgis.queryFeatureResult
import app.detail.ChartColors
import app.detail.ChartData
import chart.ChartValueFormatter
import com.esri.account.User
import com.esri.arcgisruntime.ArcGISRuntimeException
import com.esri.arcgisruntime.UnitSystem
import com.esri.arcgisruntime.data.Geodatabase
import com.esri.arcgisruntime.data.GeodatabaseFeatureTable
import com.esri.arcgisruntime.data.QueryParameters
import com.esri.arcgisruntime.geometry.Envelope
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.ImmutablePart
import com.esri.arcgisruntime.geometry.Multipart
import com.esri.arcgisruntime.geometry.Part
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.Polygon
import com.esri.arcgisruntime.geometry.PolygonBuilder
import com.esri.arcgisruntime.geometry.Polyline
import com.esri.arcgisruntime.geometry.SpatialReference
import com.esri.arcgisruntime.io.JsonEmbeddedException
import com.esri.arcgisruntime.io.RemoteResource
import com.esri.arcgisruntime.layers.ArcGISMapImageLayer
import com.esri.arcgisruntime.layers.ArcGISSublayer
import com.esri.arcgisruntime.layers.ArcGISTiledLayer
import com.esri.arcgisruntime.layers.FeatureCollectionLayer
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.layers.GroupLayer
import com.esri.arcgisruntime.layers.Layer
import com.esri.arcgisruntime.layers.LayerContent
import com.esri.arcgisruntime.layers.RasterLayer
import com.esri.arcgisruntime.layers.SubtypeFeatureLayer
import com.esri.arcgisruntime.loadable.Loadable
import com.esri.arcgisruntime.location.LocationDataSource
import com.esri.arcgisruntime.security.SelfSignedCertificateException
import com.esri.arcgisruntime.symbology.Symbol
import com.esri.arcgisruntime.tasks.geocode.GeocodeResult
import com.esri.fieldmaps.beta.R
import com.esri.fieldmaps.markup.models.json.SharedMarkupLayerJson
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.utils.Utils
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.material.snackbar.Snackbar
import extensions.toFeatureList
import extensions.toLocationPoint
import androidx.arch.core.util.Function
import java.net.URI
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLHandshakeException
import kotlin.math.cos
import kotlin.math.sin
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.coroutines.internal.Symbol as CoroutinesSymbol
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.MapEntrySerializer
import kotlinx.serialization.builtins.PairSerializer
import kotlinx.serialization.builtins.TripleSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.HashMapSerializer
import kotlinx.serialization.internal.HashSetSerializer
import kotlinx.serialization.internal.LinkedHashMapSerializer
import kotlinx.serialization.internal.LinkedHashSetSerializer
import kotlinx.serialization.internal.constructSerializerForGivenTypeArgs
import kotlinx.serialization.internal.kclass
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull
import layers.LayerDisplayInfo
import layers.LayerNode
import layers.LayerTreeNode
import layers.SublayerNode
import app.location.LocationProvider as LocationReceiver
import app.location.LocationSample
import locationsharing.BuildFlags
import app.tracking2.DurationOption as LocationSharingDuration
import app.dialog.host.observeEvent
import logging.Logger
import app.markup2.MarkupMarker as MarkerElement
import app.markup2.MarkupElement
import app.markup2.MarkupLayer
import app.markup2.MarkupLine as ShapeElement
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import portal.isGroupListEmpty
import app.session2.SessionManager
import text.nullIfBlank
import ui.ItemsAdapter

@JvmField
val EMPTY_INTS = IntArray(0)

@JvmField
val EMPTY_OBJECTS = arrayOfNulls<Any>(0)

@JvmField
val CONDITION_FALSE: Any = CoroutinesSymbol("CONDITION_FALSE")

// Shared result of collectionToArray for empty collections.
@JvmField
val EMPTY_COLLECTION_ARRAY = arrayOfNulls<Any>(0)

/**
 * Runs [action] and then updates the [MarkupLayer.lastUpdated] time of [markupLayer].
 */
fun markUpdated(markupLayer: MarkupLayer, action: () -> Unit) {
    // The timestamp is set only if [action] returns normally. An exception leaves lastUpdated
    // unchanged.
    action()
    markupLayer.lastUpdated = System.currentTimeMillis()
}

/**
 * Get nearest position label using preferred unit system of a user.
 */
fun nearestPositionLabel(resources: Resources, locationSample: LocationSample?, geometry: Geometry): String {
    if (locationSample?.position == null) return ""
    // The position is projected into the geometry's spatial reference so the nearest-coordinate
    // search compares like with like.
    val target = GeometryEngine.project(locationSample.position, geometry.spatialReference) as Point
    // The projected point can have invalid coordinates, which yields an empty label instead of a
    // distance.
    if (!hasValidCoordinates(target)) return ""
    val nearestSegmentPart = GeometryEngine.nearestCoordinate(geometry, target)
    return formatDistance(resources, locationSample, nearestSegmentPart.coordinate)
}

/**
 * Format [point] using the preferred unit system of the current user, or an empty string
 * if there is no user or no preferred unit system.
 *
 * @see nearestPositionLabel
 */
fun formatDistance(resources: Resources, locationSample: LocationSample?, point: Point?): String {
    val units = SessionManager.currentUser()?.userSettings?.unitSystemValueFlow?.value as? UnitSystem ?: return ""
    return formatDistanceLabel(resources, locationSample?.toLocationPoint(), point ?: return "", units)
}

fun formatDistance(resources: Resources, locationSample: LocationSample?, point: Point?, units: UnitSystem): String {
    return formatDistanceLabel(resources, locationSample?.toLocationPoint(), point ?: return "", units)
}

val AndroidViewModel.applicationContext: Context get() = getApplication<Application>().applicationContext

/** The application context of [viewModel] (the form the Java callers use). */
fun applicationContext(viewModel: AndroidViewModel): Context = viewModel.applicationContext

fun ArcGISRuntimeException.fullErrorMessage(): String {
    // Starts from the cause's message, with the cause's additionalMessage appended if the cause is
    // an ArcGISRuntimeException. For cause message "A", cause detail "B" and own detail "C", the
    // result is "A : B : C".
    var message = cause?.let {
        var fullMessage = it.localizedMessage
        (cause as? ArcGISRuntimeException)?.additionalMessage?.let { detailedError ->
            fullMessage = fullMessage?.let { text -> "$text : $detailedError" } ?: detailedError
        }
        return@let fullMessage
    }
    // Without a cause, or when the cause contributes nothing, this exception's own message is
    // used.
    if (message == null) {
        message = localizedMessage
    }
    additionalMessage?.let { detailedError ->
        message = if (message != null) "$message : $detailedError" else detailedError
    }
    return message ?: ""
}

/**
 * The number of points in a [geometry]. Returns 1 for a non-empty Point, 0 for an empty Point,
 * the number of points for a Multipart Geometry or -1 for any other Geometry type.
 */
fun nonEmptyPartCount(geometry: Geometry): Int {
    return when (geometry) {
        is Point -> if (geometry.isEmpty) 0 else 1
        is Multipart -> geometry.parts.partsAsPoints.count()
        else -> -1
    }
}

val AndroidViewModel.applicationResources: Resources get() = getApplication<Application>().resources

fun applicationResources(viewModel: AndroidViewModel): Resources = viewModel.applicationResources

/**
 * Midnight is taken in the default time zone and then viewed in a UTC calendar. In UTC+2, the
 * returned fields read 22:00 of the previous day.
 */
fun utcMidnightToday(): Calendar {
    val today = Calendar.getInstance()
    today[Calendar.HOUR_OF_DAY] = 0
    today[Calendar.MINUTE] = 0
    today[Calendar.SECOND] = 0
    today[Calendar.MILLISECOND] = 0
    val utcDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    utcDate.timeInMillis = today.timeInMillis
    return utcDate
}

fun Geodatabase.getTrackpointsTable(): GeodatabaseFeatureTable? {
    // The table name must match exactly, and null is returned if no table matches.
    return geodatabaseFeatureTables.firstOrNull { table ->
        table.tableName == "trackpoints"
    }
}

fun LocationDataSource.Location.getFloorLevel(): Int? {
    // Only an Int value is returned. A floor stored as another type gives null.
    return additionalSourceProperties?.getOrDefault(LocationDataSource.Location.KEY_FLOOR, null) as? Int
}

fun formatException(format: String, vararg args: Any?): IllegalArgumentException {
    return IllegalArgumentException(String.format(format, *args))
}

fun emptyArgumentException(message: String): IllegalArgumentException =
    IllegalArgumentException("$message must not be empty")

/**
 * `true` if this is a [CancellationException] or caused by one, or, for an [ArcGISRuntimeException],
 * if the user denied an access request or cancelled an authentication challenge.
 */
val Exception.isCancellationError: Boolean
    get() = this is CancellationException ||
        cause is CancellationException ||
        (this as? ArcGISRuntimeException)?.run {
            (errorCode == 22 &&
                errorDomain == ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME &&
                cause?.message?.let {
                    // Both phrases must appear in the cause's message.
                    it.contains("access_denied") && it.contains("The user denied your request.")
                } == true) ||
                isAuthCancellationError
        } ?: false

/**
 * `true` if this error is caused by the user cancelling an authentication challenge.
 */
val ArcGISRuntimeException.isAuthCancellationError: Boolean
    get() = errorCode == 22 &&
        errorDomain == ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME &&
        cause?.message?.contains("cancelled authentication challenge") == true

fun ArcGISRuntimeException.hasDomainAndCode11008(): Boolean {
    return errorDomain == ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME
        && errorCode == 11008
}

/**
 * Only the night bits of uiMode are compared, so an undefined night mode counts as not dark.
 */
val Resources.isDarkMode: Boolean
    get() = (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

/**
 * `true` if this is a [JsonEmbeddedException] with code 498 whose message mentions the refresh token.
 */
val Exception.isSessionExpiredError: Boolean
    get() = (this as? JsonEmbeddedException)?.run {
        code == 498 && message?.contains("refresh_token") == true
    } ?: false

/**
 * `true` if the user's [requireGroups][com.esri.account.User] setting is on and the user's group list
 * counts as empty.
 */
val User.hasNoGroups: Boolean
    get() = userSettings.requireGroups.value && groups?.groups?.let { isGroupListEmpty(it) } == true

/**
 * Whether [user]'s location must be shared whatever the map: the stored "location sharing required"
 * choice of the user's settings (false when none was stored).
 */
fun isSharingRequired(user: User): Boolean =
    user.userSettings.preferences.getBoolean("locationSharingRequired", false)

fun Exception.isPermissionDenied(): Boolean {
    return this is ArcGISRuntimeException && errorCode == 22 && errorDomain == ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME && cause?.message?.contains("You do not have permissions") == true
}

fun ArcGISRuntimeException.isRecoverableError(): Boolean {
    return isAuthFailure() || (errorDomain == ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME
        && errorCode == 9)
}

fun Exception.isSslHandshakeError(): Boolean {
    return this is ArcGISRuntimeException
        && errorCode == 22
        && errorDomain == ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME
        && cause is SSLHandshakeException
}

fun ArcGISRuntimeException.isSelfSignedCertificateError(): Boolean {
    return (errorDomain == ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME
        && errorCode == 22)
            && ((cause as? SSLHandshakeException)?.cause is SelfSignedCertificateException)
}

/**
 * `true` if this is an ArcGIS Server 401 or 499 error, an expired session
 * or a cancelled authentication challenge.
 */
fun ArcGISRuntimeException.isAuthFailure(): Boolean {
    return (errorDomain == ArcGISRuntimeException.ErrorDomain.ARCGIS_SERVER
            && errorCode == 401)
        || (errorDomain == ArcGISRuntimeException.ErrorDomain.ARCGIS_SERVER
        && errorCode == 499)
        || isSessionExpiredError || isAuthCancellationError
}

val Resources.isTablet: Boolean
    get()= getBoolean(R.bool.isTablet)

/**
 * `true` if the error is in the ArcGIS Runtime domain with error code 7005.
 */
val ArcGISRuntimeException.isErrorCode7005: Boolean
    get() = errorDomain == ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME
    && errorCode == 7005

fun nullArgumentException(message: String): NullPointerException =
    NullPointerException("$message must not be null")

fun checkNotBlank(value: CharSequence?, message: String) {
    if (value == null)
        throw nullArgumentException(message)
    // isBlank is true for the empty string, so empty input is rejected here too.
    if (value.isBlank())
        throw IllegalArgumentException("$message must not be blank")
}

/**
 * Adds a field object with [name], [alias] and [type].
 */
fun JsonArrayBuilder.addField(name: String, alias: String, type: String) {
    addObject {
        putString("name", name)
        putString("type", type)
        putString("alias", alias)
    }
}

fun checkNonNegative(value: Int, message: String) {
    if (value < 0)
        throw formatException("%s must not be negative: %d", message, value)
}

/**
 * Adds a popup field info: the field's name and whether the popup shows it.
 */
fun JsonArrayBuilder.addFieldInfo(fieldName: String, visible: Boolean) {
    addObject {
        putString("fieldName", fieldName)
        putBoolean("visible", visible)
    }
}

/**
 * Adds an object holding the single boolean entry [key].
 */
fun JsonArrayBuilder.addBooleanObject(key: String, value: Boolean) {
    addObject {
        putBoolean(key, value)
    }
}

fun checkNonNegativeLong(value: Long, message: String) {
    if (value < 0)
        throw formatException("%s must not be negative: %d", message, value)
}

/**
 * The display name of the content at [uri], or an empty string if the query returns no cursor
 * or there is no display name column.
 */
fun Context.getDisplayName(uri: Uri): String {
    val returnCursor = this.contentResolver.query(uri, null, null, null, null)
    var name = ""
    if (returnCursor != null) {
        val hasRow = returnCursor.moveToFirst()
        val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        if (hasRow && nameIndex != -1) {
            name = returnCursor.getString(nameIndex)
        }
        returnCursor.close()
    }
    return name
}

fun checkNotNull(value: Any?, message: String) {
    if (value == null)
        throw nullArgumentException(message)
}

/**
 * The [RemoteResource] behind a [loadable]: the feature table of a feature layer, the raster of a
 * raster layer or the loadable itself.
 */
fun getRemoteResource(loadable: Loadable): RemoteResource? {
    // Layer cases are matched before the general RemoteResource case, so a FeatureLayer yields its
    // table, or null if the table is not a RemoteResource.
    return when (loadable) {
        is FeatureLayer -> loadable.featureTable as? RemoteResource
        is RasterLayer -> loadable.raster as? RemoteResource
        is RemoteResource -> loadable
        else -> null
    }
}

// Set input hint from parent view, if available, and if any hint has not already been set
fun View.setHintFromParent(info: EditorInfo, ic: InputConnection?) {
    // Runs only while an input connection exists and no hint has been set yet.
    if (ic != null && info.hintText == null) {
        var view: ViewParent = parent ?: return
        // The walk ends at the first ancestor with a hint (WithHint) or at the first parent that is
        // not a View, such as the view root.
        while (view is View) {
            if (view is WithHint) {
                info.hintText = view.hint
                break
            }
            view = view.parent
        }
    }
}

fun RemoteResource.uriOrigin(): String? {
    try {
        return URI(uri).let { "${it.scheme}${it.authority}"}
    } catch (e: Exception) {}
    return null
}

fun checkPositive(value: Int, message: String) {
    if (value <= 0)
        throw formatException("%s must not be negative or zero: %d", message, value)
}

/**
 * `true` if [parser] is at the start tag of a GPX track, route or way point.
 */
@Throws(XmlPullParserException::class)
fun isGpxPointStart(parser: XmlPullParser): Boolean {
    // eventType is checked first because `name` is only meaningful on a tag event.
    return parser.eventType == XmlPullParser.START_TAG &&
        (parser.name.equals("trkpt") || parser.name.equals("rtept") || parser.name.equals("wpt"))
}

/**
 * This geometry projected to [spatialReference], or this geometry if it already uses it.
 */
fun Geometry.projectTo(spatialReference: SpatialReference?): Geometry {
    return if (spatialReference != this.spatialReference) {
        GeometryEngine.project(this, spatialReference)
    } else {
        this
    }
}

/**
 * Queries the features of the feature layer of [node] that match its definition expression.
 * Returns `null` if [node] is not a feature layer node.
 */
suspend fun queryFeatures(node: LayerTreeNode) =
    ((node as? LayerNode)?.layer as? FeatureLayer)?.let { featureLayer ->
        val parameters = QueryParameters()
        // "1=1" matches every row when the layer has no definition expression or a blank one.
        parameters.whereClause = featureLayer.definitionExpression?.nullIfBlank() ?: "1=1"
        queryFeatureResult(featureLayer.featureTable, parameters).toFeatureList()
    }

fun JsonObjectBuilder.putBoolean(key: String, value: Boolean?) {
    // A null value is written as an explicit JSON null, so the key is always present.
    put(key, if (value == null) JsonNull else JsonPrimitive(value))
}

fun JsonArrayBuilder.addInt(value: Int?) {
    add(JsonPrimitive(value))
}

fun JsonObjectBuilder.putString(key: String, value: String?) {
    put(key, JsonPrimitive(value))
}

fun JsonArrayBuilder.addObject(builderAction: JsonObjectBuilder.() -> Unit) {
    add(buildJsonObject(builderAction))
}

fun JsonObjectBuilder.putArray(key: String, builderAction: JsonArrayBuilder.() -> Unit) {
    put(key, buildJsonArray(builderAction))
}

fun Menu.ensureContentDescriptions() {
    var i = 0
    val count = size()
    while (i < count) {
        // The index moves on before the next read, so the loop visits every item once. Submenus
        // are handled by recursion.
        val item = getItem(i++)
        if (item.contentDescription.isNullOrEmpty()) {
            item.contentDescription = item.title
        }
        item.subMenu?.ensureContentDescriptions()
    }
}

fun JsonObjectBuilder.putObject(key: String, builderAction: JsonObjectBuilder.() -> Unit) {
    put(key, buildJsonObject(builderAction))
}

/**
 * The attribute [key] of [result] if it is a non-empty string, otherwise `null`.
 */
fun getStringAttribute(result: GeocodeResult, key: String): String? {
    return (result.attributes[key] as? String)?.takeIf { it.isNotEmpty() }
}

fun Envelope.rotateGeometry(degrees: Double): Geometry {
    if (degrees == 0.0) return this
    // A zero-distance buffer turns the envelope into a polygon, so its corners can be rotated. Any
    // other result is returned unrotated.
    val singlePartPolygon = GeometryEngine.buffer(this, 0.0)
    return if (singlePartPolygon is Multipart) {
        // get the center of the extent
        val toRadians = Math.toRadians(degrees)
        val sin = sin(toRadians)
        val cos = cos(toRadians)
        val center = singlePartPolygon.extent.center
        val polygonBuilder = PolygonBuilder(spatialReference)
        // rotate each point in every part of polygon
        for (part: ImmutablePart in singlePartPolygon.parts) {
            val partBuilder = Part(spatialReference)
            for (point: Point in part.points) {
                val x = point.x
                val y = point.y
                // transform x, y based on rotation
                val rotatedX = center.x + ((x - center.x) * cos - (y - center.y) * sin)
                val rotatedY = center.y + ((x - center.x) * sin + (y - center.y) * cos)
                // create the new point to add to polygon builder
                partBuilder.addPoint(Point(rotatedX, rotatedY, spatialReference))
            }
            polygonBuilder.parts.add(partBuilder)
        }
        return polygonBuilder.toGeometry()
    } else this
}

/**
 * Searches the first [count] entries of [array], which must be sorted ascending. With duplicates,
 * any matching index may be returned. The parameter order differs from binarySearchLongs.
 */
fun binarySearchInts(count: Int, element: Int, array: IntArray): Int {
    var lo = 0
    var hi = count - 1
    var i: Int
    while (lo <= hi) {
        // The unsigned shift keeps the midpoint right even if `lo + hi` overflows Int.
        i = (lo + hi).ushr(1)
        val midVal = array[i]

        when {
            midVal < element -> lo = i + 1
            midVal > element -> hi = i - 1
            else -> return i // key found
        }
    }
    // Encodes the insertion point as `-(lo) - 1`. For [1, 3, 5] and element 4, lo ends at 2 and
    // the result is -3.
    return lo.inv()  // key not found
}

/**
 * The serializer for [type], looking up type argument serializers recursively.
 * Returns `null` if no serializer is found and [failOnMissingTypeArgSerializer] is `false`.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
fun SerializersModule.serializerByKTypeImpl(
    type: KType,
    failOnMissingTypeArgSerializer: Boolean
): KSerializer<Any?>? {
    val rootClass = type.kclass()
    val isNullable = type.isMarkedNullable
    val typeArguments = type.arguments.map {
        // A star projection anywhere in the type fails here with IllegalArgumentException, before
        // any lookup.
        requireNotNull(it.type) { "Star projections in type arguments are not allowed, but had $type" }
    }

    val result: KSerializer<*>? = if (typeArguments.isEmpty()) {
        rootClass.serializerOrNull() ?: getContextual(rootClass, emptyList())
    } else {
        val serializers = if (!failOnMissingTypeArgSerializer) {
            // The `return null` leaves the whole function, so one unresolved type argument makes
            // the result null.
            typeArguments.map { serializerByKTypeImpl(it, false) ?: return null }
        } else {
            // serializer(KType) throws when a type argument has no serializer instead of returning
            // null.
            typeArguments.map { serializer(it) }
        }
        when (rootClass) {
            // Every list-like type is served by ArrayListSerializer, and Set and Map types by the
            // linked variants, so decoded values keep insertion order.
            Collection::class, List::class, MutableList::class, ArrayList::class ->
                ArrayListSerializer(serializers[0])
            HashSet::class -> HashSetSerializer(serializers[0])
            Set::class, MutableSet::class, LinkedHashSet::class -> LinkedHashSetSerializer(serializers[0])
            HashMap::class -> HashMapSerializer(serializers[0], serializers[1])
            Map::class, MutableMap::class, LinkedHashMap::class ->
                LinkedHashMapSerializer(serializers[0], serializers[1])
            Map.Entry::class -> MapEntrySerializer(serializers[0], serializers[1])
            Pair::class -> PairSerializer(serializers[0], serializers[1])
            Triple::class -> TripleSerializer(serializers[0], serializers[1], serializers[2])
            else -> {
                if (rootClass.java.isArray) {
                    // The element class comes from the first type argument's classifier. A
                    // classifier that is not a KClass fails this cast.
                    ArraySerializer(typeArguments[0].classifier as KClass<Any>, serializers[0])
                } else {
                    // Generated serializers for the given arguments come first, then the class's
                    // own serializer, then a contextual one from this module.
                    rootClass.constructSerializerForGivenTypeArgs(*serializers.toTypedArray())
                        ?: rootClass.serializerOrNull()
                        ?: getContextual(rootClass, serializers)
                }
            }
        }
    }
    // Nullability is applied once to the outer type. Type arguments got theirs in the recursive
    // calls.
    val serializer = result as KSerializer<Any>?
    return serializer?.let { if (isNullable) it.nullable else it } as KSerializer<Any?>?
}

/**
 * Same contract as binarySearchInts, but takes the array first.
 */
fun binarySearchLongs(array: LongArray, count: Int, element: Long): Int {
    var lo = 0
    var hi = count - 1
    var i: Int
    while (lo <= hi) {
        i = (lo + hi).ushr(1)
        val midVal = array[i]

        when {
            midVal < element -> lo = i + 1
            midVal > element -> hi = i - 1
            else -> return i // key found
        }
    }
    return lo.inv()  // key not found
}

/**
 * Lets the snackbar text use up to three lines and shrink to fit.
 */
fun Snackbar.configureTextView() {
    val textView = view.findViewById<TextView>(R.id.snackbar_text)
    textView?.apply {
        maxLines = 3
        setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
    }
}

fun RecyclerView.setItems(items: List<Any?>, adapter: ItemsAdapter) {
    // Items are handed to the adapter before it is attached to this view.
    adapter.updateItems(items)
    this.adapter = adapter
}

/**
 * Simplifies this geometry (normalizing polygons at the central meridian) and returns it,
 * or `null` if the result is empty or has too few points for its type.
 */
fun Geometry.simplifyOrNull(): Geometry? {
    // Only polygons are normalized at the central meridian.
    val simplifiedGeometry = GeometryEngine.simplify(this).run {
        if (this@simplifyOrNull is Polygon) {
            GeometryEngine.normalizeCentralMeridian(this)
        } else this
    }
    // Polylines need at least two points and polygons at least three. Any other geometry type is
    // always rejected.
    val isValid = simplifiedGeometry != null && !simplifiedGeometry.isEmpty && when (simplifiedGeometry) {
        is Point -> !simplifiedGeometry.isEmpty && !simplifiedGeometry.x.isNaN() && !simplifiedGeometry.y.isNaN()
        is Polyline -> simplifiedGeometry.parts.partsAsPoints.count() > 1
        is Polygon -> simplifiedGeometry.parts.partsAsPoints.count() > 2
        else -> false
    }
    return if (isValid) simplifiedGeometry else null
}

/**
 * Shows [chartData] as a pie chart without hole, labels, touch handling, description or legend.
 */
fun PieChart.showChartData(chartData: ChartData) {
    val resources = this.resources
    val entries = chartData.dataPoints.map { slice -> PieEntry(slice.value.toFloat(), slice.label) }
    val dataSet = PieDataSet(entries, "")
    val colors = ChartColors.palette
    dataSet.colors = ArrayList()
    dataSet.colors.clear()
    for (color in colors) {
        val argb = Color.argb(255, Color.red(color), Color.green(color), Color.blue(color))
        dataSet.colors.add(argb)
    }
    dataSet.setDrawValues(true)
    val valueColors = dataSet.valueColors
    valueColors.clear()
    valueColors.add(context.getColor(R.color.pie_chart_text_color))
    dataSet.valueTextSize = Utils.convertDpToPixel(16.0f)
    dataSet.valueFormatter = ChartValueFormatter(resources)
    dataSet.sliceSpace = Utils.convertDpToPixel(1.0f)
    val data = PieData(dataSet)
    setHoleRadius(0.0f)
    setDrawHoleEnabled(false)
    setDrawEntryLabels(false)
    setTouchEnabled(false)
    setUsePercentValues(true)
    setData(data)
    description.isEnabled = false
    legend.isEnabled = false
}

/**
 * The notes of this element, or the notes hint if they are blank.
 */
fun MarkupElement.notesLabel(resources: Resources): String {
    return notesFlow.value?.nullIfBlank() ?: resources.getString(R.string.markup_element_notes_hint)
}

/**
 * The attributes JSON of [element] with [objectId] as object id and name, and as group id
 * if [grouped] is set.
 */
fun markupAttributes(element: MarkupElement, objectId: Int, grouped: Boolean): JsonObject {
    return buildJsonObject {
        // OBJECTID, name and, when grouped, groupId all carry the same [objectId].
        put("OBJECTID", JsonPrimitive(objectId))
        put("name", JsonPrimitive(objectId))
        putString("label", element.labelFlow.value ?: "")
        putString("notes", element.notesFlow.value ?: "")
        // Visibility is written as the number 1, not as a boolean.
        put("visible", JsonPrimitive(1))
        if (grouped) {
            put("groupId", JsonPrimitive(objectId))
        }
    }
}

@Throws(com.google.android.gms.common.api.ApiException::class)
fun checkListenerRegistered(result: com.google.android.gms.tasks.Task<*>) {
    if (!(result.result as Boolean)) {
        throw com.google.android.gms.common.api.ApiException(Status(CommonStatusCodes.ERROR, "listener already unregistered", null))
    }
}

fun featureJson(geometry: JsonElement, attributes: JsonObject, symbol: JsonElement): JsonObject {
    return buildJsonObject {
        put("geometry", geometry)
        put("attributes", attributes)
        put("symbol", symbol)
    }
}

/**
 * The label of this element, or a default title for its kind if the label is blank.
 */
fun MarkupElement.titleLabel(resources: Resources): String {
    // MarkerElement is checked before the shape cases. Other element kinds get the "none" string.
    return labelFlow.value?.nullIfBlank() ?: when {
        this is MarkerElement -> resources.getString(R.string.markup_marker_title)
        this is ShapeElement && !closed -> resources.getString(R.string.markup_line_title)
        this is ShapeElement && closed -> resources.getString(R.string.markup_area_title)
        else -> resources.getString(R.string.none)
    }
}

/**
 * Appends the simple class name and identity hash code of [obj] to [builder].
 */
fun buildShortClassTag(obj: androidx.lifecycle.LifecycleOwner?, builder: StringBuilder) {
    if (obj == null) {
        builder.append("null")
    } else {
        var simpleName = obj.javaClass.simpleName
        // Anonymous classes have an empty simple name, so the name after the last dot is used
        // instead, for example "Foo$1".
        if (simpleName.isEmpty()) {
            simpleName = obj.javaClass.name
            val lastDot = simpleName.lastIndexOf('.')
            if (lastDot > 0) {
                simpleName = simpleName.substring(lastDot + 1)
            }
        }
        builder.append(simpleName)
        builder.append('{')
        builder.append(Integer.toHexString(System.identityHashCode(obj)))
    }
}

/**
 * Copies the elements in iteration order. The loop trusts the iterator rather than `size`, so a
 * collection that yields fewer elements gets a trimmed array and one that yields more gets a
 * larger one. An empty result is always the shared EMPTY_COLLECTION_ARRAY, never a new array.
 */
fun collectionToArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    // Both the size and the iterator are checked, so an iterator that yields nothing also returns
    // the shared empty array.
    if (size == 0) return EMPTY_COLLECTION_ARRAY
    val iterator = collection.iterator()
    if (!iterator.hasNext()) return EMPTY_COLLECTION_ARRAY
    var result = arrayOfNulls<Any?>(size)
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) return result
            // grow by half, capped below the maximum array size
            var newSize = (i * 3 + 1).ushr(1)
            // The unsigned shift keeps `i * 3 + 1` correct past Int.MAX_VALUE, for example i = 10
            // gives 15 and i = 1_000_000_000 gives 1_500_000_000. Once even the unsigned value
            // wraps, newSize drops to `i` or below and is capped at 2147483645.
            if (newSize <= i) {
                newSize = 2147483645
                if (i >= 2147483645) throw OutOfMemoryError()
            }
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            return result.copyOf(i)
        }
    }
}

/**
 * `true` if the current destination of [controller] has the action of [directions].
 */
fun canNavigate(controller: androidx.navigation.NavController, directions: androidx.navigation.NavDirections): Boolean {
    return controller.currentDestination?.getAction(directions.actionId) != null
}

/**
 * Fills [array] if it has room, otherwise allocates a new one. A value in the last slot of a full
 * array means no null marker was written. If there is room, the slot after the last element is set
 * to null, including slot 0 for an empty collection.
 */
@Suppress("UNCHECKED_CAST")
fun collectionToArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size = collection.size
    if (size == 0) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    var result = if (size <= array.size) {
        array
    } else {
        // Built by reflection so the new array keeps the runtime component type of [array], not
        // Array<Any?>. Later copyOf calls keep that type too.
        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    }
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) return result
            // grow by half, capped below the maximum array size
            var newSize = (i * 3 + 1).ushr(1)
            if (newSize <= i) {
                newSize = 2147483645
                if (i >= 2147483645) throw OutOfMemoryError()
            }
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            // Only when the caller's array is returned can it have spare slots. A copy is trimmed
            // to `i` instead.
            if (result === array) {
                array[i] = null
                return array
            }
            return result.copyOf(i)
        }
    }
}

/**
 * The JSON token class of [c]; characters from '~' on are class 0.
 */
fun charToTokenClass(c: Char): Byte {
    return if (c < '~') kotlinx.serialization.json.internal.CharMappings.CHAR_TO_TOKEN[c.code] else 0
}

fun Geometry.toJsonElement(): JsonElement = Json.parseToJsonElement(toJson())

fun checkArgument(message: String, value: Boolean) {
    if (!value)
        throw IllegalArgumentException(message)
}

fun Symbol.toJsonElement(): JsonElement = Json.parseToJsonElement(toJson())


/**
 * The tree nodes of this sublayer and, one level deeper each, of all its sublayers.
 */
fun ArcGISSublayer.toLayerTreeNodes(
    depth: Int,
    parent: LayerTreeNode?,
    selection: kotlinx.coroutines.flow.MutableStateFlow<*>,
    displayInfoProvider: (Layer) -> LayerDisplayInfo,
    selectable: Boolean,
): ArrayList<LayerTreeNode> {
    // The nodes are listed in pre-order: this sublayer first, then each child subtree depth-first.
    val node: LayerTreeNode = SublayerNode(depth, parent, this, selection, selectable)
    val nodes = arrayListOf(node)
    if (!sublayers.isNullOrEmpty()) {
        node.hasChildren = true
    }
    nodes.addAll(sublayers.flatMap {
        it.toLayerTreeNodes(depth + 1, node, selection, displayInfoProvider, selectable)
    })
    return nodes
}

fun checkInRange(message: String, value: Int, min: Int, max: Int) {
    if (value < min || value > max)
        throw formatException("%s: %d is out of range [%d, %d]", message, value, min, max)
}

/**
 * The tree nodes of this layer and, one level deeper each, of all its child layers and sublayers.
 */
fun Layer.toLayerTreeNodes(
    context: Context,
    depth: Int,
    parent: LayerNode?,
    expanded: Boolean,
    selection: kotlinx.coroutines.flow.MutableStateFlow<*>,
    displayInfoProvider: (Layer) -> LayerDisplayInfo,
    selectable: Boolean,
): ArrayList<LayerTreeNode> {
    // Display info is applied to layer nodes only. Sublayer nodes are built without it.
    val node = LayerNode(context, depth, parent, this, expanded, selection, selectable)
    node.applyDisplayInfo(displayInfoProvider(this))
    val nodes = arrayListOf<LayerTreeNode>(node)
    val children: List<LayerContent> = when (this) {
        is FeatureCollectionLayer -> layers.toList()
        is GroupLayer -> layers.toList()
        is ArcGISMapImageLayer -> sublayers
        is ArcGISTiledLayer -> sublayers
        is SubtypeFeatureLayer -> subLayerContents
        else -> emptyList()
    }
    // hasChildren is set whenever there is child content, even if none of it is a Layer or
    // ArcGISSublayer and so adds no nodes.
    if (children.isNotEmpty()) {
        node.hasChildren = true
        val childNodes = children.flatMap { content ->
            when (content) {
                is Layer -> content.toLayerTreeNodes(
                    context, depth + 1, node, expanded, selection, displayInfoProvider, selectable
                )
                is ArcGISSublayer -> content.toLayerTreeNodes(
                    depth + 1, node, selection, displayInfoProvider, selectable
                )
                else -> emptyList()
            }
        }
        if (childNodes.isNotEmpty()) {
            nodes.addAll(childNodes)
        }
    }
    return nodes
}

/**
 * Checks run in order: null throws NullPointerException, empty throws IllegalArgumentException,
 * and any whitespace character throws IllegalArgumentException.
 */
fun checkNoBlanks(value: CharSequence?, message: String) {
    if (value == null)
        throw nullArgumentException(message)
    if (value.isEmpty())
        throw emptyArgumentException(message)
    for (i in value.indices) if (Character.isWhitespace(value[i])) {
        throw IllegalArgumentException("$message must not contain blanks")
    }
}

/**
 * The markup layer of a shared markup [json], titled with the sharing info if present.
 * Returns `null` if the version is below 1.1 or cannot be read.
 */
fun parseSharedMarkupLayer(json: SharedMarkupLayerJson, resources: Resources): MarkupLayer? {
    try {
        // The version is compared as a number, so "1.10" passes and "1.0" fails. A value that does
        // not parse returns null without logging.
        val version = json.version.toDouble()
        if (version < 1.1) {
            Logger.log("Unable to import markup JSON (version: $version)", Logger.LogCategory.Markup)
            return null
        }
    } catch (e: Throwable) {
        return null
    }
    val markupLayer = MarkupLayer.fromJson(json.layer)
    val sharedBy = json.sharedBy
    if (sharedBy != null) {
        markupLayer.name = resources.getString(
            R.string.markup_share_file_title_format,
            markupLayer.name ?: "",
            sharedBy
        )
    }
    return markupLayer
}

/**
 * Fills [actionSheetSegue] with the location sharing durations and returns the action sheet
 * that reports the chosen one to [onDurationSelected].
 */
fun createLocationSharingDurationSheet(
    context: Context,
    owner: androidx.lifecycle.LifecycleOwner,
    actionSheetSegue: ActionSheetSegue,
    showTwoMinutes: Boolean,
    onDurationSelected: (LocationSharingDuration?) -> Unit,
): ActionSheetFragment {
    // The two-minute option comes first and is present only if requested or in a testing build.
    val durations = listOfNotNull(
        if (showTwoMinutes || BuildFlags.IS_TESTING_BUILD) LocationSharingDuration.TimedDurationOption.TwoMinuteOption.INSTANCE else null,
        LocationSharingDuration.TimedDurationOption.FourHourOption.INSTANCE,
        LocationSharingDuration.TimedDurationOption.EightHourOption.INSTANCE,
        LocationSharingDuration.TimedDurationOption.TwelveHourOption.INSTANCE,
        LocationSharingDuration.UntilSwitchedOffOption.INSTANCE,
    )
    // TwoMinutes needs its own label, because the hours format would show 0 for it. It must be
    // matched before the general Timed case.
    val items = durations.map { duration ->
        val label = when (duration) {
            is LocationSharingDuration.UntilSwitchedOffOption ->
                context.getString(R.string.until_switched_off_duration)
            is LocationSharingDuration.TimedDurationOption.TwoMinuteOption ->
                context.getString(R.string.two_minutes)
            else ->
                context.getString(R.string.tracking_duration_format, (duration as LocationSharingDuration.TimedDurationOption).duration.toHours())
        }
        ActionSheetItem(label, null, null, null, null, null, { _ -> onDurationSelected(duration) })
    }
    actionSheetSegue.title = context.getString(R.string.location_sharing_duration_title)
    actionSheetSegue.items = items
    val fragment = ActionSheetFragment()
    // Results observed from the fragment report null to [onDurationSelected], separately from the
    // item callbacks.
    fragment.cancelEvents.observeEvent(owner) { onDurationSelected(null) }
    return fragment
}

/**
 * `true` unless the receiver connection is disabled, disconnected or disconnecting.
 */
class ConnectionActiveFunction : Function<LocationReceiver.ConnectionState, Boolean> {
    /**
     * Every state other than these three counts as active.
     */
    override fun apply(input: LocationReceiver.ConnectionState): Boolean {
        return input != LocationReceiver.ConnectionState.Disabled &&
            input != LocationReceiver.ConnectionState.Disconnected &&
            input != LocationReceiver.ConnectionState.Disconnecting
    }
}

/** Shows [chartData] on [chart]; with no data yet the chart is left as it is. */
fun setupPieChart(chart: PieChart, chartData: ChartData?) {
    if (chartData != null) chart.showChartData(chartData)
}

/** Hands [items] to the list [adapter] and attaches it to this view. */
fun <T : Any> RecyclerView.setItems(items: List<T>?, adapter: app.dialog.host.BaseListAdapter<T>?) {
    adapter?.submitList(items)
    this.adapter = adapter
}
