/*
 * Exercises markup layers and their elements under Robolectric: adding, editing and removing
 * markers and lines, dragging a line, and a round trip through the map's JSON form. Each element a
 * layer holds is shown as a graphic in that layer's overlay. OfflineMap.parse reads back what
 * toJson writes, including layer order, the selected layer and each element's colour, shape and
 * notes.
 */
package app.markup2

import android.app.Application
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.Polygon
import com.esri.arcgisruntime.geometry.Polyline
import com.esri.arcgisruntime.geometry.SpatialReferences
import com.esri.arcgisruntime.symbology.SimpleFillSymbol
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class MarkupCollectionTest {
    private val sr = SpatialReferences.getWebMercator()
    /**
     * Builds a Web Mercator polyline from flat x, y pairs, so line(0.0, 0.0, 4.0, 0.0) gives the
     * two points (0, 0) and (4, 0).
     */
    private fun line(vararg xy: Double) =
        Polyline(xy.toList().chunked(2).map { Point(it[0], it[1], sr) }, sr)

    @Test
    fun drawnMarkupIsKeptAndReadBack() {
        val map = OfflineMap()
        val layer = MarkupLayer("Site notes").apply { sortKey = 2 }
        map.addLayer(MarkupLayer("Old").apply { sortKey = 1 })
        map.addLayer(layer)
        map.selectLayer(layer)
        val marker = MarkupMarker(Point(1.0, 2.0, sr), MarkupColor.RED, "Gate")
        // The marker enters through the MarkerAdded event and the line through addElement;
        // together they make the two overlay graphics checked below.
        layer.dispatch(MarkupLayer.Event.MarkerAdded(marker, true))
        val area = MarkupLine(line(0.0, 0.0, 10.0, 0.0, 10.0, 10.0, 0.0, 0.0), MarkupColor.BLUE, "")
        layer.addElement(area)
        area.setNotes("fence")
        // Toggling the shape closes the line, and toggling fill then fills it. That turns its
        // symbol into a fill symbol and its graphic into a polygon, as asserted below.
        layer.apply(MarkupLayer.Action.ToggleShape(area))
        layer.apply(MarkupLayer.Action.ToggleFill(area))
        area.color = MarkupColor.GREEN
        assertTrue(area.symbol is SimpleFillSymbol)
        assertTrue(area.graphic.geometry is Polygon)
        assertEquals(2, layer.graphicsOverlay.graphics.size)

        val read = OfflineMap.parse(map.toJson())

        // Layers are read back with the higher sortKey first, so "Site notes" (2) comes before
        // "Old" (1) even though it was added second.
        assertEquals(listOf("Site notes", "Old"), read.layers.value.map { it.name })
        val readLayer = read.selectedLayer.value!!
        assertEquals(layer.id, readLayer.id)
        val (readMarker, readArea) = readLayer.elements
        assertEquals("Gate", (readMarker as MarkupMarker).labelFlow.value)
        assertEquals(Point(1.0, 2.0, sr), readMarker.pointGraphic.geometry)
        readArea as MarkupLine
        assertEquals(MarkupColor.GREEN, readArea.color)
        assertTrue(readArea.closed && readArea.filled)
        assertEquals("fence", readArea.notesFlow.value)
        assertSame(readArea, readLayer.findElement(readArea.graphic))
    }

    @Test
    fun removingAnElementTakesItsGraphicOffTheMap() {
        val layer = MarkupLayer("a")
        val marker = MarkupMarker(Point(0.0, 0.0, sr), MarkupColor.RED, "")
        layer.addElement(marker)
        layer.apply(MarkupLayer.Action.Remove(marker))
        assertTrue(layer.elements.isEmpty())
        assertTrue(layer.graphicsOverlay.graphics.isEmpty())
        assertNull(OfflineMap().apply { addLayer(layer) }.findElementGraphicPair(marker.graphic))
    }

    @Test
    fun draggingALineMovesEveryVertex() {
        val drawn = MarkupLine(line(0.0, 0.0, 4.0, 0.0), MarkupColor.RED, "")
        drawn.handleTouch(drawn.graphic, Point(1.0, 1.0, sr), MarkupElement.TouchPhase.Begin)
        drawn.handleTouch(drawn.graphic, Point(3.0, 2.0, sr), MarkupElement.TouchPhase.End)
        // The drag moves every vertex by the touch delta (3 - 1, 2 - 1) = (2, 1), so (0, 0)
        // becomes (2, 1) and (4, 0) becomes (6, 1).
        assertEquals(listOf(2.0 to 1.0, 6.0 to 1.0), drawn.polyline.parts[0].points.map { it.x to it.y })
    }

    @Test
    fun unknownColorsAreSkippedWhenReading() {
        // The layer itself is still read, but its point with the colour "teal" is dropped, so the
        // layer ends up with no elements.
        val text = """{"layers":[{"id":"x","name":"n","elements":[{"type":"point","color":"teal",
            "geometry":{"x":1,"y":1}}]}]}"""
        assertTrue(OfflineMap.parse(text).layers.value.single().elements.isEmpty())
    }
}
