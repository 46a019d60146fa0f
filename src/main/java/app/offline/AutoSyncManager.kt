/*
 * Keeps an offline map area syncing on a timer and exposes its sync state as LiveData. The
 * constructor wires up the listeners: a change to the auto-sync setting and the end of each sync
 * both call updateSyncState. That method cancels the current timer job and then either clears the
 * timer or starts a new one through startPeriodicSync. runSync starts a sync through the current
 * user's OfflineDownloader only when the item is not blocked and the device is online, and also
 * either on Wi-Fi or allowed by autoSyncEnabledSupplier. lastSyncDate is the shared timer anchor
 * that getRemainingSeconds counts down from.
 */
package app.offline

import app.geo.collectLeafLayers
import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.dialog.host.tickerFlow
import app.items.DownloadableItem
import app.items.OfflineItem
import app.items.SyncableItem
import app.map.BooleanStateSupplier
import app.map.CurrentUserSupplier
import app.map.SaveTimeAction
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.data.GeodatabaseFeatureTable
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncLayerResult
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import androidx.lifecycle.asFlow
import kotlinx.coroutines.launch

// Schedules automatic syncs of an item on a fixed interval.
class AutoSyncManager(
    app: Application,
    private val allowAutoSync: Boolean,
    private val syncSource: SyncableItem,
    private val scope: CoroutineScope,
    private val map: ArcGISMap,
    isAutoSyncEnabledFlow: kotlinx.coroutines.flow.StateFlow<Boolean>,
    private val autoSyncEnabledSupplier: BooleanStateSupplier,
    initialSyncDate: Date?,
    private val onLastSyncChanged: SaveTimeAction?
) {

    private val appContext: Context = app
    private val syncHandlerSupplier = CurrentUserSupplier.INSTANCE
    /**
     * Read each time a timer starts or the remaining time is computed; 15 minutes gives an
     * interval of 900000 ms.
     */
    var syncIntervalMinutes = 15

    private val initialSyncDate = initialSyncDate
    /**
     * Starts at the given date and is reset to now by startPeriodicSync; null means no timer is
     * counting.
     */
    private var lastSyncDate: Date? = initialSyncDate

    /**
     * Set once runSync hands a sync to the downloader; from then on updateSyncState restarts the
     * timer even when an initial date exists.
     */
    private var syncTriggered: Boolean = false
    private var syncJob: Job? = null
    var syncErrorSummary: SyncErrorSummary? = null
    var failedLayerAndTableNames: Set<String> = emptySet()


    // Exposed state
    @JvmField
    val isAutoSyncEnabled = isAutoSyncEnabledFlow.asLiveData()
    /**
     * Maps the item's sync status to true only while it is SYNCING; the status flow is cast to
     * MutableStateFlow as SyncingStateFlow requires.
     */
    @Suppress("UNCHECKED_CAST")
    val isSyncing = SyncingStateFlow(syncSource.syncStatusFlow as MutableStateFlow<SyncableItem.SyncState>).asLiveData()
    val lastSyncTime = MutableLiveData<Date?>(null)
    val lastSyncTimeLive: LiveData<Date?> = lastSyncTime

    init {

        // The first value only reflects the current setting; later changes reschedule the timer.
        var isFirstValue = true
        // The observer is removed when the scope ends.
        val autoSyncObserver = androidx.lifecycle.Observer<Boolean> { _ ->
            if (isFirstValue) {
                // observeForever delivers the setting's current value at once, so skipping it
                // keeps construction from cancelling or rescheduling the timer.
                isFirstValue = false
            } else {
                updateSyncState()
            }
        }
        isAutoSyncEnabled.observeForever(autoSyncObserver)
        // Runs on Main because LiveData observers must be removed on the main thread; the finally
        // block runs when the scope is cancelled.
        scope.launch(Dispatchers.Main) {
            try {
                awaitCancellation()
            } finally {
                isAutoSyncEnabled.removeObserver(autoSyncObserver)
            }
        }

        val savedSyncTime = FavoriteCache.getLastSyncTime(syncSource.itemId)
        // A first sync runs right away only for an offline item that has never synced (no cached
        // time and no initial date) while auto-sync is on.
        if (syncSource is OfflineItem && savedSyncTime == null && initialSyncDate == null &&
            isAutoSyncEnabled.value == true) {
            scope.launch {
                runSync {}
            }
        }

        // Because requiresAutoSyncSetting is always true, this shows the initial date only while
        // auto-sync is on.
        if (initialSyncDate != null && !((isAutoSyncEnabled.value != true) && syncSource.requiresAutoSyncSetting())) {
            scope.launch(Dispatchers.Main) {
                lastSyncTime.value = initialSyncDate
            }
        }
        // Each time a sync ends (isSyncing turns false), its errors (or, without errors, its time)
        // are read back from the cache, then the timer is rescheduled.
        scope.launch(Dispatchers.Main) {
            isSyncing.asFlow().collect { syncing ->
                if (syncing == false) {
                    // runSync clears this entry before starting, so whatever is found here belongs
                    // to the sync that just ended.
                    val errors = FavoriteCache.syncErrors[syncSource.itemId]
                    failedLayerAndTableNames = errors?.first ?: emptySet()
                    syncErrorSummary = errors?.second
                    // The shown time only advances when the sync finished without errors; a failed
                    // sync keeps the previous time.
                    if (syncErrorSummary == null) lastSyncTime.value = FavoriteCache.getLastSyncTime(syncSource.itemId)?.let { Date(it) }
                    updateSyncState()
                }
            }
        }
    }
    /**
     * Gathers ArcGIS feature tables from the map's leaf feature layers and its standalone tables,
     * then fetches their local edits concurrently.
     */
    suspend fun getFeatureEdits(): Pair<List<Feature>, List<Feature>> {
        val geodatabaseFeatureTables = mutableListOf<ArcGISFeatureTable>()
        val flattenedLayers = map.collectLeafLayers()
        flattenedLayers.forEach { layer ->
            (layer as? FeatureLayer)?.featureTable?.let {
                if (it is ArcGISFeatureTable) {
                    geodatabaseFeatureTables.add(it)
                }
            }
        }
        val featureTablesWithoutLayer = map.tables
            .filterIsInstance<ArcGISFeatureTable>()
            .toMutableList()
        val allFeatureTables = (featureTablesWithoutLayer + geodatabaseFeatureTables)

        val addedFeatures = mutableListOf<Feature>()
        val updatedFeatures = mutableListOf<Feature>()
        val deletedFeatures = mutableListOf<Feature>()
        val editedFeatures = mutableListOf<Feature>()

        FeatureEditsFetcher(
            tables = allFeatureTables,
            adds = addedFeatures,
            updates = updatedFeatures,
            deletes = deletedFeatures,
        ).fetch()
        
        val editsAndUpdates = updatedFeatures + addedFeatures
        // Deletes come first, grouped by table name, with tables whose name is null sorted before
        // named ones; updates and then adds follow.
        editedFeatures += deletedFeatures.sortedBy { it.featureTable?.tableName }
        editedFeatures += editsAndUpdates

      // The first list holds every edit, including the deletes; the second holds the deletes
      // alone.
      return editedFeatures to deletedFeatures
    }

    fun getRemainingSeconds(): Int {
        if (lastSyncDate == null) return 0
        // With 15 minutes and a last sync 5 minutes ago: 900000 − 300000 = 600000 ms, so 600
        // seconds. Once the interval has passed, the result is negative.
        val intervalMs = syncIntervalMinutes * 60 * 1000
        val usedMs = (Date()).time - lastSyncDate!!.time
        val remainingMs = intervalMs - usedMs
        return (remainingMs / 1000).toInt()

    }


    fun startPeriodicSync() {

    // Resets the countdown anchor to now so getRemainingSeconds measures from the start of this
    // timer.
    lastSyncDate = Date()

    val intervalMs = (syncIntervalMinutes * 60 * 1000)
    val ticker = tickerFlow(intervalMs.toLong(), intervalMs.toLong())

    val timerFlow = AutoSyncTimerFlow(
        upstream = ticker,
        syncManager = this
    )

    syncJob = scope.launch {
        timerFlow.collect()
    }

        getRemainingSeconds()
    }
    suspend fun runSync(
        afterSync: () -> Unit
    ) {
        if (!syncSource.isSyncBlocked() &&
            appContext.isOnline()) {
            // Metered connections are used only when autoSyncEnabledSupplier returns true;
            // otherwise the timer is only re-evaluated.
            if (appContext.isOnline() && (
                        appContext.isOnWifi()
                                || autoSyncEnabledSupplier() == true) )
            {

                syncTriggered = true
                // Clears old errors so the end-of-sync collector doesn't report a previous
                // failure.
                FavoriteCache.syncErrors.remove(syncSource.itemId)

                (syncHandlerSupplier() as? OfflineDownloader)?.sync(
                    application = appContext,
                    sender = syncSource,
                    then = afterSync
                )
            } else {
                updateSyncState()
            }
        }


    }

    /** The sync page's button: a sync of the area now, or, while one runs, cancelling it (its work stops). */
    suspend fun syncNow(afterSync: () -> Unit) {
        // The value returned by download is used as the WorkManager id to cancel while this item
        // is syncing; otherwise a normal sync is run.
        val running = (syncHandlerSupplier() as? OfflineDownloader)?.download(appContext, syncSource)
        if (syncSource.isSyncing && running != null) {
            androidx.work.WorkManager.getInstance(appContext).cancelWorkById(running)
        } else {
            runSync(afterSync)
        }
    }

    fun updateSyncState() {
        // Any anchor other than the initial date belonged to a timer that is being replaced, so it
        // is dropped before listeners are told.
        if (lastSyncDate != initialSyncDate) {
            lastSyncDate = null
        }
        onLastSyncChanged?.invoke(lastSyncDate)
        // Cancelling first means the branches below leave at most one timer job running.
        syncJob?.cancel(null)
        syncJob = null

        // If disabled
        if ((isAutoSyncEnabled.value == false || !allowAutoSync) &&
            syncSource.requiresAutoSyncSetting()) {

            lastSyncDate = null
            onLastSyncChanged?.invoke(null)
        } else if (syncSource.isSyncBlocked()) {

            lastSyncDate = null
            onLastSyncChanged?.invoke(null)
        } else if (syncTriggered || initialSyncDate == null) {
            // With an initial date and no sync triggered yet, no timer starts, so the first
            // auto-sync waits for a later state change.
            startPeriodicSync()
        }

    }


    /** Every offline item's syncs follow the user's auto-sync setting. */
    private fun SyncableItem.requiresAutoSyncSetting() = true

    /** No sync can start while the item is still downloading or is already syncing. */
    private fun SyncableItem.isSyncBlocked() =
        stateFlow.value == DownloadableItem.DownloadState.DOWNLOADING || isSyncing

    data class SyncLayerResult(
        val table: GeodatabaseFeatureTable,
        val result: OfflineMapSyncLayerResult
    )

    /** The map area this manager syncs. */
    val area: SyncableItem get() = syncSource
}
