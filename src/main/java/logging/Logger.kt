package logging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

object Logger {
    /** Custom scope used for all log inserts */

    @JvmField
    val scope = CoroutineScope(Dispatchers.Default + Job())
    lateinit var logsDao: LogDao
    /**
     * Both must be assigned before the first log call, or reading them throws.
     */
    lateinit var isLoggingEnabled: StateFlow<Boolean>
    // we don't want to prune every time we insert a log
    private var logsPruned = false

    /** These categories will not show up in logs */
    val quietCategories = listOf(
        LogCategory.LocalEditCount,
        LogCategory.TileMap,
        LogCategory.TileCount
    )

    enum class LogCategory(val catName: String) {
        Debug("DEBUG"),
        Loading("LOADING"),
        Offline("OFFLINE"),
        Sync("SYNC"),
        Download("DOWNLOAD"),
        Authentication("AUTHENTICATION"),
        Replicas("REPLICAS"),
        LocalEditCount("LOCAL EDIT COUNT"),
        TileMap("TILE MAP"),
        TileCount("TILE COUNT"),
        Unregister("UNREGISTER"),
        GPS("GPS"),
        Snapping("SNAPPING"),
        PKI("PKI"),
        AppIntegration("APPINTEGRATION"),
        Tracks("TRACKS"),
        MelriRia("FLOOR PICKER"),
        Arcade("ARCADE"),
        UrlScheme("URLSCHEME"),
        Markup("MARKUP"),
        FeatureForms("FEATURE FORMS"),
        Editing("EDITING"),
        LinearReferencing("LINEAR REFERENCING"),
        Geotriggers("GEOTRIGGERS"),
        SoldaNia("Utility Network"),
        AppLifeCycle("APP LIFECYCLE")
    }

    /** How much a message matters; all are logged in the debug category. */
    enum class Level { Debug, Info, Warning, Error }

    /** Logs [msg] in the debug category; an Error level marks it as an error. */
    fun log(msg: String?, level: Level) = log(msg, LogCategory.Debug, level == Level.Error)

    /** Use this to log any info messages */
    @JvmStatic
    @JvmOverloads
    fun log(msg: String?, category: LogCategory = LogCategory.Debug, isError: Boolean = false) {
        // Quiet categories are dropped even when logging is enabled.
        if (category in quietCategories) return
        if (!isLoggingEnabled.value) return
        // do our insert on a worker thread
        scope.launch {
            // record the time the message was logged, before any pruning
            val time = System.currentTimeMillis()

            //prune unnecessary logs only if we haven't already done so this session
            if (!logsPruned) {
                // 7 days is 604,800,000 ms, which still fits in an Int before being subtracted
                // from the Long clock value.
                val weekAgoMillis = System.currentTimeMillis() - (7 * 24 * 60 * 60 * 1000) // 7 days ago in milliseconds
                logsDao.prune(weekAgoMillis)
                // The flag is never reset, so pruning runs at most once per process, on the first
                // logged message.
                logsPruned = true
            }

            val errorText = if (isError) " (error)" else ""
            // An error in Sync is stored with category "SYNC (error)".
            val logText = category.catName + errorText

            // A null message is stored as an empty string.
            val entry = LogEntry(time, logText, msg ?: "")

            logsDao.insert(entry)
        }
    }

    /**
     * The form with an Android log priority (android.util.Log.INFO ...) as the third argument, as
     * the decompiled callers pass it: ERROR and above are logged as errors.
     */
    @JvmStatic
    fun log(msg: String?, category: LogCategory, priority: Int) {
        log(msg, category, priority >= android.util.Log.ERROR)
    }

    /** log(msg, category, priority) under the name some decompiled callers use. */
    @JvmStatic
    fun logWithLevel(msg: String?, category: LogCategory, priority: Int) = log(msg, category, priority)

    /** Use this to log an error message. You can optionally attach an exception that'll be appended to your custom log message */
    @JvmStatic
    @JvmOverloads
    fun logError(msg: String?, category: LogCategory = LogCategory.Debug, exception: Throwable? = null) {
        // A null msg with an exception "boom" gives "null\n boom"; an exception without a message
        // appends "null".
        val exceptionMessage =
            if (exception == null) msg
            else msg + "\n " + exception.message

        log(exceptionMessage, category, true)
    }
}
