/*
 * Tests the MapView identify extension over a list of Identifiable sources, each faked to return a
 * fixed result or null. The states passed to the callback are collected: one source with popups
 * gives a single Found titled with that source's name, several popups across sources give a single
 * Cancelled holding the full result list, no popups give Empty, and cancelling the caller's job
 * while a source still waits reports no state at all. Each run binds Dispatchers.Main to a test
 * dispatcher on runTest's scheduler, and Main is reset after each test.
 */
package app.identify

import android.app.Application
import android.graphics.Point
import com.esri.arcgisruntime.mapping.popup.Popup
import com.esri.arcgisruntime.mapping.view.MapView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class MapViewIdentifyTest {

    /**
     * A minimal IdentifyResult that holds only popups.
     */
    private class Found(override val popups: List<Popup>) : IdentifyResult

    /**
     * A source that ignores the view, point, tolerance and limit and returns its fixed result,
     * which may be null.
     */
    private class Source(override val name: String, private val result: IdentifyResult?) : Identifiable {
        override val contentType: ContentType? = ContentType.ContentTypeLayer()
        override suspend fun invoke(view: MapView, screenCoordinate: Point, tolerance: Double, maxResults: Int) = result
    }

    /**
     * Runs identify at screen point (10, 20) inside runTest, with Main bound to runTest's
     * scheduler, and returns the states the callback received, in order.
     */
    private fun identify(vararg sources: Identifiable): List<IdentifyState> = mutableListOf<IdentifyState>().also { states ->
        runTest {
            Dispatchers.setMain(StandardTestDispatcher(testScheduler))
            MapView(RuntimeEnvironment.getApplication()).identify(sources.toList(), CoroutineScope(Job()), Point(10, 20)) { states.add(it) }
        }
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun aTapOnOneFeatureFindsItsLayer() {
        val popup = Popup(null, null)
        val states = identify(Source("Hydrants", Found(listOf(popup))), Source("Valves", null), Source("Pipes", Found(emptyList())))

        // Valves returns null and Pipes an empty list, so only Hydrants has popups and a single
        // Found is reported.
        val found = states.single() as IdentifyState.Found
        assertEquals("Hydrants", found.result.title)
        assertSame(popup, found.result.result.popups.single())
    }

    @Test
    fun severalFeaturesGiveTheListToChooseFrom() {
        val states = identify(Source("Hydrants", Found(listOf(Popup(null, null)))), Source("Valves", Found(listOf(Popup(null, null), Popup(null, null)))))

        val cancelled = states.single() as IdentifyState.Cancelled
        // One popup from Hydrants plus two from Valves gives a count of 3.
        assertEquals(3, cancelled.result.count())
        assertEquals(setOf("Hydrants", "Valves"), cancelled.result.results.value!!.map { it.title }.toSet())
        assertTrue(cancelled.result.complete.value!!)
    }

    @Test
    fun anIdentifyLeftBeforeItEndsReportsNothingLater() {
        val states = mutableListOf<IdentifyState>()
        val slow = object : Identifiable {
            override val name = "Valves"
            override val contentType: ContentType? = ContentType.ContentTypeLayer()
            override suspend fun invoke(view: MapView, screenCoordinate: Point, tolerance: Double, maxResults: Int): IdentifyResult? = awaitCancellation()
        }
        runTest {
            Dispatchers.setMain(StandardTestDispatcher(testScheduler))
            val identify = launch {
                MapView(RuntimeEnvironment.getApplication()).identify(listOf(Source("Hydrants", Found(listOf(Popup(null, null)))), slow), CoroutineScope(Job()), Point(10, 20)) { states.add(it) }
            }
            // Hydrants answers at once while the slow source waits until it is cancelled; the
            // sleeps give work running off the test scheduler time to report before and after the
            // cancel.
            runCurrent(); Thread.sleep(200); runCurrent()
            identify.cancel()
            runCurrent(); Thread.sleep(1000); runCurrent()
        }

        // Even the result Hydrants already gave must not be reported once the identify is
        // cancelled.
        assertEquals(emptyList<IdentifyState>(), states)
    }

    @Test
    fun nothingFoundIsEmpty() {
        val states = identify(Source("Hydrants", null), Source("Valves", Found(emptyList())))

        // Both a null result and an empty popup list count as nothing found.
        assertSame(IdentifyState.Empty, states.single())
    }
}
