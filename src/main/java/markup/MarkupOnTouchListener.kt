package markup

import android.content.Context
import android.content.res.Resources
import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import app.geo.generalize
import app.markup.MarkupIdentifyProvider
import app.identify.IdentifyState
import app.identify.ContentType
import app.identify.identify
import app.map.MapViewModel
import app.markup2.MarkupColorResolver
import app.markup2.MarkupElement
import app.markup2.MarkupLayer
import app.markup2.MarkupSymbols
import app.markup2.OfflineMap
import app.session2.SessionManager
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.Polyline
import com.esri.arcgisruntime.geometry.PolylineBuilder
import com.esri.arcgisruntime.mapping.popup.Popup
import com.esri.arcgisruntime.mapping.view.DefaultMapViewOnTouchListener
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.arcgisruntime.symbology.SimpleLineSymbol
import com.esri.fieldmaps.MainViewModel
import com.esri.fieldmaps.beta.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Touch listener for the markup layer.
 *
 * Taps select markup elements, long presses start dragging the element hit (or report the
 * pressed map point when none is hit), and drags on empty map draw a freehand polyline that is
 * generalized and smoothed when the pointer goes up.
 */
class MarkupOnTouchListener(
    private val stateHolder: OfflineMap,
    mapViewModel: MainViewModel,
    private val callbacks: MarkupCallbacks
) : DefaultMapViewOnTouchListener(mapViewModel.getApplication(), mapViewModel.mapView2) {

  interface MarkupCallbacks {
    /** A long press hit no markup element; [mapPoint] is where it happened. */
    fun onPointPressed(mapPoint: Point)

    /**
     * Called with the markup element hit by a tap or long press, or with null when a tap
     * hit no element.
     */
    fun onMarkupSelected(element: MarkupElement?)

    /** A freehand sketch finished; [polyline] is its generalized, smoothed geometry. */
    fun onPolylineSketched(polyline: Polyline)
  }

  private val mapHelper: MapViewModel = mapViewModel

  var context: Context? = null

  // Scope in which markup hit tests are launched
  var scope: CoroutineScope? = null

  private var downPoint: PointF? = null
  private var downMapPoint: Point? = null
  private var multiTouch: Boolean = false
  private var longPressed = false
  // Set when onUp ended a markup drag or a sketch, so the trailing onSingleTapConfirmed
  // is ignored.
  private var suppressTap = false
  // In-progress pen sketch. Non-null once onTouch crosses the drag threshold; cleared on UP.
  private var sketch: SketchLine? = null
  private var activeMarkup: ElementGraphicPair? = null
  private var pendingJob: Job? = null

  override fun onDown(event: MotionEvent): Boolean {
    // Cancels a hit test from an earlier gesture so it cannot report a selection after this touch.
    pendingJob?.cancel()
    pendingJob = null
    downPoint = PointF(event.x, event.y)
    downMapPoint = mapHelper.toMapPoint(event.toPoint())
    suppressTap = false
    return super.onDown(event)
  }

  override fun onLongPress(event: MotionEvent) {
    if (sketch != null) return // ignore long-press mid-drag
    longPressed = true
    activeMarkup = null
    pendingJob?.cancel()
    pendingJob = null
    // With no scope, nothing is reported and pendingJob stays null.
    pendingJob = scope?.launch {
      val screenPoint = event.toPoint()
      val pair = findMarkupAt(screenPoint)
      if (pair != null) {
        callbacks.onMarkupSelected(pair.element)
        // No drag starts once the pointer has already lifted.
        if (!longPressed) return@launch
        // activeMarkup is set only once the hit test finishes. Moves before that neither drag nor
        // sketch, because longPressed is already true.
        activeMarkup = pair
        val mapPoint = mapHelper.toMapPoint(screenPoint)
        pair.element.handleTouch(pair.graphic, mapPoint, MarkupElement.TouchPhase.Begin)
      } else {
        val mapPoint = mapHelper.toMapPoint(screenPoint)
        callbacks.onPointPressed(mapPoint)
      }
    }
  }

  /** Tap selects an existing markup element. Tapping empty space deselects (passes null to [MarkupCallbacks.onMarkupSelected]). */
  override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
    if (suppressTap) {
      suppressTap = false
      return true
    }
    pendingJob?.cancel()
    pendingJob = null
    pendingJob = scope?.launch {
      val pair = findMarkupAt(event.toPoint())
      callbacks.onMarkupSelected(pair?.element)
    }
    // Returns false when no scope was set and no hit test was launched.
    return pendingJob != null
  }

  /** Move events drag the active markup element, or draw a freehand sketch once the pointer
   * has moved past the drag threshold. */
  override fun onTouch(v: View, event: MotionEvent): Boolean {
    if (event.action != MotionEvent.ACTION_MOVE) return super.onTouch(v, event)

    // Once a second pointer appears, multiTouch stays set until onUp, so later single-pointer
    // moves in the same gesture neither drag nor sketch.
    if (event.pointerCount > 1) {
      multiTouch = true
      super.onTouch(v, event)
    }
    if (multiTouch) return false

    if (activeMarkup != null) {
      val mapPoint = mapHelper.toMapPoint(event.toPoint())
      activeMarkup?.let {
        it.element.handleTouch(it.graphic, mapPoint, MarkupElement.TouchPhase.Changed)
      }
    } else if (!longPressed) {
      // 8 dp in pixels; at density 2.75 this is 22 px.
      val dragThreshold = (8.0 * Resources.getSystem().displayMetrics.density).toFloat()
      val down = downPoint ?: return false
      val dx = down.x.toDouble() - event.x
      val dy = down.y.toDouble() - event.y
      // Distance is measured from the down point, not from the last sketched point. Moves back
      // inside the threshold return false and append nothing.
      if (sqrt(dx.pow(2.0) + dy.pow(2.0)) > dragThreshold) {
        val ctx = v.context
        val sk = sketch
        if (sk != null) {
          // Only append when the map point has actually changed.
          val mapPoint = mapHelper.toMapPoint(event.toPoint())
          // Keeps duplicate vertices out when moves map to the same point.
          if (mapPoint != sk.lastPoint) {
            sk.builder.addPoint(mapPoint)
            sk.graphic.geometry = sk.builder.toGeometry()
            sk.lastPoint = mapPoint
          }
        } else {
          // With no down map point, no sketch is started for this gesture.
          downMapPoint?.let {
            val endMapPoint = mapHelper.toMapPoint(event.toPoint())
            val newSketch = SketchLine(it, endMapPoint, ctx)
            requireState().graphicsOverlay.graphics.add(newSketch.graphic)
            sketch = newSketch
          }
        }
      } else {
        return false
      }
    }
    return true
  }

  override fun onUp(event: MotionEvent): Boolean {
    if (activeMarkup != null) {
      val mapPoint = mapHelper.toMapPoint(event.toPoint())
      activeMarkup?.let {
        it.element.handleTouch(it.graphic, mapPoint, MarkupElement.TouchPhase.End)
      }
      // The tap that may follow the lift is ignored after a drag ends.
      suppressTap = true
    } else if (sketch != null) {
      // Generalization is applied before smoothing. A null result skips the callback, but the
      // sketch graphic is still removed below.
      val geom = generalize(sketch!!.builder.toGeometry(), 0.001)

      // Smooth the generalized line by subdividing each segment twice at 1/4 and 3/4.
      val smoothGeom = geom?.let { source ->
        val builder = PolylineBuilder(source.spatialReference)
        val pa = source.parts
        if (pa.isEmpty()) return@let builder.toGeometry()
        fun subdivide(pts: List<Point>) = buildList {
          add(pts[0])
          for (i in 0 until pts.size - 1) {
            val p1 = pts[i]
            val p2 = pts[i + 1]
            add(Point(p1.x * 0.75 + p2.x * 0.25, p1.y * 0.75 + p2.y * 0.25, source.spatialReference))
            add(Point(p1.x * 0.25 + p2.x * 0.75, p1.y * 0.25 + p2.y * 0.75, source.spatialReference))
          }
        }
        // Only the first part of the generalized line is smoothed.
        val pts = pa[0]?.points?.toList() ?: return@let builder.toGeometry()
        if (pts.isEmpty()) return@let builder.toGeometry()
        // Each pass turns n points into 1 + 2(n - 1): the first point plus the 1/4 and 3/4 points
        // of every segment. For example 3 points become 5, then 9. A single point passes through
        // unchanged.
        val pts0 = subdivide(pts)
        val pts1 = subdivide(pts0)
        builder.addPoints(pts1)
        builder.toGeometry()
      }
      smoothGeom?.let { callbacks.onPolylineSketched(it) }
      requireState().graphicsOverlay.graphics.remove(sketch!!.graphic)
      sketch = null
      suppressTap = true
    }
    // after any multi-touch, all pointers must be up before a single touch is handled again
    multiTouch = false
    // Per-gesture state is cleared on every lift, whether or not a drag or sketch happened.
    longPressed = false
    activeMarkup = null
    downMapPoint = null
    downPoint = null
    return true
  }

  /**
   * Throws IllegalArgumentException when the offline map has no markup layer state.
   */
  private fun requireState(): MarkupLayer = requireNotNull(stateHolder.selectedLayer.value)

  /** Identifies the markup overlay at [screenPoint] and returns the element and graphic hit, if any. */
  private suspend fun findMarkupAt(screenPoint: android.graphics.Point): ElementGraphicPair? {
    // Without a current user, nothing can be hit.
    val scope = SessionManager.currentUser()?.scope ?: return null
    val item = MarkupIdentifyProvider(
      requireState().graphicsOverlay,
      context?.getString(R.string.markup_graphics_overlay_title) ?: "",
      ContentType.GraphicKind,
      true
    )
    var result: ElementGraphicPair? = null
    // result stays null unless the identify callback runs before identify returns.
    mMapView?.let { mapView ->
      mapView.identify(listOf(item), scope, screenPoint) { state ->
        val popups = when (state) {
          is IdentifyState.Found -> state.result.result.popups
          is IdentifyState.Cancelled -> state.result.results.value.orEmpty().flatMap { it.result.popups }
          is IdentifyState.Timeout -> state.result.results.value.orEmpty().flatMap { it.result.popups }
          IdentifyState.Empty -> emptyList()
        }
        result = firstGraphic(popups)?.let(stateHolder::findElementGraphicPair)
      }
    }
    return result
  }

  /**
   * Starts with two vertices: the down point and the first move past the drag threshold.
   */
  class SketchLine(firstPoint: Point, var lastPoint: Point, context: Context) {
    val builder = PolylineBuilder(firstPoint.spatialReference).apply {
      addPoint(firstPoint)
      addPoint(lastPoint)
    }
    val graphic: Graphic

    init {
      graphic = Graphic(
        builder.toGeometry(),
        SimpleLineSymbol(
          SimpleLineSymbol.Style.SOLID,
          MarkupColorResolver.resolve(MarkupSymbols.fallbackColor, context),
          2f
        )
      )
    }
  }

  companion object {
    /** The map point under [screenPoint] of the view model's map view. */
    private fun MapViewModel.toMapPoint(screenPoint: android.graphics.Point): Point =
      requireNotNull(mapView2).screenToLocation(screenPoint)

    private fun MotionEvent.toPoint() = android.graphics.Point(x.toInt(), y.toInt())

    /** Returns the graphic of the first popup whose geo element is a [Graphic]. */
    private fun firstGraphic(popupList: List<Popup>): Graphic? {
      // Popups whose geo element is not a Graphic are skipped.
      return popupList.firstOrNull { it.geoElement is Graphic }?.geoElement as? Graphic
    }
  }
}
