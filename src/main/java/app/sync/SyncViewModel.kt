/*
 * Backs the sync screen by turning AutoSyncManager state into LiveData for the list of edited
 * features, the sync button's title and colour, the last-sync text and the auto sync row. The
 * isSyncing observer in init reloads the edited features and refreshes the button and auto sync
 * text each time syncing starts or stops, and a refresh timer keeps the time-based texts current.
 * syncNow checks the network and the cellular setting before handing off to the manager, then
 * posts a result message. One-shot notifications are wrapped in Event so that each is handled
 * once.
 */
package app.sync

import analytics.Analytics
import android.app.Application
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.offline.AutoSyncManager
import app.offline.SyncErrorSummary
import com.esri.fieldmaps.beta.R
import com.esri.offline.OfflineEditableLayerOptions
import dates.toText
import app.dialog.host.Event
import app.dialog.host.postEvent
import com.esri.offline.getAdvancedOfflineOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.map.MapViewModel
import mapview.observeIn
import app.session2.SessionManager
import timer.managedRefreshTimer
import java.util.GregorianCalendar
import app.offline.isOnline
import app.offline.isOnWifi
import app.dialog.host.triggerEvent
import kotlin.math.roundToInt

/**
 * Rows report their taps through ItemCallback, and onItemSelected reposts each tap as a one-shot
 * event.
 */
class SyncViewModel(
        private val autoSyncManager: AutoSyncManager,
        @JvmField val mapViewModel: MapViewModel,
        application: Application) : AndroidViewModel(application), EditedFeatureListItem.ItemCallback {

    /**
     * Only findEditedFeatures results are written here, and the public syncItems exposes them
     * read-only.
     */
    private val syncItemsData = MutableLiveData<List<EditedFeatureListItem>>()
    @JvmField
    val syncItems: LiveData<List<EditedFeatureListItem>> = syncItemsData

    private val syncItemEventsData = MutableLiveData<Event<EditedFeatureListItem>>()
    @JvmField
    val syncItemEvents: LiveData<Event<EditedFeatureListItem>> = syncItemEventsData

    val syncNowTitleData = MutableLiveData(application.resources.getString(R.string.sync_now_title))
    val syncNowTitle: LiveData<String> = syncNowTitleData

    val lastSyncTextData = MutableLiveData("")
    val lastSyncText: LiveData<String> = lastSyncTextData
    /**
     * The flow is cold, so nothing ticks until init collects it in viewModelScope. Each tick
     * refreshes the auto sync countdown, the row subtitles and the last-sync text.
     */
    private val lastSyncTextTicker = managedRefreshTimer(30_000L, 1_000L).onEach {
        updateLastSyncText()
    }

    val syncButtonColorData = MutableLiveData(ContextCompat.getColor(application, R.color.color_primary))
    val syncButtonColor: LiveData<Int> = syncButtonColorData

    /**
     * Mirrors isSyncing by swapping in a one-value liveData on every change.
     */
    val syncingStatus = autoSyncManager.isSyncing.switchMap { isSyncing ->
        liveData { emit(isSyncing) }
    }

    val syncInfoListItem = AutoSyncState(
            autoSyncManager,
            application.resources).apply {
        // Acts only when the switch differs from the manager's setting, so an echo of the current
        // value neither writes the setting nor logs an event.
        autoSyncEnabled.observeIn(viewModelScope) { newValue ->
            if (newValue != autoSyncManager.isAutoSyncEnabled.value) {
                // Throws if no user is signed in, since the setting is stored per user.
                val user = requireNotNull(SessionManager.currentUser)
                user.userSettings.autoSyncEnabled.value = newValue
                // The periodic sync is started only when the countdown has reached zero, so a
                // countdown that is still running is left alone.
                if (autoSyncManager.getRemainingSeconds() == 0) {
                    autoSyncManager.startPeriodicSync()
                }
                updateAutoSyncText()
                Analytics.logEvent(category = "Sync", action = if (newValue) "AutoSync On" else "AutoSync Off")
            }
        }
    }

    /** Fired when a sync is asked for on cellular data while the user's setting keeps sync off it. */
    @JvmField val cellularWarningEvent = MutableLiveData<Event<Unit>>()
    /** Fired when a sync is asked for without a network. */
    @JvmField val noConnectionEvent = MutableLiveData<Event<Unit>>()
    val confirmEvent = MutableLiveData<Event<Unit>>()
    private val confirmEventsData = MutableLiveData<Event<Unit>>()
    val confirmEvents: LiveData<Event<Unit>> = confirmEventsData
    private val messageEventsData = MutableLiveData<Event<String>>()
    @JvmField
    val messageEvents: LiveData<Event<String>> = messageEventsData

    /**
     * Recomputed whenever the map or the edited-feature list changes.
     */
    val syncEnabled = MediatorLiveData<Boolean>().apply {
        addSource(mapViewModel.mapLiveData) { value = hasWorkToSync() }
        addSource(syncItems) { value = hasWorkToSync() }
    }

    init {
        SessionManager.currentUser?.talriRioManagerCache

        // Both coroutines run on the main thread. The reload builds new rows from the current
        // isSyncing value, which decides each row's last constructor flag.
        autoSyncManager.isSyncing.observeIn(viewModelScope) {
            viewModelScope.launch(Dispatchers.Main) {
                updateSyncButton()
                updateAutoSyncText()
            }
            viewModelScope.launch {
                syncItemsData.value = findEditedFeatures()
            }
        }

        updateLastSyncText()
        updateSyncButton()
        viewModelScope.launch {
            lastSyncTextTicker.collect()
        }
    }

    /**
     * Returns false only when editable layers are set to DownloadOptions.None and the loaded list
     * is empty. With no map, the options are null and the result is true. With the list not loaded
     * yet, noFeatures is false and the result is true.
     */
    fun hasWorkToSync(): Boolean {
        val offlineOptions = mapViewModel.mapLiveData.value?.let {
            map -> map.getAdvancedOfflineOptions()
        }
        val requiresDownload = offlineOptions?.editableLayerOptions?.downloadOptions == OfflineEditableLayerOptions.DownloadOptions.None
        val noFeatures = syncItems.value?.isEmpty() == true

        return !(requiresDownload && noFeatures)
    }

    fun updateSyncButton() {
        val application = getApplication<Application>()
        syncInfoListItem.syncErrorSummary.value = autoSyncManager.syncErrorSummary

        // While syncing, the button offers cancel and the last-sync text is cleared, and
        // updateLastSyncText keeps it cleared until the sync ends.
        if (autoSyncManager.isSyncing.value == true) {
            syncNowTitleData.value = application.resources.getString(R.string.cancel_sync_title)
            lastSyncTextData.value = ""
            syncButtonColorData.value = ContextCompat.getColor(application, R.color.primary_button_enabled_in_progress)
        } else {
            syncNowTitleData.value = application.resources.getString(R.string.sync_now_title)
            syncButtonColorData.value = ContextCompat.getColor(application, R.color.color_primary)
            updateLastSyncText()
        }
    }

    fun updateAutoSyncText() {
        val application = getApplication<Application>()
        val resources = application.resources
        val autoSyncState = syncInfoListItem
        // The order matters: a disabled switch shows "off" even during a sync, and only then does
        // an active sync show "now".
        autoSyncState.statusMessage.value = when {
            autoSyncState.autoSyncEnabled.value == false -> resources.getString(R.string.auto_sync_off)
            autoSyncManager.isSyncing.value == true -> resources.getString(R.string.now)
            else -> {

                val secondsUntilRefresh = autoSyncManager.getRemainingSeconds()

                // Any value under 60, zero included, shows the one-minute text.
                if (secondsUntilRefresh < 60) {
                    resources.getString(R.string.sync_one_minute)
                } else {
                    // The value is rounded to the nearest minute. For example, 89 s gives 1.48,
                    // which becomes 1, and 150 s gives 2.5, which becomes 3.
                    val minutes = (secondsUntilRefresh.toDouble() / 60).roundToInt()
                    resources.getQuantityString(R.plurals.sync_time_until_next, minutes, minutes)
                }
            }
        }
    }

    fun updateLastSyncText() {
        updateAutoSyncText()
        // Row subtitles are refreshed even while syncing, before the early return.
        syncItemsData.value?.forEach { item ->
            item.updateSubtitle()
        }

        if (autoSyncManager.isSyncing.value == true) {
            return
        }

        // The time is prefixed with a spaced middle dot so it can follow other text. With no
        // recorded sync time the text is empty.
        lastSyncTextData.value = autoSyncManager.lastSyncTimeLive.value?.let { lastSyncTime ->
            val calendar = GregorianCalendar()
            calendar.time = lastSyncTime
            " \u00b7 " + calendar.toText(getApplication<Application>().resources, true)
        } ?: ""
    }

    override fun onItemSelected(item: EditedFeatureListItem) {
        syncItemEventsData.postEvent(item)
    }

    /** Reloads the edited features and the sync texts, as when the sync screen comes back. */
    fun refreshSyncState() {
        viewModelScope.launch {
            syncItemsData.value = findEditedFeatures()
            updateSyncButton()
            updateAutoSyncText()
        }
    }

    fun syncNow() {
        val application = getApplication<Application>()
        // The offline check comes first, so with no network only the no-connection event fires.
        if (!application.isOnline()) {
            noConnectionEvent.triggerEvent()
            return
        }
        // The warning fires only when the setting is explicitly false. With no user or no setting,
        // the sync goes ahead on cellular.
        if (!application.isOnWifi() && SessionManager.currentUser?.userSettings?.syncOnCellularFlow?.value == false) {
            cellularWarningEvent.triggerEvent()
            return
        }
        viewModelScope.launch {
            autoSyncManager.syncNow {
                // A cached error for this area's item id comes first. Without one, NoSyncErrors is
                // used only when the area's state is SYNC_FAILED, and otherwise error stays null,
                // which counts as success.
                val error = app.offline.FavoriteCache.syncErrors[area.itemId]?.second
                        ?: SyncErrorSummary.NoSyncErrors().takeIf { area.syncStatusFlow.value == app.items.SyncableItem.SyncState.SYNC_FAILED }
                // Total number of edits that failed across all reports
                val failedEditCount = (error as? SyncErrorSummary.LayerSyncErrors)?.layerErrors
                        ?.sumOf { report -> report.errors.count() } ?: 0
                // For example, layer reports holding 3 and 1 errors give 4 for the plural text.
                // NoSyncErrors, or any other summary, falls through to the generic failure text.
                val message = when (error) {
                    is SyncErrorSummary.LayerSyncErrors -> application.resources
                            .getQuantityString(R.plurals.edits_failed, failedEditCount, failedEditCount)
                    null -> application.getString(R.string.sync_success)
                    else -> application.getString(R.string.sync_failed)
                }
                // Posted rather than set, so the callback may run off the main thread.
                messageEventsData.postEvent(message)
            }
        }
    }

    // The edits are read on IO; the rows are made on the caller's (main) thread, as their constructor sets LiveData.
    private suspend fun findEditedFeatures() = withContext(Dispatchers.IO) {
        // The result is split into edited and deleted features. Each edited feature becomes a row,
        // marked when it also appears among the deleted ones, with its last flag false while a
        // sync runs.
        autoSyncManager.getFeatureEdits()
    }.let { (edited, deleted) ->
        edited.map { EditedFeatureListItem(getApplication(), viewModelScope, it, this@SyncViewModel, autoSyncManager.isSyncing, it in deleted, autoSyncManager.isSyncing.value != true) }
    }

    /** The map area whose edits this screen syncs. */
    val area: app.items.SyncableItem get() = autoSyncManager.area

    /** Rows shown after the edited features in the sync list: the auto sync row (its switch, status and sync errors). */
    @JvmField val knownFeatures = MutableLiveData<List<Any>>(listOf(syncInfoListItem))
}
