package logging

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.esri.utilities.logs.LogsDatabase
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class LoggerTest {
    private lateinit var db: LogsDatabase
    private val enabled = MutableStateFlow(true)

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), LogsDatabase::class.java)
            .allowMainThreadQueries().build()
        Logger.logsDao = db.logDao()
        Logger.isLoggingEnabled = enabled
    }

    // The database stays open after a test: work an earlier test left running may still log, and an insert into a
    // closed database would fail the Logger's shared scope and stop every later insert.

    /** Inserts run on a worker; waits until the table holds the expected count (crash reports of work an earlier test left running are not this test's rows). */
    private fun entries(expected: Int): List<LogEntry> {
        val until = com.esri.fieldmaps.SignInTest.deadline()
        while (true) {
            val rows = db.logDao().findMatching("%").filterNot { it.message.orEmpty().startsWith("Uncaught exception!") }
            if (rows.size >= expected || System.nanoTime() > until) return rows
            Thread.sleep(10)
        }
    }

    @Test
    fun errorsAreStoredWithTheirCategoryAndExceptionText() {
        Logger.logError("sync failed", Logger.LogCategory.Sync, RuntimeException("boom"))
        Logger.log(null, Logger.LogCategory.GPS)

        // Each call inserts on its own worker coroutine, so the rows are compared by category.
        val rows = entries(2).sortedBy { it.category }
        assertEquals(listOf("GPS", "SYNC (error)"), rows.map { it.category })
        assertEquals(listOf("", "sync failed\n boom"), rows.map { it.message })
    }

    @Test
    fun quietCategoriesAndDisabledLoggingStoreNothing() {
        Logger.log("tiles", Logger.LogCategory.TileMap)
        enabled.value = false
        Logger.log("off", Logger.LogCategory.Debug)
        enabled.value = true
        Logger.log("marker", Logger.LogCategory.Debug)

        assertEquals(listOf("marker"), entries(1).map { it.message })
    }
}
