/*
 * Checks the view model behind a layer filter's field list: built from a loaded feature table, it
 * puts a titled header with the layer's name first and then a row per field holding that field's
 * picked value. Each test creates the view model and idles the main looper before reading
 * fieldItems, so the view model's posted work has landed. The first test shows that the rows
 * follow later criteria changes on the filter. The second shows that a row's load request comes
 * out as the view model's refresh event carrying that same row.
 */
package app.filter

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.dialog.host.Event
import app.dialog.host.TitledItem
import app.layers.FilterCriteria
import app.layers.LayerFilter
import com.esri.arcgisruntime.data.ServiceFeatureTable
import com.esri.arcgisruntime.layers.FeatureLayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The field list of a layer's filter: a row per field with its picked value, kept in step with the filter. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class FieldFilterListTest {
    /**
     * The table is loaded when the test class is built, so the view models can list its fields
     * without waiting for a load.
     */
    private val layer = FeatureLayer(
        ServiceFeatureTable("https://portal.invalid/server/rest/services/Water/FeatureServer/0").apply { loadOrThrow() }
    ).apply { name = "Hydrants" }

    /**
     * Maps each field row's field name to its filter value and skips the header and any other
     * non-field items; a field with nothing picked maps to null.
     */
    private fun rows(viewModel: FieldFilterListViewModel) =
        viewModel.fieldItems.value!!.filterIsInstance<FieldFilterViewModel>().associate { it.layerField.name to it.filterValue }

    @Test
    fun theListFollowsThePickedValues() {
        val filter = LayerFilter(layer)
        val viewModel = FieldFilterListViewModel(filter, ApplicationProvider.getApplicationContext())
        shadowOf(Looper.getMainLooper()).idle()

        val header = viewModel.fieldItems.value!!.first() as TitledItem
        assertEquals("Hydrants", header.title)
        assertEquals(null, rows(viewModel)["status"])

        filter.setCriteria("status", FilterCriteria(2, "Out of service"))
        // Idling lets the criteria change reach the rows before they are read again.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Out of service", rows(viewModel)["status"])
        assertEquals(null, rows(viewModel)["name"])
    }

    @Test
    fun choosingARowAsksForItsValues() {
        val viewModel = FieldFilterListViewModel(LayerFilter(layer), ApplicationProvider.getApplicationContext())
        shadowOf(Looper.getMainLooper()).idle()
        val statusRow = viewModel.fieldItems.value!!.filterIsInstance<FieldFilterViewModel>().first { it.layerField.name == "status" }

        // An event on the row's loadState stands for choosing the row; the view model must pass on
        // this exact row instance, which assertSame checks.
        statusRow.loadState.value = Event(Unit)
        shadowOf(Looper.getMainLooper()).idle()

        assertSame(statusRow, viewModel.refreshEvent.value?.content)
    }
}
