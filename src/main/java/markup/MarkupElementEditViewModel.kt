/*
 * Lets a user edit one markup element: its label, its notes, a color swatch thumbnail, and an
 * action sheet whose entries depend on the element's type and geometry. Label and notes are
 * two-way: the read-only display flows come from the element, and the editable MutableLiveData
 * values are collected in init and written back through markupRepository.markUpdated. For lines
 * with smart shapes enabled, updateActions checks the drawn polyline against a fitted circle,
 * rectangle and straight segment, and offers each fit that is close enough as an action. Applying
 * a fit calls updateActions again with the original polyline, so the sheet then offers a way back
 * to the drawing.
 */
package markup

import android.app.Application
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.analytics2.MarkupEvent
import app.dialog.DialogRequest
import app.dialog.host.Event
import app.dialog.host.postEvent
import app.geo.isNearlyClosed
import app.geo.generalize
import app.map.MapUtils.Companion.createLiveData
import helpers.AppHelpers.createSwatchBitmap
import app.map.MapUtils.Companion.launchLiveDataCollection as launchObserver
import app.map.MapViewModel
import app.map.markUpdated
import app.markup2.MarkupElement
import app.markup2.MarkupLayer
import app.markup2.MarkupLine
import app.markup2.MarkupMarker
import app.markup2.MarkupOption
import app.search2.ActionSheetItem
import app.search2.OverflowPolicy
import app.util.AppUtils
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.LineSegment
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.Polygon
import com.esri.arcgisruntime.geometry.PolygonBuilder
import com.esri.arcgisruntime.geometry.Polyline
import com.esri.arcgisruntime.geometry.PolylineBuilder
import com.esri.arcgisruntime.symbology.SimpleFillSymbol
import com.esri.arcgisruntime.symbology.SimpleLineSymbol
import com.esri.fieldmaps.beta.R
import com.esri.fieldmaps.saveMarkup
import kotlinx.coroutines.flow.map
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

class MarkupElementEditViewModel(
    application: Application,
    private val dataService: MapViewModel,
    val markupRepository: MarkupLayer,
    @JvmField val element: MarkupElement,
    val smartShapesEnabled: Boolean
) : AndroidViewModel(application) {

    private val appContext
        get() = getApplication<Application>().applicationContext

    /**
     * Each emission only triggers a refresh; the mapped value is ignored and the title is read
     * again from the element using the current resources.
     */
    val labelFlow = element.labelFlow.map {
        getApplication<Application>().resources.let { element.getDisplayTitle(it) }
    }.asLiveData()

    /**
     * As with labelFlow, the emitted value only triggers a refresh, and the shown text is built
     * again from the element.
     */
    val notesFlow = element.notesFlow.map {
        getApplication<Application>().resources.let { element.getNotesText(it) }
    }.asLiveData()

    /**
     * Starts from the element's current label; the init block writes every later value back to the
     * element.
     */
    val label = MutableLiveData(element.labelFlow.value)

    val notes = MutableLiveData(element.notesFlow.value)

    private val busy = MutableLiveData(false)
    val busyLive: LiveData<Boolean> = busy

    /**
     * switchMap drops the previous timeout LiveData each time the symbol changes, so only the
     * latest symbol's swatch is emitted.
     */
    val thumbnail = element.symbolFlow
        .asLiveData().switchMap {
            createLiveData {
                var symbol = it
                // A nearly closed line is drawn as an outlined shape: the line symbol becomes the
                // outline of a fill symbol with NULL fill style.
                if (element is MarkupLine && element.polyline.isNearlyClosed() && symbol is SimpleLineSymbol) {
                    symbol = SimpleFillSymbol(SimpleFillSymbol.Style.NULL, 0, symbol)
                }
                // When no bitmap can be created, nothing is emitted for that symbol.
                symbol.createSwatchBitmap(getApplication<Application>())?.let { bitmap ->
                    BitmapDrawable(getApplication<Application>().resources, bitmap).apply { emit(this) }
                }
            }
        }

    private val actionItems = MutableLiveData<List<ActionSheetItem>>()
    val actionList: LiveData<List<ActionSheetItem>> = actionItems

    private val colorEvent = MutableLiveData<Event<Pair<MarkupElement, View>>>()
    val colorEvents: LiveData<Event<Pair<MarkupElement, View>>> = colorEvent

    private val editEvent = MutableLiveData<Event<MarkupElement>>()
    val editEvents: LiveData<Event<MarkupElement>> = editEvent

    private val dismissEvent = MutableLiveData<Event<Unit>>()
    val dismissEvents: LiveData<Event<Unit>> = dismissEvent

    private val optionsEvent = MutableLiveData<Event<List<MarkupOption>>>()
    val optionsEvents: LiveData<Event<List<MarkupOption>>> = optionsEvent

    private val labelDialog = MutableLiveData<Event<DialogRequest>>()
    val labelDialogs: LiveData<Event<DialogRequest>> = labelDialog

    init {
        // Each value collected from label, including a change from the new-label dialog, is passed
        // to element.setLabel inside markUpdated.
        label.launchObserver(viewModelScope) {
            markUpdated(markupRepository) { element.setLabel(it) }
        }
        // Notes follow the same write-back path as labels.
        notes.launchObserver(viewModelScope) {
            markUpdated(markupRepository) { element.setNotes(it) }
        }
    }

    /** Closes the edit screen. */
    fun close() {
        dismissEvent.postEvent(Unit)
    }

    /** The element's changes (label, notes, colour) are kept on the device once its page goes. */
    override fun onCleared() {
        (dataService as? com.esri.fieldmaps.MainViewModel)?.saveMarkup()
    }

    fun showNewLabelDialog() {
        val title = appContext.resources.getString(R.string.new_label)
        val prompt = appContext.resources.getString(R.string.new_label_hint)
        val request = DialogRequest(
            title = title,
            "",
            null,
            "",
            placeholder = prompt,
            onResult = {
                    // Setting label here starts the write-back collected in init, so the dialog
                    // never touches the element directly.
                    label.value = it
                    MarkupEvent.LabelAdded.track()
            }
        )
        labelDialog.postEvent(request)
    }

    // ---- Action sheet items, created on first use -

    private val deleteAction by lazy {
        ActionSheetItem(
            "",
            AppUtils.getTintedDrawable(appContext, R.drawable.ic_baseline_delete_24),
            OverflowPolicy.None, null, null, null,
            EditDetailsApplyHandler(this)
        )
    }

    private val shapeAction by lazy {
        ActionSheetItem(
            "",
            AppUtils.getTintedDrawable(appContext, R.drawable.ic_round_markup_arrow),
            OverflowPolicy.None, null, null, null,
            EditDetailsEditHandler(this)
        )
    }

    private val fillAction by lazy {
        ActionSheetItem(
            "",
            AppUtils.getTintedDrawable(appContext, R.drawable.ic_outline_fill),
            OverflowPolicy.None, null, null, null,
            EditDetailsRemoveHandler(this)
        )
    }

    private val colorAction by lazy {
        ActionSheetItem(
            "",
            AppUtils.getTintedDrawable(appContext, R.drawable.markup_color_picker_24dp),
            OverflowPolicy.None, null, null, null,
            EditDetailsNotifyHandler(this)
        )
    }

    /**
     * This block must come after the lazy declarations above, because Kotlin runs initializers in
     * order and updateActions reads those delegates.
     */
    init {
        updateActions(null)
    }

    /**
     * inputPolyline is the geometry to offer as a revert after this shape is applied. Passing null
     * means the rebuilt sheet checks the new geometry for smart shapes again.
     */
    private fun createShapeAction(
        icon: Int,
        polyline: Polyline,
        inputPolyline: Polyline? = null,
        completionHandler: (() -> Unit)? = null
    ) = ActionSheetItem(
        "", AppUtils.getTintedDrawable(appContext, icon),
        OverflowPolicy.None, null, null, null, { _: View? ->
            if (element is MarkupLine) {
                // The stored polyline and the drawn graphic are changed together; the graphic gets
                // the styled form of the geometry for the element's current symbol.
                element.polyline = polyline
                element.graphic.geometry = MarkupLine.styledGeometry(polyline, element.symbol)
                // Rebuilds the sheet right away, so a just-applied shape is followed by its revert
                // entry or by fresh shape checks.
                updateActions(inputPolyline)
                completionHandler?.invoke()
            }
        }
    )

    /**
     * polyline is null for a normal rebuild and holds the pre-conversion geometry right after a
     * smart shape has been applied. Order is always delete, any smart shapes, then fill or shape,
     * then color.
     */
    fun updateActions(polyline: Polyline?) {
        val actions = mutableListOf<ActionSheetItem>()
        actions += deleteAction
        if (element is MarkupMarker) {
            actions += shapeAction
        } else if (element is MarkupLine) {
            /*
            Check for circle shapes
             */
            if (smartShapesEnabled) {
                // After a conversion, this slot holds the revert action that puts the hand-drawn
                // polyline back. Passing no inputPolyline makes the next rebuild run the shape
                // checks on it again.
                val smartCircle = if (polyline != null) {
                    createShapeAction(R.drawable.ic_round_gesture, polyline)
                } else {
                    val shapePoints = mutableListOf<Point>()
                    var shapePoly: Polyline? = null
                    if (element.polyline.isNearlyClosed()) {
                        // The radius is the mean of the extent's half-width and half-height, e.g.
                        // a 200 by 100 extent gives (200 + 100) / 4 = 75.
                        val outerRadius =
                            (element.polyline.extent.width + element.polyline.extent.height) / 4.0
                        val original = element.polyline.extent.center
                        // Samples the circle at 360 one-degree steps around the extent center,
                        // then repeats the first point so the ring is closed.
                        for (degrees in 0 until 360) {
                            val angle = degrees * 2 * PI / 360
                            shapePoints += Point(
                                original.x + outerRadius * cos(angle),
                                original.y + outerRadius * sin(angle),
                                element.polyline.spatialReference
                            )
                        }
                        shapePoints += shapePoints.first()
                        val shapePoly1 = shapePoints.buildPolygon()
                        shapePoly = if (shapePoly1 != null) {
                            // Only the first part of the drawn line is compared with the fitted
                            // shape.
                            val shapePoly2 = element.polyline.parts.first().points.buildPolygon()
                            if (shapePoly2 != null) {
                                // The fit is accepted when the area where the two polygons differ
                                // is under 15% of the drawn area, e.g. a drawn area of 1000 allows
                                // a difference of up to 149.
                                val xorGeometry = GeometryEngine.symmetricDifference(shapePoly1, shapePoly2)
                                if (xorGeometry is Polygon &&
                                    abs(GeometryEngine.area(xorGeometry) / GeometryEngine.area(shapePoly2)) < 0.15
                                ) {
                                    // The circle is kept as a polyline, matching the type stored
                                    // in MarkupLine.
                                    shapePoints.buildPolyline()
                                } else null
                            } else null
                        } else shapePoly
                    }
                    if (shapePoly != null) {
                        createShapeAction(R.drawable.markup_smart_circle_24dp, shapePoly, element.polyline,
                            { MarkupEvent.ShapeConversion.track() })
                    } else null
                }
                smartCircle?.apply { actions += this }

                // Square and straight-line checks are skipped right after a conversion, so the
                // only smart entry then is the revert.
                if (polyline == null) {
                    /*
                    Check for square shapes
                     */
                    val smartSquare = if (element.polyline.isNearlyClosed()) {
                        var shapePoly: Polyline? = null
                        // Simplifying a rough rectangle should leave four corners plus the closing
                        // point, which is why exactly five points are required below.
                        val generalized = generalize(element.polyline, 0.05)
                        val generalizedPoints = generalized?.parts?.firstOrNull()?.points
                        if (generalizedPoints?.count() == 5) {
                            val generalizedPointsList = generalizedPoints.toList()
                            val shapePoints = mutableListOf<Point>()
                            shapePoints += generalizedPointsList.first()
                            // angle1 is the direction from corner 0 to corner 1, and angle2 is the
                            // direction of the opposite side from corner 3 to corner 2. Their mean
                            // is taken as the rectangle's heading.
                            val angle1 = atan2(
                                generalizedPointsList[1].y - generalizedPointsList[0].y,
                                generalizedPointsList[1].x - generalizedPointsList[0].x
                            )
                            val angle2 = atan2(
                                generalizedPointsList[2].y - generalizedPointsList[3].y,
                                generalizedPointsList[2].x - generalizedPointsList[3].x
                            )
                            val angleFin = atan2(sin(angle1) + sin(angle2), cos(angle1) + cos(angle2))
                            // widthFin is the mean length of sides 1 to 2 and 3 to 4, and
                            // heightFin is the mean of sides 0 to 1 and 2 to 3. Opposite sides are
                            // averaged so one crooked edge counts less.
                            val widthFin =
                                (GeometryEngine.distanceBetween(
                                    generalizedPointsList[1],
                                    generalizedPointsList[2]
                                ) +
                                        GeometryEngine.distanceBetween(
                                            generalizedPointsList[3],
                                            generalizedPointsList[4]
                                        )) / 2.0
                            val heightFin =
                                (GeometryEngine.distanceBetween(
                                    generalizedPointsList[0],
                                    generalizedPointsList[1]
                                ) +
                                        GeometryEngine.distanceBetween(
                                            generalizedPointsList[2],
                                            generalizedPointsList[3]
                                        )) / 2.0
                            // Corner 0 is kept, and the next corner is placed heightFin along the
                            // averaged heading.
                            shapePoints += Point(
                                generalizedPointsList[0].x + heightFin * cos(angleFin),
                                generalizedPointsList[0].y + heightFin * sin(angleFin),
                                element.polyline.spatialReference
                            )
                            val side = LineSegment(shapePoints[0], shapePoints[1])
                            // This cross product tells which side of the first edge the drawn
                            // corner 2 lies on: positive means left, so the width is added at +90
                            // degrees. For example, corners (0,0),(0,10),(5,10),(5,0) give (0)(10)
                            // - (10)(5) = -50, so the turn is -90 degrees and the third corner is
                            // (5,10).
                            val relativeSide: Double = (side.endPoint.x - side.startPoint.x) *
                                    (generalizedPointsList[2].y - side.startPoint.y) -
                                    (side.endPoint.y - side.startPoint.y) *
                                    (generalizedPointsList[2].x - side.startPoint.x)
                            if (relativeSide > 0) {
                                shapePoints += Point(
                                    shapePoints[1].x + widthFin * cos(angleFin + PI / 2),
                                    shapePoints[1].y + widthFin * sin(angleFin + PI / 2),
                                    element.polyline.spatialReference
                                )
                            } else {
                                shapePoints += Point(
                                    shapePoints[1].x + widthFin * cos(angleFin - PI / 2),
                                    shapePoints[1].y + widthFin * sin(angleFin - PI / 2),
                                    element.polyline.spatialReference
                                )
                            }
                            // The fourth corner goes back heightFin against the heading; in the
                            // example it is (5,10) moved 10 down, which gives (5,0). The ring then
                            // closes on the original corner 0.
                            shapePoints += Point(
                                shapePoints[2].x + heightFin * cos(angleFin + PI),
                                shapePoints[2].y + heightFin * sin(angleFin + PI),
                                element.polyline.spatialReference
                            )
                            shapePoints += generalizedPointsList[0]
                            val shapePoly1 = shapePoints.buildPolygon()
                            shapePoly = if (shapePoly1 != null) {
                                val shapePoly2 =
                                    element.polyline.parts.first().points.buildPolygon()
                                if (shapePoly2 != null) {
                                    val xorGeometry = GeometryEngine.symmetricDifference(shapePoly1, shapePoly2)
                                    // The same symmetric-difference test as the circle, but with a
                                    // looser limit of 30% of the drawn area.
                                    if (xorGeometry is Polygon &&
                                        abs(GeometryEngine.area(xorGeometry) / GeometryEngine.area(shapePoly2)) < 0.3
                                    ) {
                                        shapePoints.buildPolyline()
                                    } else null
                                } else null
                            } else shapePoly
                        }
                        if (shapePoly != null) {
                            createShapeAction(R.drawable.markup_smart_square_24dp, shapePoly, element.polyline,
                                { MarkupEvent.ShapeConversion.track() })
                        } else null
                    } else null
                    smartSquare?.apply { actions += this }

                    /*
                    Check for straight line shapes
                     */
                    val smartStraightLine =
                        if (element.polyline.parts.isNotEmpty()) {
                            // The candidate line joins the first and last drawn points of the
                            // first part; fewer than two points means nothing is offered.
                            val allPoints = element.polyline.parts.first().points.toList()
                            if (allPoints.size >= 2) {
                                val shapePolyline = PolylineBuilder(element.polyline.spatialReference)
                                shapePolyline.addPoint(allPoints.first())
                                shapePolyline.addPoint(allPoints.last())
                                val shapePoly = shapePolyline.toGeometry()
                                val length = GeometryEngine.length(shapePoly)

                                // Accepted only if every drawn point lies within 15% of the
                                // segment's length from it, e.g. within 15 units for a segment of
                                // length 100.
                                if (allPoints.none {
                                        GeometryEngine.distanceBetween(
                                            it, shapePoly
                                        ) > length * .15
                                    }) shapePoly
                                else null
                            } else null
                        } else null
                    smartStraightLine?.apply {
                        actions += createShapeAction(
                            R.drawable.markup_smart_straightline_24dp, this, element.polyline,
                            { MarkupEvent.ShapeConversion.track() }
                        )
                    }
                }
            }

            // Nearly closed lines get the fill action, and open lines get the shape action
            // instead.
            if (element.polyline.isNearlyClosed()) {
                actions += fillAction
            } else {
                actions += shapeAction
            }
        }
        actions += colorAction

        // LiveData.setValue must be called on the main thread, which is where the constructor and
        // action callbacks call this method.
        actionItems.value = actions
    }

    /** Whether the element is being edited; the focus listener toggles isExpanded only when not. */
    @JvmField val isEditing = MutableLiveData(false)
    @JvmField val isExpanded = MutableLiveData(false)
}

// Builds a polygon from the points, using the first point's spatial reference; null when there are no points.
private fun Iterable<Point>.buildPolygon(): Polygon? {
    val first = firstOrNull() ?: return null
    val builder = PolygonBuilder(first.spatialReference)
    builder.addPoints(this)
    return builder.toGeometry()
}

// Builds a polyline from the points, using the first point's spatial reference; null when there are no points.
private fun Iterable<Point>.buildPolyline(): Polyline? {
    val first = firstOrNull() ?: return null
    val builder = PolylineBuilder(first.spatialReference)
    // The points go into one part in iteration order, so a closing point repeated from the start
    // is kept and the line ends where it began.
    builder.addPoints(this)
    return builder.toGeometry()
}
