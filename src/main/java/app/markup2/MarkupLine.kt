package app.markup2

import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.geometry.Part
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.PolygonBuilder
import com.esri.arcgisruntime.geometry.Polyline
import com.esri.arcgisruntime.geometry.PolylineBuilder
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.arcgisruntime.symbology.SimpleFillSymbol
import com.esri.arcgisruntime.symbology.SimpleLineSymbol
import com.esri.arcgisruntime.symbology.Symbol
import com.esri.fieldmaps.beta.R

/**
 * A markup line or, once [closed], an area; [filled] areas get a see-through fill. Dragging moves
 * the whole line by the distance the touch travelled.
 */
class MarkupLine(polyline: Polyline, color: MarkupColor, title: String) : MarkupElement(color, title) {
    var polyline: Polyline = polyline
    var closed = false

    /** The line's geometry under the name the markup JSON gives it. */
    val line: Polyline get() = polyline
    var filled = false

    /** Whether the line ends in an arrow head (drawn in [arrowColor]). */
    var isArrow = false

    /** The colour of the arrow head: the line's colour. */
    val arrowColor: MarkupColor get() = color

    /** An area keeps its graphic's own (styled) geometry when it is written out. */
    val useGraphicGeometry: Boolean get() = closed
    override val graphic = Graphic(polyline)
    private var dragStart: Point? = null
    private var dragStartLine: Polyline? = null

    init {
        graphic.symbol = symbol
    }

    override fun defaultTitleRes() = if (closed) R.string.markup_area_title else R.string.markup_line_title

    override fun createSymbol(): Symbol {
        val line = SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, color.argb, 3f)
        if (!closed) return line
        val fill = if (filled) (color.argb and 0x00FFFFFF) or 0x55000000 else 0
        return SimpleFillSymbol(if (filled) SimpleFillSymbol.Style.SOLID else SimpleFillSymbol.Style.NULL, fill, line)
    }

    override fun refresh() {
        super.refresh()
        graphic.geometry = styledGeometry(polyline, symbol)
    }

    override fun handleTouch(graphic: Graphic, mapPoint: Point, phase: TouchPhase) {
        if (phase == TouchPhase.Begin) {
            dragStart = mapPoint
            dragStartLine = polyline
            return
        }
        val start = dragStart ?: return
        val line = dragStartLine ?: return
        val dx = mapPoint.x - start.x
        val dy = mapPoint.y - start.y
        val builder = PolylineBuilder(line.spatialReference)
        for (part in line.parts) {
            builder.addPart(Part(line.spatialReference).apply { addPoints(part.points.map { Point(it.x + dx, it.y + dy, line.spatialReference) }) })
        }
        polyline = builder.toGeometry()
        this.graphic.geometry = styledGeometry(polyline, symbol)
        if (phase == TouchPhase.End) {
            dragStart = null
            dragStartLine = null
        }
    }

    companion object {
        /** The geometry drawn for [polyline]: a polygon when [symbol] is a fill symbol. */
        @JvmStatic
        fun styledGeometry(polyline: Polyline, symbol: Symbol): Geometry {
            if (symbol !is SimpleFillSymbol) return polyline
            val builder = PolygonBuilder(polyline.spatialReference)
            for (part in polyline.parts) builder.addPart(Part(polyline.spatialReference).apply { addPoints(part.points) })
            return builder.toGeometry()
        }
    }
}
