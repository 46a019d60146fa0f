package app.markup2

import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.arcgisruntime.symbology.SimpleLineSymbol
import com.esri.arcgisruntime.symbology.SimpleMarkerSymbol
import com.esri.arcgisruntime.symbology.Symbol
import com.esri.fieldmaps.beta.R

/** A markup point; dragging it moves it to the touched map point. */
class MarkupMarker(point: Point, color: MarkupColor, title: String) : MarkupElement(color, title) {
    val pointGraphic = Graphic(point)

    /** Whether the marker's label is shown as a callout grouped with the marker. */
    var isGrouped = false

    /** The graphics drawn with the marker when it is grouped (the callout's anchor first). */
    val groupedGraphics: MutableList<Graphic> = mutableListOf()
    override val graphic: Graphic get() = pointGraphic

    init {
        pointGraphic.symbol = symbol
    }

    /** Where the marker's label points to, when it was placed apart from the marker. */
    var anchorPoint: Point? = null

    /** Moves the marker to [point] and keeps [anchor] as the point its label refers to. */
    fun setPoints(point: Point, anchor: Point) {
        pointGraphic.geometry = point
        anchorPoint = anchor
    }

    override fun defaultTitleRes() = R.string.markup_marker_title

    override fun createSymbol(): Symbol =
        SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, color.argb, 14f).apply {
            outline = SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, 0xFFFFFFFF.toInt(), 2f)
        }

    override fun handleTouch(graphic: Graphic, mapPoint: Point, phase: TouchPhase) {
        pointGraphic.geometry = mapPoint
    }
}
