/*
 * Tests that build feature layers with renderers in memory and wrap them in a GroupLayer. rows
 * turns a LegendSection into indented titles, two spaces per indent level. The tests check that
 * layers appear at indent 1 and their symbol labels at indent 2, and that a layer outside its
 * scale range drops out with its symbols.
 */
package app.legend

import com.esri.arcgisruntime.data.ServiceFeatureTable
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.layers.GroupLayer
import com.esri.arcgisruntime.symbology.SimpleMarkerSymbol
import com.esri.arcgisruntime.symbology.SimpleRenderer
import com.esri.arcgisruntime.symbology.UniqueValueRenderer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.app.Application

/** The legend of a map's layers, through the legend sections the legend screen shows. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class LegendTest {
    private val service = "https://portal.invalid/server/rest/services/Water/FeatureServer"
    private fun symbol() = SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, 0xFF0000FF.toInt(), 10f)

    private fun hydrants() = FeatureLayer(ServiceFeatureTable("$service/0")).apply {
        name = "Hydrants"
        // A unique value renderer on status with two values plus the default "Other" label gives
        // three symbol rows, in this order.
        renderer = UniqueValueRenderer(listOf("status"), listOf(
            UniqueValueRenderer.UniqueValue("", "In service", symbol(), listOf("ok")),
            UniqueValueRenderer.UniqueValue("", "Out of service", symbol(), listOf("out"))), "Other", symbol())
    }

    private fun valves() = FeatureLayer(ServiceFeatureTable("$service/1")).apply {
        name = "Valves"
        // The simple renderer has no label, so its single symbol row has an empty title, which
        // gives "    " at indent 2.
        renderer = SimpleRenderer(symbol())
    }

    private fun rows(section: LegendSection, scale: Double): List<String> {
        // loadChildren is a suspend call, and it runs before visibleEntries reads the tree.
        runBlocking { section.root.loadChildren() }
        return section.root.visibleEntries(scale, false).map { entry -> "  ".repeat((entry as LegendEntry).indent) + entry.title }
    }

    @Test
    fun aGroupShowsEachLayerWithItsSymbols() {
        val group = GroupLayer(listOf(hydrants(), valves())).apply { name = "Water" }

        assertEquals(listOf("  Hydrants", "    In service", "    Out of service", "    Other", "  Valves", "    "),
            rows(LegendSection(group), 5000.0))
    }

    @Test
    fun aLayerOutOfScaleIsLeftOut() {
        // With minScale 2000, Hydrants draws only at scales of 2000 or less. At 5000 only Valves
        // and its symbol remain (2 rows); at 1000 all 6 rows return.
        val group = GroupLayer(listOf(hydrants().apply { minScale = 2000.0 }, valves())).apply { name = "Water" }

        assertEquals(listOf("  Valves", "    "), rows(LegendSection(group), 5000.0))
        assertEquals(6, rows(LegendSection(group), 1000.0).size)
    }
}
