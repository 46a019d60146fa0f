package app.layers

import android.app.Application
import com.esri.arcgisruntime.data.QueryParameters
import com.esri.arcgisruntime.data.ServiceFeatureTable
import com.esri.arcgisruntime.layers.FeatureLayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Filtering a layer by field values, on the hydrants of the stand-in water service. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class LayerFilterTest {
    private val table = ServiceFeatureTable("https://portal.invalid/server/rest/services/Water/FeatureServer/0")
        .apply { loadOrThrow() }
    private val layer = FeatureLayer(table).apply { name = "Hydrants" }

    private fun matching(filter: LayerFilter): Int =
        table.queryFeaturesAsync(QueryParameters().apply { whereClause = filter.whereClause() }).get().count()

    @Test
    fun pickedValuesFilterTheLayer() {
        val filter = LayerFilter(layer)
        assertTrue(filter.fields.any { it.name == "status" } && filter.fields.any { it.name == "name" })

        filter.setCriteria("status", FilterCriteria(2, "Out of service"))

        assertTrue(filter.isEnabled())
        assertEquals("status = 2", layer.definitionExpression)
        assertEquals(1, matching(filter))
    }

    @Test
    fun theNoValueItemClearsOnlyItsField() {
        val filter = LayerFilter(layer)
        filter.setCriteria("status", FilterCriteria(1, "In service"))
        filter.setCriteria("name", FilterCriteria("O'Hara", "O'Hara"))
        assertEquals("status = 1 AND name = 'O''Hara'", layer.definitionExpression)
        assertEquals(0, matching(filter))
        filter.setCriteria("name", FilterCriteria("H-2", "H-2"))
        assertEquals(1, matching(filter))

        filter.setCriteria("status", FilterCriteria(null, "No value"))

        assertEquals(mapOf("name" to FilterCriteria("H-2", "H-2")), filter.filterValues)
        filter.clear()
        assertFalse(filter.isEnabled())
        assertEquals("", layer.definitionExpression)
        assertEquals(3, matching(filter))
    }

    @Test
    fun theLayersOwnExpressionStays() {
        layer.definitionExpression = "status = 1"
        val filter = LayerFilter(layer)

        filter.setCriteria("status", FilterCriteria(2, "Out of service"))

        assertEquals("(status = 1) AND status = 2", layer.definitionExpression)
        assertEquals(0, matching(filter))
    }
}
