/*
 * Tests LayerFilter through the map screen and directly. The screen test opens the layer list,
 * then the Hydrants filter editor, then the value picker, and picks Out of service for Status. It
 * then checks the layer's definition expression, the row's text, the editor's Reset button and
 * what taps on the map show. The direct tests build a filter on the loaded table and check the
 * expression it writes, how many features its where clause matches, clearing one field or all of
 * them, and that an expression the layer already had is kept.
 */
package app.layers

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.map.OpenMapTest
import app.map.ShownViews
import com.esri.arcgisruntime.data.QueryParameters
import com.esri.arcgisruntime.data.ServiceFeatureTable
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.SpatialReferences
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.fieldmaps.MainViewModel
import com.esri.fieldmaps.MapAction
import com.esri.fieldmaps.NoIdentifyResults
import com.esri.fieldmaps.ShowPopup
import com.esri.fieldmaps.beta.R
import com.esri.mapping.tools.layers.LayersFragment
import com.esri.mapping.tools.layers.filterEditing.LayerFilterEditorFragment
import com.esri.mapping.tools.layers.filterEditing.LayerFilterValuePickerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Filter a layer (its row in the map's layer list): a value picked for a field hides the layer's other features; the rules of the filter. */
@RunWith(RobolectricTestRunner::class)
class LayerFilterTest {
    /**
     * Both are lazy, so the table is loaded only when a test first uses it, and the layer wraps
     * that same table, so matching counts the data the layer shows.
     */
    private val table by lazy { ServiceFeatureTable("https://portal.invalid/server/rest/services/Water/FeatureServer/0").apply { loadOrThrow() } }
    private val layer by lazy { FeatureLayer(table).apply { name = "Hydrants" } }

    /**
     * Counts the table's features that match the filter's where clause by running a query and
     * blocking on its result with get.
     */
    private fun matching(filter: LayerFilter): Int =
        table.queryFeaturesAsync(QueryParameters().apply { whereClause = filter.whereClause() }).get().count()

    /** The dialog of the layer list's sheet of [type], once it shows. */
    private fun <T : Fragment> shown(layers: LayersFragment, type: Class<T>): T {
        // Up to 100 rounds, each settling one step; a fragment counts only once it has a view, so
        // a dialog still being created is not returned.
        repeat(100) {
            layers.parentFragmentManager.fragments.filterIsInstance(type).firstOrNull { it.view != null }?.let { return it }
            ShownViews.settle(1)
        }
        throw AssertionError("${type.simpleName} did not open")
    }

    /**
     * Depth-first search for the first RecyclerView. firstNotNullOf throws when no child yields
     * one, and runCatching turns that into null so the search moves on to the next child. The root
     * itself must be a RecyclerView or a ViewGroup.
     */
    private fun list(view: View): RecyclerView =
        view as? RecyclerView ?: (0 until (view as ViewGroup).childCount).firstNotNullOf { i -> (view.getChildAt(i) as? ViewGroup)?.let { runCatching { list(it) }.getOrNull() } }

    /** What a tap on the map at [x], [y] shows. */
    private fun tapAt(map: MainViewModel, x: Double, y: Double): MapAction {
        // The event held before the tap is kept so that a stale event is not taken for this tap's
        // result; events are compared by identity.
        val before = map.markupEvent.value
        val mapView = map.mapView!!
        val tap = mapView.locationToScreen(Point(x, y, SpatialReferences.getWebMercator()))
        // A down and an up 50 ms apart at the same screen point make a single tap.
        mapView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, tap.x.toFloat(), tap.y.toFloat(), 0))
        mapView.onTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, tap.x.toFloat(), tap.y.toFloat(), 0))
        repeat(100) {
            map.markupEvent.value?.takeIf { it !== before }?.let { return it.content }
            ShownViews.settle(1)
        }
        throw AssertionError("The tap showed nothing")
    }

    @Test
    fun aValuePickedFromTheLayersRowFiltersTheMapsFeatures() {
        val map = OpenMapTest.openMap("map0001")
        val layers = OpenMapTest.openTool(map, R.id.layers, LayersFragment::class.java)
        val rows = layers.requireView().findViewById<RecyclerView>(R.id.layersRecyclerView)

        ShownViews.row(rows, "Hydrants").findViewById<View>(R.id.layerFilterButton)!!.performClick()
        ShownViews.row(list(shown(layers, LayerFilterEditorFragment::class.java).requireView()), "Status").performClick()
        ShownViews.row(list(shown(layers, LayerFilterValuePickerFragment::class.java).requireView()), "Out of service").performClick()
        ShownViews.settle(10)
        // with a value set, the filter's editor offers its reset, by name
        assertEquals(listOf("Reset"), ShownViews.texts(shown(layers, LayerFilterEditorFragment::class.java).requireView().findViewById<View>(R.id.resetButton)!!))

        val hydrants = map.mapLiveData.value!!.operationalLayers[0] as FeatureLayer
        assertEquals("status = 2", hydrants.definitionExpression)
        assertTrue(ShownViews.texts(ShownViews.row(rows, "Hydrants")).toString(), ShownViews.texts(ShownViews.row(rows, "Hydrants")).any { it.contains("Out of service") })
        // Once the filter is applied, this point gives no identify result, while the point below
        // still opens the popup of H-3.
        assertSame(NoIdentifyResults, tapAt(map, -13045600.0, 4036400.0))
        assertEquals("H-3", (tapAt(map, -13045900.0, 4036100.0) as ShowPopup).popup.geoElement.attributes["name"])
    }

    @Test
    fun theNoValueItemClearsOnlyItsField() {
        val filter = LayerFilter(layer)
        filter.setCriteria("status", FilterCriteria(1, "In service"))
        filter.setCriteria("name", FilterCriteria("O'Hara", "O'Hara"))
        // The apostrophe in O'Hara is doubled inside the quotes, and the two criteria are joined
        // with AND.
        assertEquals("status = 1 AND name = 'O''Hara'", layer.definitionExpression)
        // No feature matches both criteria; with H-2 in place of O'Hara, exactly one does.
        assertEquals(0, matching(filter))
        filter.setCriteria("name", FilterCriteria("H-2", "H-2"))
        assertEquals(1, matching(filter))

        // A null value removes only the status criterion and leaves name in place.
        filter.setCriteria("status", FilterCriteria(null, "No value"))

        assertEquals(mapOf("name" to FilterCriteria("H-2", "H-2")), filter.filterValues)
        filter.clear()
        assertFalse(filter.isEnabled())
        // After clear the expression is empty and all 3 features match again.
        assertEquals("", layer.definitionExpression)
        assertEquals(3, matching(filter))
    }

    @Test
    fun theLayersOwnExpressionStays() {
        layer.definitionExpression = "status = 1"
        val filter = LayerFilter(layer)

        filter.setCriteria("status", FilterCriteria(2, "Out of service"))

        // The layer's own expression is kept in parentheses and joined to the filter's with AND,
        // so status 1 together with status 2 matches nothing.
        assertEquals("(status = 1) AND status = 2", layer.definitionExpression)
        assertEquals(0, matching(filter))
    }
}
