/*
 * Checks the text built for sync errors. A per-layer report groups failed edits under one header
 * per edit operation, and the exception summary lists only the details of runtime errors.
 */
package app.offline

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.esri.arcgisruntime.ArcGISRuntimeException
import com.esri.arcgisruntime.data.EditResult.EditOperation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The text of the sync error report shown after a sync with errors. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class SyncErrorSummaryTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun failedEditsAreListedUnderTheirLayerWithOneHeaderPerOperation() {
        val report = SyncErrorReport("Trees", arrayListOf(
            SyncErrorItem(context, "a", 5, "Trees", EditOperation.ADD),
            SyncErrorItem(context, "b", 6, "Trees", EditOperation.ADD),
            SyncErrorItem(context, "c", 7, null, EditOperation.DELETE),
        ))
        // Each row reads "- (fid N): " plus the layer name, and the DELETE row with a null name
        // ends after the colon. Both adds share one "Added" header.
        assertEquals("Added\n- (fid 5): Trees\n- (fid 6): Trees\nDeleted\n- (fid 7): \n", report.text)

        val message = SyncErrorSummary.LayerSyncErrors(arrayListOf(report)).buildMessage(context.resources)
        // The layer summary puts the report's layer name on its own line before the report's text.
        assertEquals("Trees\n" + report.text, message)
    }

    @Test
    fun onlyRuntimeErrorsWithDetailsAreReported() {
        fun error(detail: String?) = ArcGISRuntimeException(1, ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, "failed", detail, null)
        val two = SyncErrorSummary.ExceptionSyncErrors(listOf(error("Table locked"), IllegalStateException("x"), error("No access")))
        // The IllegalStateException is dropped, and each kept detail is followed by a blank line.
        assertEquals("Table locked\n\nNo access\n\n", two.buildMessage(context.resources))
        // A single message is given as it is.
        assertEquals("Table locked\n", SyncErrorSummary.ExceptionSyncErrors(listOf(error("Table locked"), error(null))).buildMessage(context.resources))
    }
}
