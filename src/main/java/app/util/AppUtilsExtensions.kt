package app.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.dialog.AlertInfo
import app.dialog.host.Result
import app.location.LocationSample
import app.model.FavoriteItem
import com.esri.account.settings.Favorite
import com.esri.agsutilities.SimplePoint
import com.esri.arcgisruntime.concurrent.ListenableFuture
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.geometry.SpatialReference
import com.esri.arcgisruntime.layers.ArcGISVectorTiledLayer
import com.esri.arcgisruntime.layers.Layer
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.loadable.Loadable
import com.esri.arcgisruntime.mapping.floor.FloorFacility
import com.esri.arcgisruntime.mapping.floor.FloorLevel
import com.esri.arcgisruntime.mapping.popup.PopupAttachment
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

// The Kotlin callers' forms of the AppUtils helpers (top level and extensions).

fun isImage(attachment: PopupAttachment): Boolean = AppUtils.isImage(attachment)

fun isVideo(attachment: PopupAttachment): Boolean = AppUtils.isVideo(attachment)

fun isAudio(attachment: PopupAttachment): Boolean = AppUtils.isAudio(attachment)

val PopupAttachment.isAudio: Boolean
    @JvmName("getIsAudio") get() = AppUtils.isAudio(this)

fun LocationSample.isBleSource(): Boolean = AppUtils.isBleSource(this)

val LocationSample.isBleSource: Boolean
    @JvmName("getIsBleSource") get() = AppUtils.isBleSource(this)

fun getExifRotation(path: String?): Int = AppUtils.getExifRotation(path)

fun Bitmap.rotateBitmap(degrees: Int): Bitmap = AppUtils.rotateBitmap(this, degrees)

fun Context.startActivitySafely(intent: Intent): Boolean = AppUtils.startActivitySafely(this, intent)

fun Context.getInputMethodManager(): InputMethodManager = AppUtils.getInputMethodManager(this)

val Context.hasAnyNetworkTransport: Boolean
    get() = AppUtils.hasAnyNetworkTransport(this)

fun newJob(): CompletableJob = AppUtils.newJob()

fun Geometry.projectOrNull(spatialReference: SpatialReference): Geometry? = AppUtils.projectOrNull(this, spatialReference)

fun showAlertPrompt(fragment: Fragment, info: AlertInfo): AlertDialog = AppUtils.showAlertPrompt(fragment, info)

fun String?.nullIfEmpty(): String? = if (isNullOrEmpty()) null else this

fun <T> ListenableFuture<T>.getValueOrNull(): T? = AppUtils.getValueOrNull(this)

fun <V> Result<V, *>.getOrNull(): V? = (this as? Result.Success<V>)?.value

fun Collection<*>.hasEntries(): Boolean = isNotEmpty()

/** Loads the loadable and suspends until it is done loading (loaded or failed). */
suspend fun Loadable.awaitLoad() {
    if (loadStatus == LoadStatus.LOADED || loadStatus == LoadStatus.FAILED_TO_LOAD) return
    suspendCancellableCoroutine<Unit> { continuation ->
        addDoneLoadingListener { if (continuation.isActive) continuation.resume(Unit) }
        loadAsync()
    }
}

/**
 * Loads the layers and emits whether they are all loaded: false at first, then once every layer
 * is done loading, true when all loaded (or, with [ignoreFailures], when all are done).
 */
fun layersLoadedFlow(layers: List<Layer>, @Suppress("UNUSED_PARAMETER") scope: CoroutineScope, ignoreFailures: Boolean): Flow<Boolean> = flow {
    emit(false)
    layers.forEach { it.awaitLoad() }
    emit(ignoreFailures || layers.all { it.loadStatus == LoadStatus.LOADED })
}

/** The facility's levels, one per vertical order (the first of each), lowest first. */
fun getDistinctLevels(facility: FloorFacility): List<FloorLevel> =
    facility.levels.distinctBy { it.verticalOrder }.sortedBy { it.verticalOrder }

/** The favorite to keep in the user's settings: the item's name and location. */
fun FavoriteItem.toFavorite(): Favorite {
    val point = location.value
    return Favorite(name.value.orEmpty(), SimplePoint(point?.x ?: 0.0, point?.y ?: 0.0, point?.spatialReference?.wkid))
}

/** The name the layer's vector tile source is known by: its service address. */
fun ArcGISVectorTiledLayer.getSourceName(): String = uri ?: name

/** The address of the vector tile service's tile map, which lists the tiles present. */
fun ArcGISVectorTiledLayer.getTileMapUri(): Uri? = uri?.let { Uri.parse(it.trimEnd('/') + "/tilemap") }
