/*
 * Drives RelatedRecord through its load with a fake related table whose count comes from a lambda.
 * load builds the row, runs its load inside runTest with Main bound to a test dispatcher, and
 * hands the row back after runTest returns. The tests then read the header text, the count, the
 * kept feature and the loaded flag.
 */
package app.popup.related

import android.app.Application
import com.esri.arcgisruntime.arcgisservices.RelationshipInfo
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.ServiceFeatureTable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Identify: the popup's related-records row counts the related records and opens a single one directly. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class RelatedRecordTest {

    /**
     * getRelatedFeatures returns one fixed feature, so a test can check by identity that
     * RelatedRecord kept it.
     */
    private class Table(private val count: () -> Long) : RelatedTable {
        override val relatedTable = ServiceFeatureTable("https://example.com/FeatureServer/1").apply { displayName = "Inspections" }
        override val feature: ArcGISFeature = relatedTable.createFeature()
        override val relationshipInfo: RelationshipInfo = RelationshipInfo.fromJson(JSONObject().put("name", "Asset inspections"))
        val record: ArcGISFeature = relatedTable.createFeature()
        override suspend fun getCount() = count()
        override suspend fun getRelatedFeatures() = listOf(record)
    }

    private fun load(table: RelatedTable) = RelatedRecord(CoroutineScope(Job()), RuntimeEnvironment.getApplication(), table) {}.also {
        runTest {
            // Binding Main to this test's scheduler lets work posted to Main run before runTest
            // returns; tearDown resets Main after each test.
            Dispatchers.setMain(StandardTestDispatcher(testScheduler))
            it.load()
        }
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun aSingleRelatedRecordIsKeptToOpenDirectly() {
        val table = Table { 1L }
        val row = load(table)

        // With a count of 1, the row keeps the related record itself. The header joins the table's
        // display name and the count.
        assertSame(table.record, row.feature)
        assertEquals("Inspections (1)", RelatedRecord.getSectionHeaderText(row))
        assertTrue(row.propertiesLoaded.value!!)
    }

    @Test
    fun severalRecordsGoToTheRelatedTable() {
        val row = load(Table { 3L })

        assertNull(row.feature)
        assertEquals("Inspections (3)", RelatedRecord.getSectionHeaderText(row))
    }

    @Test
    fun aFailedCountShowsNoRecords() {
        val table = Table { 0L }
        // The count comes from a deferred already completed with an exception. The row then
        // reports 0 records and keeps no feature, yet still marks its properties as loaded.
        val failed = kotlinx.coroutines.CompletableDeferred<Long>().apply { completeExceptionally(IllegalStateException("offline")) }
        val row = load(MultiRelatedTable(table.feature, table.relationshipInfo, table.relatedTable, failed))

        assertEquals(0L, row.count.value)
        assertNull(row.feature)
        assertTrue(row.propertiesLoaded.value!!)
    }
}
