/*
 * Static helpers for a map screen: setting View flags through reflection, wiring a toolbar to
 * navigation, turning drawables into bitmaps, bridging LiveData, channels and coroutines, checking
 * preconditions, building related-feature queries, and saving and restoring layer visibility. The
 * only shared state is the pair of companion fields that cache the reflective `mViewFlags` lookup.
 * `setViewFlags` reads them lazily, so the lookup runs on the first call only. Layer visibility
 * goes one way through `getLayerVisibility`, which builds a tree mirroring sublayer order. It
 * comes back through `applyLayerVisibilities`/`applyLayerVisibility`, which walk that tree by
 * index.
 */
package app.map

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.asFlow
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.coroutineScope
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.ToolbarOnDestinationChangedListener
import com.esri.account.settings.MapState.LayerVisibility
import com.esri.account.settings.MapState.MapOrientation
import com.esri.agsutilities.locationsettings.LocationProfile
import com.esri.arcgisruntime.arcade.ArcadeProfile
import com.esri.arcgisruntime.arcgisservices.RelationshipInfo
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.RelatedFeatureQueryResult
import com.esri.arcgisruntime.data.RelatedQueryParameters
import com.esri.arcgisruntime.geometry.Envelope
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.SpatialReference
import com.esri.arcgisruntime.layers.ArcGISMapImageLayer
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.layers.GroupLayer
import com.esri.arcgisruntime.layers.LayerContent
import com.esri.arcgisruntime.loadable.Loadable
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.arcgisruntime.mapping.Viewpoint
import com.esri.fieldmaps.beta.R
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaDefinition
import solvadex.FeatureUtils
import solvadex.SpatialReferenceWkid
import analytics.Analytics
import analytics.AnalyticsEvent as AnalyticsAction
import velmeza.VelmeZaExpression
import androidx.arch.core.util.Function
import app.location.LocationProvider
import app.ui.util.ObserverRemover
import app.ui.util.OneShotObserver
import app.popup.related.RelatedTable
import app.settings2.AppSettings
import states.StateModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.lang.reflect.Field
import kotlin.coroutines.EmptyCoroutineContext

class MapUtils : Function<Any?, Any?> {

  /**
   * Looks the field up once and marks it fetched even when the lookup fails, so a missing field is
   * never retried and later calls do nothing.
   */
  fun setViewFlags(view: View, flags: Int) {
    if (!viewFlagsFieldFetched) {
      try {
        viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
        viewFlagsField!!.isAccessible = true
      } catch (e: NoSuchFieldException) {
        Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
      }
      viewFlagsFieldFetched = true
    }
    val field = viewFlagsField
    if (field != null) {
      try {
        // Example: current flags 0x0D and flags 0x04 give 0x0D and ~0x0C = 0x01, then 0x01 or 0x04
        // = 0x05.
        val currentFlags = field.getInt(view)
        // Keeps the current flags except the visibility bits (0x0C) and adds the given ones
        field.setInt(view, flags or (currentFlags and 0xc.inv()))
      } catch (e: IllegalAccessException) {
        // the flags stay unchanged
      }
    }
  }

  /**
   * Returns whether the state is `Complete`; input that is not a `StateModel.State`, including
   * null, makes the cast throw.
   */
  override fun apply(o: Any?): Any = (o as StateModel.State) is StateModel.State.Complete

  companion object {

    /**
     * Stays null when the lookup failed; together with `viewFlagsFieldFetched` being true, that
     * means no field is available.
     */
    @JvmField
    var viewFlagsField: Field? = null

    @JvmField
    var viewFlagsFieldFetched = false

    @JvmStatic
    fun setupWithNavController(toolbar: Toolbar, navController: NavController, configuration: AppBarConfiguration) {
      navController.addOnDestinationChangedListener(ToolbarOnDestinationChangedListener(toolbar, configuration))
      toolbar.setNavigationOnClickListener { NavigationUI.navigateUp(navController, configuration) }
    }

    @JvmStatic
    fun Drawable.toBitmap(): Bitmap {
      val width = intrinsicWidth
      val height = intrinsicHeight
      if (this is BitmapDrawable) {
        return if (width == bitmap.width && height == bitmap.height) {
          bitmap
        } else {
          Bitmap.createScaledBitmap(bitmap, width, height, true)
        }
      }
      val left = bounds.left
      val top = bounds.top
      val right = bounds.right
      val bottom = bounds.bottom
      val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
      // Bounds are set to the bitmap size only while drawing and then restored, so the caller's
      // layout of the drawable is unchanged.
      setBounds(0, 0, width, height)
      draw(Canvas(bitmap))
      setBounds(left, top, right, bottom)
      return bitmap
    }

    @JvmStatic
    fun logAnalyticsEvent(action: AnalyticsAction) {
      Analytics.logEvent(action.category, action.action)
    }

    @JvmStatic
    fun getRelatedFeatures(result: RelatedFeatureQueryResult): ArrayList<ArcGISFeature> =
      result.iterator().asSequence().toList().filterIsInstanceTo(ArrayList())

    @JvmStatic
    fun Loadable.getLoadables(): List<Loadable> = when (this) {
      is FeatureLayer -> listOf(this, featureTable)
      is ArcGISMapImageLayer -> mutableListOf<Loadable>(this).apply { addAll(sublayers) }.toList()
      is GroupLayer -> {
        val loadables = ArrayList<Loadable>()
        for (layer in layers) {
          // Nested group layers are expanded the same way.
          loadables.addAll(layer.getLoadables())
        }
        loadables.toList()
      }
      else -> listOf(this)
    }

    @JvmStatic
    suspend fun <T> awaitValue(liveData: MutableLiveData<T>): T = suspendCancellableCoroutine { continuation ->
      val observer = OneShotObserver(liveData, continuation)
      // The removal handler is attached before observing starts, so a cancellation at any point
      // hands the observer to `ObserverRemover`.
      continuation.invokeOnCancellation(ObserverRemover(liveData, observer))
      liveData.observeForever(observer)
    }

    @JvmStatic
    fun checkArgument(message: String?, condition: Boolean) {
      if (!condition) throw IllegalArgumentException(message)
    }

    @JvmStatic
    fun checkArgument(condition: Boolean) {
      if (!condition) throw IllegalArgumentException()
    }

    @JvmStatic
    fun checkNonNegative(value: Int) {
      if (value < 0) throw IllegalArgumentException()
    }

    @JvmStatic
    fun checkNotNull(value: Any?, message: String?) {
      // A null message becomes the text "null" through `toString`.
      if (value == null) throw NullPointerException(message.toString())
    }

    @JvmStatic
    fun checkState(message: String?, condition: Boolean) {
      if (!condition) throw IllegalStateException(message)
    }

    @JvmStatic
    fun addExpression(
      definition: VelmeZaDefinition,
      expressions: LinkedHashSet<VelmeZaExpression>,
      expressionName: String?,
      profile: ArcadeProfile
    ) {
      // Each missing piece (name, expression infos, or a matching name) quietly skips the add.
      // Only the first info with that name is used, and the set drops an expression that is equal
      // to one already added.
      if (expressionName == null) return
      val expressionInfos = definition.expressionInfos ?: return
      val info = expressionInfos.firstOrNull { it.name == expressionName } ?: return
      expressions.add(VelmeZaExpression(info, profile))
    }

    @JvmStatic
    suspend fun <T> emitAll(collector: FlowCollector<T>, channel: ReceiveChannel<T>, consume: Boolean) {
      // A throwing collector fails right away
      if (collector.javaClass.name == "kotlinx.coroutines.flow.internal.ThrowingCollector") throw NullPointerException()
      var cause: Throwable? = null
      try {
        while (true) {
          // `receiveCatching` separates a normal close, which ends the loop, from a close with a
          // cause, which is rethrown.
          val result = channel.receiveCatching()
          if (result.isClosed) {
            result.exceptionOrNull()?.let { throw it }
            break
          }
          collector.emit(result.getOrThrow())
        }
      } catch (e: Throwable) {
        // Recording the failure lets `finally` choose how to cancel the channel.
        cause = e
        throw e
      } finally {
        // With `consume` set, the channel is always cancelled: with null after a normal finish,
        // with the same exception if it was a cancellation, or otherwise with a new cancellation
        // caused by the failure. Without it, the channel stays open for other receivers.
        if (consume) {
          channel.cancel(cause?.let {
            it as? CancellationException
              ?: CancellationException("Channel was consumed, consumer had failed").apply { initCause(it) }
          })
        }
      }
    }

    @JvmStatic
    fun getAppBarConfiguration(): AppBarConfiguration {
      // Makes sure the app settings are initialized
      val preferences = AppSettings.preferences
      // These two destinations count as top level, so the toolbar shows no up arrow on them.
      return AppBarConfiguration.Builder(R.id.start_nav_fragment, R.id.browse_navigation).build()
    }

    @JvmStatic
    @JvmName("getProfileDisplayName")
    fun LocationProfile.getDisplayName(resources: Resources): String =
      if (isDefault()) {
        resources.getString(R.string.location_profile_default_name)
      } else {
        name
      }

    // Each lifecycle gets exactly one scope (androidx.lifecycle keeps it on the lifecycle), cancelled
    // when the lifecycle is destroyed.
    @JvmStatic
    fun LifecycleOwner.getLifecycleScope(): LifecycleCoroutineScope = lifecycle.coroutineScope

    /** The coroutine scope of [owner]'s lifecycle (the same scope as above, for callers naming MapUtils). */
    @JvmStatic
    @JvmName("lifecycleScopeOf")
    fun getLifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycle.coroutineScope

    /** The name of [table]'s relationship, or the related table's name when it has none. */
    @JvmStatic
    fun getRelationshipName(table: app.popup.related.RelatedTable): String =
      table.relationshipInfo.name?.takeUnless { it.isEmpty() } ?: table.relatedTable.tableName.orEmpty()

    @JvmStatic
    fun getRelatedQueryParameters(feature: ArcGISFeature, info: RelationshipInfo): RelatedQueryParameters {
      val parameters = RelatedQueryParameters(info)
      // Uses the first sort entry whose relationship id matches. With no popup definition or no
      // match, the parameters keep their default ordering.
      val order = FeatureUtils.getPopupDefinition(feature)
        ?.relatedFeaturesDefinition
        ?.sortOrder
        ?.firstOrNull { it.relationshipId == info.id }
      if (order != null) {
        parameters.orderByFields.add(order.orderByField)
      }
      return parameters
    }

    @JvmStatic
    fun RelatedTable.getRelatedQueryParameters(): RelatedQueryParameters =
      getRelatedQueryParameters(feature, relationshipInfo)

    @JvmStatic
    fun RelatedTable.getTitle(): String =
      featureTable.displayName?.takeIf { it.isNotBlank() } ?: relationshipInfo.name ?: ""

    @JvmStatic
    fun MapOrientation.toViewpoint() = when (val geometry = Geometry.fromJson(geometryJson)) {
      is Envelope -> Viewpoint(geometry, rotation)
      is Point -> geometry.run { Viewpoint(Point.createWithM(x, y, 0.0, spatialReference), scale, rotation) }
      else -> Viewpoint(geometry.extent.center, scale)
    }

    @JvmStatic
    fun getWkTextValue(key: String, reference: SpatialReference): String =
      if (reference.wkText.contains(key, ignoreCase = true)) {
        reference.wkText.substringAfter(key + "[\"").substringBefore('"')
      } else {
        ""
      }

    @JvmStatic
    fun isWebMercator(sr: SpatialReference): Boolean = when (sr.wkid) {
      SpatialReferenceWkid.WKID_WGS_1984_WEB_MERCATOR.wkid,
      SpatialReferenceWkid.WKID_WGS_1984_WEB_MERCATOR_AUXILIARY_SPHERE.wkid,
      SpatialReferenceWkid.WKID_POPULAR_VISUALISATION_CRS_MERCATOR.wkid,
      SpatialReferenceWkid.WKID_WGS_1984_WEB_MERCATOR_AUXILIARY_SPHERE_10.wkid -> true
      else -> false
    }

    @JvmStatic
    fun isFromSource(event: MotionEvent, source: Int): Boolean = (event.source and source) == source

    @JvmStatic
    fun LayerContent.getLayerVisibility(): LayerVisibility =
      LayerVisibility(subLayerContents.map { it.getLayerVisibility() }, isVisible)

    @JvmStatic
    fun <T> createLiveData(block: suspend LiveDataScope<T>.() -> Unit): LiveData<T> =
      liveData(EmptyCoroutineContext, 5000L, block)

    /** A LiveData filled once with what [block] gives, or with null when it takes longer than ten seconds. */
    @JvmStatic
    fun <T> createTimeoutLiveData(block: suspend () -> T?): LiveData<T?> =
      liveData(EmptyCoroutineContext, 5000L) { emit(kotlinx.coroutines.withTimeoutOrNull(10_000L) { block() }) }

    @JvmStatic
    fun <T> LiveData<T>.launchLiveDataCollection(coroutineScope: CoroutineScope, action: suspend (T) -> Unit): Job =
      coroutineScope.launch { asFlow().collect { action(it) } }

    @JvmStatic
    fun setImageDrawable(view: ImageView, drawable: Drawable?) {
      view.setImageDrawable(drawable)
    }

    @JvmStatic
    fun LayerContent.applyLayerVisibility(layerVisibility: LayerVisibility) {
      // The layer's own visibility is always set. Children are updated by index only when the
      // counts match: two saved entries against three sublayers leave all three unchanged.
      isVisible = layerVisibility.visible
      layerVisibility.subLayers.run { if (size == subLayerContents.size) subLayerContents.zip(this).forEach { (content, visibility) -> content.applyLayerVisibility(visibility) } }
    }

    @JvmStatic
    fun ArcGISMap.applyLayerVisibilities(layerVisibilities: List<LayerVisibility>) {
      val layers = operationalLayers.filterIsInstance<LayerContent>()
      // Unlike the per-layer case, a count mismatch here changes nothing at all, not even
      // top-level visibility.
      if (layerVisibilities.size != layers.size) return

      layers.zip(layerVisibilities).forEach { (layer, visibility) -> layer.applyLayerVisibility(visibility) }
    }
  }
}
