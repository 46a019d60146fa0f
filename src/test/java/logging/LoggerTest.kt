package logging

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.esri.utilities.logs.LogsDatabase
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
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

    @After
    fun tearDown() = db.close()

    /** Inserts run on a worker; waits until the table holds the expected count. */
    private fun entries(expected: Int): List<LogEntry> {
        repeat(200) {
            val rows = db.logDao().findMatching("%")
            if (rows.size >= expected) return rows
            Thread.sleep(10)
        }
        return db.logDao().findMatching("%")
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
