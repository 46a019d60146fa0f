/*
 * Holds the state of a browse list of maps and areas and turns user actions into one-shot events
 * that the screen observes, such as menus, dialogs, open requests and detail requests. Loading
 * starts from the data sources, which report back through dataSourceCallback. restartLoading then
 * runs SectionsLoadCoroutine to rebuild sectionList, and mediators derive the empty, offline,
 * connectivity and filter states from sections, the connectivity flags and filterText.
 * getOrCreateItem caches one BrowseItem per OfflineItem and observes its click, menu, accessory
 * and navigation events in itemScope. Depending on the row type and download state, those events
 * open the item, show a menu, start or cancel a download, or ask for confirmation.
 * initObservations must be called to start anything: the first loadItems waits for FavoriteCache,
 * and until then isFirstLoad stops current-map and favorite changes from reloading sources.
 */
package app.browse

import solvadex.DebugFlags
import solvadex.tryLoad
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.text.format.Formatter
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.analytics.ToolUseAction
import app.browse.datasources.CurrentMapDataSource
import app.browse.datasources.LoadingDataSource
import app.browse.datasources.OnDemandPagingPortalDataSource
import app.browse2.BrowseItem
import app.browse2.MapAreaBrowseItem
import app.browse2.MapItemSource
import app.browse2.DownloadableBrowseItem
import app.browse2.GroupBrowseItem
import app.browse2.BrowseItemBase
import app.browse2.MobileMapPackageBrowseItem
import app.browse2.OnDemandMapAreaBrowseItem
import app.browse2.PreplannedMapAreaBrowseItem
import app.browse2.SideLoadedMapPackageBrowseItem
import app.browse2.TracksBrowseItem
import app.browse2.UpdatableBrowseItem
import app.browse2.WebmapBrowseItem
import app.dialog.AlertDialogData
import app.dialog.ButtonType
import app.dialog.DialogRequest
import app.dialog.SnackbarData
import app.dialog.host.Event
import app.dialog.host.Result
import app.dialog.host.event
import app.dialog.host.observeEvent
import app.dialog.host.observeEventIn
import app.valtarix.RaldetorTrackingMode
import app.items.DownloadableItem
import app.items.DownloadableItem.DownloadState
import app.items.LocalItem
import app.items.PreplannedMapAreaData
import app.items.UpdatableItem
import app.items.GroupItem
import app.items.MapItem
import app.items.OfflineItem
import app.map.support.HandlerResult
import app.map.support.PortalError
import app.map.support.SimulatedDeviceHandler
import offline.download.DownloadError
import app.offline.FavoriteCache
import app.items.MapItem2
import app.session2.SessionManager
import analytics.Analytics
import com.esri.agsutilities.locationsettings.SimulatedGpsDevice
import com.esri.agsutilities.locationsettings.SimulatedIpsDevice
import com.esri.arcgisruntime.io.JsonEmbeddedException
import com.esri.arcgisruntime.portal.PortalItem
import com.esri.fieldmaps.beta.R
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Base model for a browse screen. Subclasses pass the data sources and can override the empty
 * texts, the item hooks and how items open. browseSegue's callbacks expose the map open on the
 * main screen and can close it.
 */
abstract class BrowseViewModel(
    application: Application,
    dataSources: List<LoadingDataSource>,
    val title: String,
    @JvmField val browseSegue: PickerViewModel,
): AndroidViewModel(application), SimulatedDeviceHandler {

    /**
     * The running section rebuild. restartLoading cancels it before launching the next one, so a
     * rebuild that has been replaced stops instead of finishing later.
     */
    private var loadJob: Job? = null
    /**
     * The same list the constructor received. init gives each source dataSourceCallback, and
     * reloadItem and the paging listener pick from it by type or match.
     */
    @JvmField
    protected val dataSources = dataSources

    /**
     * The search text. initObservations sets the search string from each value and then restarts
     * loading. Whether it is empty also decides between the no-maps and no-results empty texts.
     */
    @JvmField
    val filterText = MutableLiveData("")
    /**
     * When true, filterStates gains Capability.ReadOnly, which restarts loading.
     */
    @JvmField
    val isReadOnly = MutableLiveData(false)
    /**
     * When true, filterStates gains Capability.Editing. It can be set together with isReadOnly,
     * giving a set of two.
     */
    @JvmField
    val isEditing = MutableLiveData(false)
    /**
     * Written by the section loader. sections is its read-only view, and each new value re-marks
     * which rows relate to the open map.
     */
    @JvmField
    val sectionList = MutableLiveData<List<BrowseSection>>(emptyList())
    val sections: LiveData<List<BrowseSection>> = sectionList
    /**
     * Starts from DebugFlags.isEnabled(context). loadItems and onSwipeRefresh refresh it with
     * postValue because they can run off the main thread.
     */
    @JvmField
    val isConnected = MutableLiveData(DebugFlags.isEnabled(context))
    /**
     * Mirrors DebugFlags.networkConnected. checkPortalConnection writes that flag, and
     * ensureConnected and onWebmapSelected read it directly.
     */
    val isPortalConnected = DebugFlags.networkConnected.asLiveData()
    /**
     * Each toggleItem call posts a new OpenItemRequest here for the screen to open.
     */
    @JvmField
    val mutableItemSelect = MutableLiveData<Event<OpenItemRequest>>()
    val itemSelect: LiveData<Event<OpenItemRequest>> = mutableItemSelect
    /**
     * Posted from a Dispatchers.Default coroutine with postValue when "add offline area" is
     * chosen, so the event reaches observers on the main thread a moment later.
     */
    @JvmField
    val mutableActionEvents = MutableLiveData<Event<AddOfflineAreaRequest>>()
    val actionEvents: LiveData<Event<AddOfflineAreaRequest>> = mutableActionEvents
    /**
     * True only when both flags are true, with a missing value counting as false. For example,
     * isConnected true while isPortalConnected has not emitted yet gives false. Both sources run
     * the same check so the order of their updates does not matter.
     */
    @JvmField
    val networkConnected = MediatorLiveData<Boolean>().also { mediator ->
        mediator.addSource(isConnected) {
            mediator.value = isConnected.value == true && isPortalConnected.value == true
        }
        mediator.addSource(isPortalConnected) {
            mediator.value = isConnected.value == true && isPortalConnected.value == true
        }
    }
    /**
     * Rebuilt when either flag changes. The text itself depends only on
     * DebugFlags.isEnabled(context), so a portal-only change can emit the same string again.
     */
    val offlineMessage = MediatorLiveData<String>().also { mediator ->
        mediator.addSource(isConnected) { mediator.value = buildOfflineMessage() }
        mediator.addSource(isPortalConnected) { mediator.value = buildOfflineMessage() }
    }
    /**
     * One row per OfflineItem, keyed by the item's equality. onSwipeRefresh clears it along with
     * itemScope, so rows built after a refresh get fresh observers.
     */
    private val itemCache = mutableMapOf<OfflineItem, BrowseItem<*>>()
    /**
     * A child of viewModelScope with its own Job. Cancelling it stops the observers of cached rows
     * without cancelling the model's other coroutines, and clearing the model still cancels it
     * through the parent Job.
     */
    private var itemScope = CoroutineScope(viewModelScope.coroutineContext + Job(viewModelScope.coroutineContext[Job]))

    // True while any data source is still loading
    val isLoading: LiveData<Boolean> =
        combine(*dataSources.map { it.isLoading }.distinct().toTypedArray()) { values -> values.any { it } }
            .asLiveData(viewModelScope.coroutineContext)
    /**
     * Set to false at the start of loadItems and to true once every source has loaded. The empty
     * state and the map-count report both wait for it.
     */
    val hasLoaded = MutableStateFlow(false)
    val isIdle: LiveData<Boolean> = isLoading.map { !it }
    /**
     * Recomputed from idle, sections and hasLoaded. The mediator passes itself so
     * computeEmptyVisible can read its previous value.
     */
    val isEmptyVisible = MediatorLiveData<Boolean>().also { mediator ->
        mediator.addSource(isIdle) { mediator.value = computeEmptyVisible(mediator) }
        mediator.addSource(sections) { mediator.value = computeEmptyVisible(mediator) }
        // hasLoaded is a StateFlow, so it is converted to LiveData in viewModelScope before it can
        // act as a mediator source.
        mediator.addSource(hasLoaded.asLiveData(viewModelScope.coroutineContext)) {
            mediator.value = computeEmptyVisible(mediator)
        }
    }
    @JvmField
    val isRefreshing = MutableLiveData(false)
    /**
     * Rebuilt as a new set whenever isReadOnly or isEditing changes, and each new value restarts
     * loading in initObservations.
     */
    @JvmField
    val filterStates = MediatorLiveData<Set<OfflineItem.Capability>>().also { mediator ->
        mediator.addSource(isReadOnly) { updateFilterStates(mediator) }
        mediator.addSource(isEditing) { updateFilterStates(mediator) }
    }
    @JvmField
    val mutableDialog = MutableLiveData<Event<DialogRequest>>()
    val dialog: LiveData<Event<DialogRequest>> = mutableDialog
    val mutableSnackbar = MutableLiveData<Event<SnackbarData>>()
    val snackbar: LiveData<Event<SnackbarData>> = mutableSnackbar
    @JvmField
    val mutableConfirmDialog = MutableLiveData<Event<AlertDialogData>>()
    val confirmDialog: LiveData<Event<AlertDialogData>> = mutableConfirmDialog
    @JvmField
    val mutableOpenItem = MutableLiveData<Event<MapItem2>>()
    val openItem: LiveData<Event<MapItem2>> = mutableOpenItem
    @JvmField
    val mutableShowItem = MutableLiveData<Event<GroupItem>>()
    val showItem: LiveData<Event<GroupItem>> = mutableShowItem
    val mutableShowDetails = MutableLiveData<Event<MapItem2>>()
    val showDetails: LiveData<Event<MapItem2>> = mutableShowDetails
    @JvmField
    val mutableSelectedItem = MutableLiveData<OnDemandMapAreaBrowseItem?>(null)

    /** The map item an offline area is being added to (read by the add-offline-area screen). */
    val selectedLocalItem = MutableLiveData<OfflineItem?>(null)

    /** Told when the add-offline-area screen is done; that screen clears it when it goes away. */
    var downloadMapAreaCallback: (() -> Unit)? = null
    @JvmField
    val mutableMenu = MutableLiveData<Event<PopupMenuDefinition>>()
    val menu: LiveData<Event<PopupMenuDefinition>> = mutableMenu
    @JvmField
    val mutableTracksItemChecked = MutableLiveData<Event<TracksItemCheckedEventArgs>>()
    val tracksItemChecked: LiveData<Event<TracksItemCheckedEventArgs>> = mutableTracksItemChecked
    @JvmField
    val mutableDetailsItem = MutableLiveData<Event<BrowseItem<*>>>()
    val detailsItem: LiveData<Event<BrowseItem<*>>> = mutableDetailsItem
    /**
     * Open so subclasses can supply their own text. Here it is a mediator rebuilt when the filter
     * or the combined connectivity changes, and emptyMessageSource hands it out.
     */
    protected open val emptyMessage: MutableLiveData<String> = MediatorLiveData<String>().also { mediator ->
        mediator.addSource(filterText) { mediator.value = buildEmptyMessage(application) }
        mediator.addSource(networkConnected) { mediator.value = buildEmptyMessage(application) }
    }
    /**
     * Same pattern as emptyMessage, using buildEmptyTitle. emptyTitleSource hands it out.
     */
    protected open val emptyTitle: MutableLiveData<String> = MediatorLiveData<String>().also { mediator ->
        mediator.addSource(filterText) { mediator.value = buildEmptyTitle(application) }
        mediator.addSource(networkConnected) { mediator.value = buildEmptyTitle(application) }
    }

    /**
     * Installed on every data source in init. Its scope ties the sources' work to viewModelScope,
     * and the paging listener launches page loads in that same scope.
     */
    protected val dataSourceCallback = object : LoadingDataSource.Callback {
        override val scope = viewModelScope

        // A change in any single source rebuilds all sections, not just that source's part.
        override fun onDataChanged(dataSource: LoadingDataSource) {
            restartLoading()
        }

        // Reports map and favorite counts after a full load, once hasLoaded is true and no source
        // is still loading. The user's shouldReportMapCounts flag is then cleared, so a signed-in
        // user reports once. With no user the report is sent every time and there is nothing to
        // clear.
        override fun onLoadFinished(dataSource: LoadingDataSource) {
            if (hasLoaded.value && isLoading.value == false) {
                val user = SessionManager.currentUser()
                if (user == null || user.userSettings.shouldReportMapCounts) {
                    // Counts rows in all sections except tracks and group rows, giving 0 when
                    // there are no sections. For example, sections holding 3 maps, 1 group and 1
                    // tracks row log 3.
                    val offlineItemCount = sectionList.value?.sumOf { section ->
                        section.items.count {
                            it !is TracksBrowseItem && it !is GroupBrowseItem
                        }
                    } ?: 0
                    val favoriteCount = TrackingItemsHolder.trackedItems.size
                    Analytics.logEvent("Number of maps", "count", null, offlineItemCount.toFloat())
                    Analytics.logEvent("Number of Favorites", "count", null, favoriteCount.toFloat())
                    SessionManager.currentUser()?.userSettings?.shouldReportMapCounts = false
                }
            }
        }
    }

    /**
     * Set on rows created with addObserver true. Each row update is checked against the paging
     * trigger of every on-demand paging source.
     */
    protected val browseItemCallback = object : BrowseItem.Listener {
        override fun onItemUpdated(browseItem: BrowseItem<*>) {
            for (source in dataSources.filterIsInstance<OnDemandPagingPortalDataSource>()) {
                // The next page is requested once the item seven places from the end is shown
                val items = source.items
                // For example, with 20 loaded items the trigger is index 13. With fewer than 7
                // items the index is negative, getOrNull gives null, and no page is requested.
                val pageTrigger = items.getOrNull(items.size - 7)
                if (pageTrigger != null && pageTrigger == browseItem.dataItem) {
                    // A null nextQuery means there are no more pages, so continue moves on to the
                    // next paging source.
                    val query = source.nextQuery ?: continue
                    val user = SessionManager.currentUser()
                    if (user != null) {
                        val portal = user.portal
                        // loading is set before the launch so the spinner shows at once. Any
                        // earlier page job of this source is cancelled so two page loads of one
                        // source do not overlap.
                        source.loading.value = true
                        source.job?.cancel()
                        source.job = source.callback?.scope?.launch {
                            source.loadPage(portal, query)
                        }
                    }
                }
            }
        }
    }

    val isSearchVisible = MutableLiveData(true)
    /**
     * Read once at construction from R.bool.isTablet through the resources getter below.
     */
    val isPhone = !resources.getBoolean(R.bool.isTablet)
    @JvmField
    val mutableRefresh = MutableLiveData<Event<Unit>>()
    val refresh: LiveData<Event<Unit>> = mutableRefresh
    /**
     * Stays true until FavoriteCache first reports loaded and loadItems has been called. Before
     * that, current-map and favorite updates skip reloading sources, because the first full load
     * covers them.
     */
    private var isFirstLoad = true

    /**
     * The application context, so the model holds no activity or view.
     */
    val context: Context
        get() = getApplication<Application>().applicationContext

    val resources: Resources
        get() = getApplication<Application>().resources

    /** The id of the map open on the main screen, or null with none open. */
    fun currentMapId(): String? = (browseSegue.callbacks?.statusLiveData?.value as? OfflineItem)?.itemId

    /**
     * Each source must have its callback before any load runs, because data changes, load
     * completion and the paging launch all go through it.
     */
    init {
        dataSources.forEach { it.callback = dataSourceCallback }
    }

    /**
     * Every data change, filter change and filter-state change lands here. Cancelling first keeps
     * a rebuild that has been replaced from writing sections after a newer one.
     */
    fun restartLoading() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // SectionsLoadCoroutine is built with this model and invoked with the launched
            // coroutine scope.
            SectionsLoadCoroutine(this@BrowseViewModel)(this)
        }
    }

    /**
     * Only DownloadError.NoInternet shows a dialog, and its action runs onSwipeRefresh. Any other
     * exception passed in is ignored here.
     */
    fun showConnectionError(error: Exception) {
        if (error is DownloadError.NoInternet) {
            mutableDialog.event = DialogRequest(
                context.getString(R.string.download_error_title),
                context.getString(R.string.connection_error_prompt)
            ) { onSwipeRefresh() }
        }
    }

    /**
     * Loads a fresh PortalItem with the same portal and id through tryLoad. Only a failure caused
     * by UnknownHostException marks the network as down. Success or any other failure sets it to
     * true.
     */
    suspend fun checkPortalConnection(item: PortalItem) {
        val result = PortalItem(item.portal, item.itemId).tryLoad()
        DebugFlags.networkConnected.value =
            !(result is Result.Failure && result.exception.cause is UnknownHostException)
    }

    /**
     * Marks each BrowseItemBase row as selected when it is the open map or relates to it. Other
     * row kinds are skipped, and nothing happens before sections has a value.
     */
    private fun updateSelection() {
        val sections = sections.value ?: return
        sections.flatMap { it.items }.forEach {
            (it as? BrowseItemBase<*>)?.isSelected?.value = isRelatedToCurrentMap(it)
        }
    }

    /**
     * Builds a new set on each call, and both flags false gives the empty set. The mediator
     * therefore emits, and loading restarts, even when the set's contents did not change.
     */
    private fun updateFilterStates(mediator: MediatorLiveData<Set<OfflineItem.Capability>>) {
        val states = mutableSetOf<OfflineItem.Capability>()
        if (isReadOnly.value == true) {
            states.add(OfflineItem.Capability.ReadOnly)
        }
        if (isEditing.value == true) {
            states.add(OfflineItem.Capability.Editing)
        }
        mediator.value = states
    }

    /**
     * There are three cases. No filter with DebugFlags.isEnabled(context) gives the no-maps text.
     * No filter otherwise gives the no-offline-maps text. A filter gives the no-results text with
     * the filter inserted, so "roads" is formatted into no_results_message. A null filter counts
     * as no filter.
     */
    private fun buildEmptyMessage(application: Application): String {
        val filter = filterText.value
        if (filter.isNullOrEmpty() && DebugFlags.isEnabled(context)) {
            return application.getString(R.string.no_maps_message)
        }
        return if (filter.isNullOrEmpty()) {
            application.getString(R.string.no_offline_maps_message)
        } else {
            application.getString(R.string.no_results_message, filter)
        }
    }

    /**
     * The title depends only on whether a filter is set, with null counting as empty.
     */
    private fun buildEmptyTitle(application: Application): String {
        return if (filterText.value.isNullOrEmpty()) {
            application.getString(R.string.no_maps_title)
        } else {
            application.getString(R.string.no_results_title)
        }
    }

    /**
     * Loads the given sources one after another on Dispatchers.Default and suspends until all are
     * done. An exception from one load propagates and skips the rest.
     */
    protected suspend fun loadItemsFor(dataSources: List<LoadingDataSource>) {
        withContext(Dispatchers.Default) {
            dataSources.forEach { it.load() }
        }
    }

    /**
     * The text depends only on DebugFlags.isEnabled(context): false gives the no-internet text and
     * true gives the no-portal text.
     */
    private fun buildOfflineMessage(): String {
        return if (!DebugFlags.isEnabled(context)) {
            context.resources.getString(R.string.no_internet_connection)
        } else {
            context.resources.getString(R.string.no_portal_connection)
        }
    }

    // Once shown, the empty state stays until items appear
    private fun computeEmptyVisible(mediator: MediatorLiveData<Boolean>): Boolean {
        val idle = isIdle.value == true
        val hasAnyItems = (sections.value ?: emptyList()).any { it.items.isNotEmpty() }
        val wasVisible = mediator.value == true
        // Before hasLoaded the state is always hidden. After a load, being idle with no items
        // shows it. A new load makes idle false, but wasVisible keeps the state shown until a
        // section with items arrives.
        return (idle || wasVisible) && !hasAnyItems && hasLoaded.value
    }

    /**
     * With a signed-in user, turns simulated location on, stores the device in the user's settings
     * and lets handling continue. With no user it returns UNABLE_TO_HANDLE. final keeps subclasses
     * from changing this.
     */
    final override fun handleGps(device: SimulatedGpsDevice): HandlerResult {
        val user = SessionManager.userLiveData.value
        if (user != null) {
            val settings = user.userSettings
            settings.setSimulatedGpsEnabled(true)
            settings.setSimulatedDevice(device)
            return HandlerResult.CONTINUE
        }
        return HandlerResult.UNABLE_TO_HANDLE
    }

    /**
     * Returns the cached row for the item, or creates the row and wires its events. onItemCreated
     * runs on every call, whether the row is new or cached. addObserver is applied only when the
     * row is created, so a cached row keeps the listener it got at creation.
     */
    fun getOrCreateItem(item: OfflineItem, addObserver: Boolean): BrowseItem<*> {
        var browseItem: BrowseItem<*>? = itemCache[item]
        if (browseItem == null) {
            // The row is created in itemScope, so a swipe refresh that cancels that scope also
            // ends the row's work.
            val newItem = BrowseItem.BrowseItemCompanion.create(getApplication(), item, itemScope)
            // A click acts by row type and, for downloadable rows, by the download state at the
            // moment of the click.
            newItem.clickEvents.observeEventIn(itemScope) { view: View ->
                when (newItem) {
                    is WebmapBrowseItem -> onWebmapSelected(newItem)
                    is MobileMapPackageBrowseItem -> {
                        val application = getApplication<Application>()
                        // An online package offers details or download. A downloaded package opens
                        // directly unless an update is available, in which case it offers update
                        // or open. Any other state ignores the click.
                        when (newItem.dataItem.stateFlow.value) {
                            DownloadState.ONLINE -> {
                                val resources = application.resources
                                val actions = listOf(
                                    PopupMenuDefinition.Item2(resources.getString(R.string.view_details)) {
                                        mutableDetailsItem.event = newItem
                                    },
                                    PopupMenuDefinition.Item2(resources.getString(R.string.map_download)) {
                                        // force true skips checkCellularAllowed.
                                        startItemAction(newItem, true)
                                    }
                                )
                                mutableMenu.event = PopupMenuDefinition(view, actions)
                            }
                            DownloadState.DOWNLOADED -> {
                                val mmpkItem = newItem.dataItem
                                if (mmpkItem.checkedState.value == UpdatableItem.UpdateStateValue.UPDATE_AVAILABLE) {
                                    val resources = application.resources
                                    val actions = listOf(
                                        PopupMenuDefinition.Item2(
                                            resources.getString(
                                                R.string.download_update,
                                                Formatter.formatFileSize(application, mmpkItem.sizeBytes)
                                            )
                                        ) {
                                            updateItem(newItem)
                                        },
                                        PopupMenuDefinition.Item2(resources.getString(R.string.open_action)) {
                                            toggleItem(newItem.dataItem, false)
                                        }
                                    )
                                    mutableMenu.event = PopupMenuDefinition(view, actions)
                                } else {
                                    toggleItem(mmpkItem, false)
                                }
                            }
                            else -> {}
                        }
                    }
                    is PreplannedMapAreaBrowseItem -> {
                        val areaItem = newItem.dataItem
                        when (areaItem.stateFlow.value) {
                            DownloadState.ONLINE -> {
                                // A preplanned area that is already pending is not started again.
                                if (!areaItem.isPending.value) {
                                    startItemAction(newItem, true)
                                }
                            }
                            DownloadState.DOWNLOADED -> toggleItem(areaItem, false)
                            else -> {}
                        }
                    }
                    is OnDemandMapAreaBrowseItem -> {
                        val areaItem = newItem.dataItem
                        when (areaItem.stateFlow.value) {
                            DownloadState.DOWNLOADED -> toggleItem(areaItem, false)
                            DownloadState.FAILED -> {
                                // A failed on-demand area is retried only if it still has local
                                // item data. onDemandAreaSelected closes the open map first when
                                // that map is the area's parent.
                                if (areaItem.localItemData != null) {
                                    onDemandAreaSelected(areaItem)
                                }
                            }
                            else -> {}
                        }
                    }
                    is GroupBrowseItem -> mutableShowItem.event = newItem.dataItem
                    is TracksBrowseItem -> toggleItem(newItem.dataItem, false)
                    is SideLoadedMapPackageBrowseItem -> toggleItem(newItem.dataItem, false)
                }
                // Counted as filter use whenever a filter is set at click time, whatever the click
                // did.
                if (!filterText.value.isNullOrEmpty()) {
                    ToolUseAction.FilterMapInBrowse.track()
                }
            }
            newItem.menuClickEvents.observeEventIn(itemScope) { view: View ->
                showItemMenu(newItem, view)
            }
            (newItem as? WebmapBrowseItem)?.accessoryClickEvents?.observeEventIn(itemScope) {
                // Runs in viewModelScope rather than itemScope, so the accessory action continues
                // even if a refresh cancels itemScope.
                viewModelScope.launch { AccessoryTapCoroutine(this@BrowseViewModel, newItem, newItem.dataItem)() }
            }
            // Warns only while the user's location alerts are active. Without tracking, and unless
            // basemapState is MapRequiresTrackingAndLocationAlerts, the dialog's positive button
            // stops the monitors. Otherwise a dialog with no negative button is shown.
            newItem.navigationEvents.observeEventIn(itemScope) {
                val user = SessionManager.currentUser()
                if (user != null) {
                    val locationAlerts = user.locationManager
                    if (locationAlerts != null && locationAlerts.isActive.value) {
                        val dialogData = if (user.userSettings.trackingEnabledFlow.value != true &&
                            user.userSettings.basemapState != RaldetorTrackingMode.MapRequiresTrackingAndLocationAlerts
                        ) {
                            AlertDialogData(
                                resources.getString(R.string.current_map_location_alerts_active_title),
                                resources.getString(R.string.current_map_location_alerts_active_message),
                                resources.getString(R.string.current_map_location_alerts_active_positive_title),
                                resources.getString(R.string.current_map_location_alerts_active_negative_title)
                            ) { type ->
                                if (type == ButtonType.Positive) {
                                    user.locationManager?.stopMonitors()
                                }
                            }
                        } else {
                            AlertDialogData(
                                resources.getString(R.string.current_map_location_alerts_active_title),
                                resources.getString(R.string.current_map_location_alerts_active_with_location_sharing_message),
                                resources.getString(R.string.current_map_location_alerts_active_positive_title),
                                null,
                                false
                            )
                        }
                        mutableConfirmDialog.event = dialogData
                    }
                }
            }
            if (newItem is TracksBrowseItem) {
                // Forwards each busy-state value together with its row as a
                // TracksItemCheckedEventArgs event.
                newItem.busyState.observeEventIn(itemScope) { checked: Boolean ->
                    mutableTracksItemChecked.event = TracksItemCheckedEventArgs(newItem, checked)
                }
            }
            // The row is cached after all its observers are set up, so a later lookup returns a
            // fully wired row.
            itemCache[item] = newItem
            if (addObserver) {
                newItem.listener = browseItemCallback
            }
            browseItem = newItem
        }
        // browseItem is non-null here, coming either from the cache or from the new row.
        onItemCreated(browseItem!!)
        return browseItem!!
    }

    /**
     * An on-demand area asks before its work is cancelled. Other downloadable rows cancel at once.
     * With no signed-in user nothing is cancelled.
     */
    fun handleItemAction(browseItem: DownloadableBrowseItem<*>) {
        if (browseItem is OnDemandMapAreaBrowseItem) {
            val dataItem = browseItem.dataItem
            mutableConfirmDialog.event = AlertDialogData(
                resources.getString(R.string.stop_download_title),
                resources.getString(R.string.stop_download_message_format, dataItem.titleFlow.value),
                resources.getString(R.string.stop_download_stop),
                resources.getString(R.string.stop_download_continue)
            ) { type ->
                if (type == ButtonType.Positive) {
                    SessionManager.currentUser()?.session?.cancelWork(getApplication(), dataItem)
                }
            }
        } else {
            SessionManager.currentUser()?.session?.cancelWork(getApplication(), browseItem.dataItem)
        }
    }

    /**
     * Off Wi-Fi, downloading needs the user's download-on-cellular setting to be true, and a
     * missing user or setting counts as false. When not allowed it shows a dialog and returns
     * false. The dialog's positive button only turns the setting on and does not restart the
     * blocked download.
     */
    fun checkCellularAllowed(): Boolean {
        var cellularAllowed = true
        if (!DebugFlags.isOnWifi(context)) {
            val user = SessionManager.currentUser()
            if (user?.userSettings?.downloadOnCellularFlow?.value != true) {
                cellularAllowed = false
            }
        }
        if (!cellularAllowed) {
            // dialog is assigned right after the event is posted, so it is non-null by the time
            // any button can be pressed.
            var dialog: AlertDialogData? = null
            val request = AlertDialogData(
                context.getString(R.string.cant_download_on_cellular_title),
                context.getString(R.string.cant_download_on_cellular_message),
                resources.getString(R.string.cant_sync_or_download_on_cellular_positive_button_title),
                resources.getString(R.string.cancel)
            ) { type ->
                if (type == ButtonType.Positive && dialog != null) {
                    SessionManager.currentUser()?.userSettings?.setDownloadOnCellular(true)
                }
            }
            mutableConfirmDialog.event = request
            dialog = request
        }
        return cellularAllowed
    }

    /**
     * Hook run for every row that getOrCreateItem returns, whether new or cached. It is empty
     * here.
     */
    protected open fun onItemCreated(item: BrowseItem<*>) {

    }

    /**
     * Returns true when there is no connection, after posting a dialog titled by the message
     * resource whose action runs onSwipeRefresh. Callers go ahead on false, as the reload-map
     * action does.
     */
    fun ensureConnected(message: Int): Boolean {
        val connected = DebugFlags.isEnabled(context) && DebugFlags.networkConnected.value
        if (!connected) {
            mutableDialog.event = DialogRequest(
                context.resources.getString(message),
                context.resources.getString(R.string.connection_error_prompt)
            ) {
                onSwipeRefresh()
            }
        }
        return !connected
    }

    /**
     * The label and the action are fixed when the menu is built: an item that was a favorite at
     * that time is removed when the entry is chosen. With no signed-in user at click time nothing
     * happens.
     */
    fun getFavoriteAction(
        resources: Resources,
        item: OfflineItem,
    ): PopupMenuDefinition.Item2 {
        val itemIsFavorite = TrackingItemsHolder.containsItemId(item.itemId)
        val title = if (itemIsFavorite) {
            resources.getString(R.string.favorites_remove)
        } else {
            resources.getString(R.string.favorites_add)
        }
        return PopupMenuDefinition.Item2(title) {
            viewModelScope.launch(Dispatchers.Default) {
                val portal = SessionManager.currentUser()?.portal ?: return@launch
                if (itemIsFavorite) removeFromFavorites(portal, item) else addToFavorites(portal, item)
            }
        }
    }

    /**
     * Hook run at the end of loadItems, after all sources have loaded and FavoriteCache has been
     * started. It is empty here.
     */
    protected open fun onLoadComplete() {

    }

    /**
     * Runs in the user's scope, so the download outlives this model. With no user nothing starts,
     * and force true skips the cellular check.
     */
    fun startItemAction(browseItem: DownloadableBrowseItem<*>, force: Boolean) {
        SessionManager.currentUser()?.scope?.launch {
            if (force || checkCellularAllowed()) {
                downloadItem(browseItem.dataItem)
            }
        }
    }

    /**
     * Map items are counted as a package download. Preplanned areas get a callback that shows a
     * downloaded notification, using the application context captured now.
     */
    fun downloadItem(item: DownloadableItem) {
        if (item is MapItem) {
            ToolUseAction.DownloadMmpk.track()
        }
        var onDownloaded: (() -> Unit)? = null
        if (item is PreplannedMapAreaData) {
            val appContext = context
            onDownloaded = { item.showDownloadedNotification(appContext) }
        }
        // The user is looked up again inside the coroutine, so a sign-out in between skips the
        // download.
        SessionManager.currentUser()?.scope?.launch(Dispatchers.Main) {
            SessionManager.currentUser()?.session?.download(getApplication(), item, onDownloaded)
        }
    }

    fun onDemandAreaSelected(onDemandMapArea: LocalItem) {
        // The open map is closed first when it is this area's parent, and then the area downloads.
        if (onDemandMapArea.parentItem.itemId == currentMapId()) {
            browseSegue.callbacks?.close()
        }
        downloadItem(onDemandMapArea)
    }

    /**
     * Open so a subclass can supply a different source for the empty title.
     */
    open fun emptyTitleSource(): LiveData<String> {
        return emptyTitle
    }

    open fun emptyMessageSource(): LiveData<String> {
        return emptyMessage
    }

    /**
     * The collectors live as long as viewModelScope. If browseSegue has no callbacks at call time,
     * the current-map collector is not started.
     */
    fun initObservations() {
        // Each change of the open map points the CurrentMapDataSource at it, or at null when it is
        // not an OfflineItem. After the first load that source is reloaded. Row selection is
        // updated either way.
        browseSegue.callbacks?.statusLiveData?.asFlow()?.onEach { currentMap ->
            val dataSource = dataSources.filterIsInstance<CurrentMapDataSource>().firstOrNull()
            if (dataSource != null) {
                dataSource.item = currentMap as? OfflineItem
                if (!isFirstLoad) {
                    loadItemsFor(listOf(dataSource))
                }
            }
            updateSelection()
        }?.launchIn(viewModelScope)
        sections.asFlow().onEach {
            updateSelection()
        }.launchIn(viewModelScope)
        // Every true value runs loadItems, so the first full load waits for FavoriteCache and
        // later ready signals reload everything.
        FavoriteCache.isLoaded.onEach { ready ->
            if (ready) {
                loadItems()
                isFirstLoad = false
            }
        }.launchIn(viewModelScope)
        // After the first load, each changed favorite reloads only the sources that match it.
        FavoriteCache.updates.asFlow().onEach { item ->
            if (!isFirstLoad) {
                reloadItem(item)
            }
        }.launchIn(viewModelScope)
        // The search string is set on Dispatchers.Default before sections are rebuilt. The
        // collector suspends meanwhile, so filter values are handled in order.
        filterText.asFlow().onEach { filter ->
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.Default, SetSearchStringCoroutine(this@BrowseViewModel, filter, null) as suspend CoroutineScope.() -> Any?)
            restartLoading()
        }.launchIn(viewModelScope)
        // Each new capability set restarts loading, even one equal to the previous set.
        filterStates.asFlow().onEach {
            restartLoading()
        }.launchIn(viewModelScope)
    }

    fun isCurrentMap(browseItem: BrowseItem<*>): Boolean {
        // Compares ids. With no open map, currentMapId is null.
        return browseItem.dataItem.itemId == currentMapId()
    }

    protected open fun isActiveMapItem(browseItem: BrowseItem<*>): Boolean {
        // Only web maps count as the active map here, which decides whether showItemMenu offers
        // reload. Subclasses may widen it.
        return isCurrentMap(browseItem) && browseItem is WebmapBrowseItem
    }

    /**
     * Clears hasLoaded, refreshes isConnected, loads the user's portal if there is a user, loads
     * every source, then sets hasLoaded. After that it starts FavoriteCache on Dispatchers.Default
     * and calls onLoadComplete. The portal load's result is not checked, so loading of the sources
     * goes ahead regardless.
     */
    protected open fun loadItems() {
        hasLoaded.value = false
        isConnected.postValue(DebugFlags.isEnabled(context))
        viewModelScope.launch {
            val user = SessionManager.currentUser()
            if (user != null) {
                user.portal.tryLoad()
            }
            loadItemsFor(dataSources)
            hasLoaded.value = true
            withContext(Dispatchers.Default) {
                FavoriteCache.start()
            }
            onLoadComplete()
        }
    }

    /**
     * Same steps as handleGps, storing the IPS device in the user's settings.
     */
    final override fun handleIps(device: SimulatedIpsDevice): HandlerResult {
        val user = SessionManager.userLiveData.value
        if (user != null) {
            val settings = user.userSettings
            settings.setSimulatedGpsEnabled(true)
            settings.setSimulatedDevice(device)
            return HandlerResult.CONTINUE
        }
        return HandlerResult.UNABLE_TO_HANDLE
    }

    /**
     * Downloadable rows act by state. Online or failed starts a download without the cellular
     * check, and downloading offers to stop it. Any other state gets a menu of details, favorite,
     * update or check, and remove. Side-loaded packages get details and remove. Other rows get
     * details plus, where they apply, favorite, add offline area and reload.
     */
    open fun showItemMenu(browseItem: BrowseItem<*>, view: View) {
        val application: Application = getApplication()
        if (browseItem is DownloadableBrowseItem<*>) {
            when (browseItem.dataItem.stateFlow.value) {
                DownloadState.ONLINE, DownloadState.FAILED -> startItemAction(browseItem, true)
                DownloadState.DOWNLOADING -> handleItemAction(browseItem)
                else -> {
                    val resources = application.resources
                    val actions = mutableListOf(
                        PopupMenuDefinition.Item2(resources.getString(R.string.view_details)) {
                            mutableDetailsItem.event = browseItem
                        }
                    )
                    val user = SessionManager.currentUser()
                    // Packages offer a favorite entry only when the user's login is required.
                    if (user != null && user.loginRequired && browseItem is MobileMapPackageBrowseItem) {
                        actions.add(getFavoriteAction(resources, browseItem.dataItem))
                    }
                    if (browseItem is UpdatableBrowseItem<*>) {
                        // Shows the download size when an update is available. Otherwise the entry
                        // triggers checkForUpdate in viewModelScope.
                        val updateAction = if (browseItem.getState().checkedState.value == UpdatableItem.UpdateStateValue.UPDATE_AVAILABLE) {
                            PopupMenuDefinition.Item2(
                                resources.getString(
                                    R.string.download_update,
                                    Formatter.formatFileSize(application, browseItem.getState().sizeBytes)
                                )
                            ) {
                                updateItem(browseItem)
                            }
                        } else {
                            PopupMenuDefinition.Item2(resources.getString(R.string.check_for_download)) {
                                viewModelScope.launch { browseItem.checkForUpdate() }
                            }
                        }
                        actions.add(updateAction)
                    }
                    actions.add(
                        PopupMenuDefinition.Item2(resources.getString(R.string.remove_download_title)) {
                            (browseItem as? BrowseItemBase<*>)?.let { removeItem(it) }
                        }
                    )
                    mutableMenu.event = PopupMenuDefinition(view, actions)
                }
            }
        } else if (browseItem is SideLoadedMapPackageBrowseItem) {
            val resources = application.resources
            val actions = listOf(
                PopupMenuDefinition.Item2(resources.getString(R.string.view_details)) {
                    mutableDetailsItem.event = browseItem
                },
                PopupMenuDefinition.Item2(resources.getString(R.string.remove_download_title)) {
                    removeItem(browseItem as BrowseItemBase<*>)
                }
            )
            mutableMenu.event = PopupMenuDefinition(view, actions)
        } else {
            val resources = application.resources
            val actions = mutableListOf(
                PopupMenuDefinition.Item2(resources.getString(R.string.view_details)) {
                    mutableDetailsItem.event = browseItem
                }
            )
            val user = SessionManager.currentUser()
            val canFavorite = user != null && user.loginRequired
            val item = browseItem.dataItem
            if (canFavorite) {
                actions.add(getFavoriteAction(resources, item))
            }
            val mapItem = item as? MapItem2
            if (mapItem != null) {
                val portalItem = mapItem.portalItem
                // A map is treated as offline-enabled when its type keywords contain "Offline" or
                // a lowercased tag contains "offline-ready". For example, the tag
                // "Offline-Ready-2" matches.
                val offlineEnabled = portalItem.typeKeywords.contains("Offline") ||
                    portalItem.tags.any { it.lowercase().contains("offline-ready", false) }
                if (offlineEnabled) {
                    actions.add(
                        PopupMenuDefinition.Item2(resources.getString(R.string.add_offline_area_action)) {
                            viewModelScope.launch(Dispatchers.Default) {
                                mutableActionEvents.postValue(Event(AddOfflineAreaRequest(browseItem, mapItem)))
                            }
                        }
                    )
                }
            }
            // Reload opens the map again with reload true, unless ensureConnected reports no
            // connection.
            if (isActiveMapItem(browseItem)) {
                actions.add(
                    PopupMenuDefinition.Item2(resources.getString(R.string.reload_map)) {
                        if (!ensureConnected(R.string.reload_error_title)) {
                            toggleItem(browseItem.dataItem, true)
                        }
                    }
                )
            }
            mutableMenu.event = PopupMenuDefinition(view, actions)
        }
    }

    /**
     * Restarts FavoriteCache and reloads. Unlike onSwipeRefresh, it keeps the cached rows and
     * their observers.
     */
    fun onNoConnectionRefresh() {
        viewModelScope.launch {
            FavoriteCache.start()
            loadItems()
        }
    }

    /**
     * Drops all cached rows and cancels their scope, so the rows built next are new and wired
     * again. It then restarts FavoriteCache and reloads.
     */
    fun onSwipeRefresh() {
        viewModelScope.launch(Dispatchers.Default) {
            itemCache.clear()
            itemScope.cancel()
            // The new scope is again a child of viewModelScope's Job, like the one built at
            // construction.
            itemScope = CoroutineScope(viewModelScope.coroutineContext + Job(viewModelScope.coroutineContext[Job]))
            FavoriteCache.start()
            loadItems()
            // Posted with postValue because this coroutine runs on Dispatchers.Default.
            isConnected.postValue(DebugFlags.isEnabled(context))
        }
    }

    /**
     * Without a connection it starts a refresh but still goes on. A map with no offline area, by
     * its own flag and by FavoriteCache, opens directly. Otherwise the item is sent out as an
     * openItem event.
     */
    open fun onWebmapSelected(browseItem: WebmapBrowseItem) {
        if (!DebugFlags.isEnabled(context) || !DebugFlags.networkConnected.value) {
            onNoConnectionRefresh()
        }
        val item = browseItem.dataItem
        if (browseItem.dataItem.hasOfflineArea.value != true) {
            if (!FavoriteCache.hasOfflineAreas(item)) {
                toggleItem(item, false)
                return
            }
        }
        mutableOpenItem.event = item
    }

    /**
     * This returns true only when the item was found and an open request was sent. A failure
     * caused by embedded JSON is reported as an unshared map; any other failure goes to onFailure
     * (an app link's caller shows it as the map it could not open).
     */
    suspend fun openItemById(itemId: String, onFailure: ((PortalError) -> Unit)? = null): Boolean {
        // The lookup runs on Dispatchers.Default, and the result is handled back in the caller's
        // context.
        val result = withContext(Dispatchers.Default) {
            itemForItemId(itemId, this@BrowseViewModel, false)
        }
        return when (result) {
            is Result.Success -> {
                val item = result.value
                if (item != null) {
                    // A successful lookup that finds no item opens nothing and returns false.
                    toggleItem(item, false)
                }
                item != null
            }
            is Result.Failure -> {
                val error = result.exception
                // Embedded-JSON errors are matched either directly or wrapped in
                // PortalError.ExceptionError. The dialog message is the wrapped exception's
                // message, which is empty when the error was not wrapped.
                if (error is JsonEmbeddedException || (error as? PortalError.ExceptionError)?.exception is JsonEmbeddedException) {
                    mutableDialog.event = DialogRequest(
                        context.resources.getString(R.string.unshared_map_title),
                        (result.exception as? PortalError.ExceptionError)?.exception?.localizedMessage ?: ""
                    ) {
                        onSwipeRefresh()
                    }
                } else {
                    // Errors that are not a PortalError are wrapped, so onFailure always receives
                    // a PortalError.
                    onFailure?.invoke(error as? PortalError ?: PortalError.ExceptionError(error))
                }
                false
            }
        }
    }

    open fun toggleItem(dataItem: OfflineItem, reload: Boolean) {
        // reload is carried in the request unchanged. Subclasses can override toggleItem to change
        // how items open.
        mutableItemSelect.event = OpenItemRequest(dataItem, reload)
    }

    open suspend fun reloadItem(item: OfflineItem) {
        // Reloads only the sources whose matchesItem accepts the item, one after another on
        // Dispatchers.Default.
        loadItemsFor(dataSources.filter { it.matchesItem(item) })
    }

    /**
     * True for the open map itself, or for a map whose FavoriteCache children include the open
     * map's id, and false when no map is open. For example, with an area of map A open, A's row is
     * selected.
     */
    open fun isRelatedToCurrentMap(browseItem: BrowseItem<*>): Boolean {
        val currentMapId = currentMapId() ?: return false
        val item = browseItem.dataItem
        if (item.itemId == currentMapId) {
            return true
        }
        val mapItem = item as? MapItem2 ?: return false
        return FavoriteCache.childrenOf(mapItem).any { it.itemId == currentMapId }
    }

    /**
     * Asks first, using area wording for preplanned and on-demand areas. On confirm, the row's
     * loadItems runs in viewModelScope. Cancel does nothing.
     */
    fun removeItem(browseItem: BrowseItemBase<*>) {
        val title = if (browseItem is PreplannedMapAreaBrowseItem || browseItem is OnDemandMapAreaBrowseItem) {
            resources.getString(R.string.remove_area_question)
        } else {
            resources.getString(R.string.remove_download_question)
        }
        // A null title is inserted as an empty string.
        val message = resources.getString(R.string.remove_message, browseItem.getTitle().value.orEmpty())
        mutableConfirmDialog.event = AlertDialogData(
            title,
            message,
            resources.getString(R.string.remove_button),
            resources.getString(R.string.cancel_button)
        ) { type ->
            if (type == ButtonType.Positive) {
                viewModelScope.launch {
                    browseItem.loadItems()
                }
            }
        }
    }

    /** Selects [dataItem] as the map to open; [modal] tells whether open dialogs are dismissed. */
    open fun selectDataItem(dataItem: OfflineItem, modal: Boolean) {
        // Opens the item without reload.
        toggleItem(dataItem, false)
    }

    /** The mediators' updates, under the names the Java observers of this model call. */
    companion object {
        @JvmStatic
        fun computeEmptyMessage(viewModel: BrowseViewModel, application: Application): String = viewModel.buildEmptyMessage(application)

        @JvmStatic
        fun computeEmptyTitle(viewModel: BrowseViewModel, application: Application): String = viewModel.buildEmptyTitle(application)

        @JvmStatic
        fun getNoConnectionMessage(viewModel: BrowseViewModel): String = viewModel.buildOfflineMessage()

        @JvmStatic
        @JvmName("access\$getNoConnectionMessage")
        fun noConnectionMessageOf(viewModel: BrowseViewModel): String = viewModel.buildOfflineMessage()

        /** The empty-state mediator's value from its sources (idle, sections, loaded). */
        @JvmStatic
        fun combineSourceStates(mediator: MediatorLiveData<Boolean>, viewModel: BrowseViewModel): Boolean = viewModel.computeEmptyVisible(mediator)

        @JvmStatic
        fun updateMediator(mediator: MediatorLiveData<Boolean>, viewModel: BrowseViewModel) {
            // Sets the mediator from its own previous value, in the same way its sources update
            // it.
            mediator.value = viewModel.computeEmptyVisible(mediator)
        }

        @JvmStatic
        @JvmName("access\$updateFilterStates")
        fun updateFilterStatesOf(mediator: MediatorLiveData<Set<OfflineItem.Capability>>, viewModel: BrowseViewModel) {
            viewModel.updateFilterStates(mediator)
        }
    }

    /** A row picked for removal: the user confirms, then it is removed from the device. */
    fun onItemSelected(browseItem: MapAreaBrowseItem<*>) {
        removeItem(browseItem)
    }

    /** A row that is downloading is opened as its running work: the user may stop it. */
    fun openItem(browseItem: MapAreaBrowseItem<*>) {
        handleItemAction(browseItem)
    }

    /** Opens the update of a downloaded copy that has one (its size is shown in the menu). */
    open fun openMapItem(source: MapItemSource<*>) {
        confirmUpdateItem(source)
    }

    /** The user agreed to update the item: its update starts (the open map is closed first). */
    fun confirmUpdateItem(item: UpdatableBrowseItem<*>) {
        updateItem(item)
    }

    /**
     * Opens [item] as the map: the portal of a web map is checked first (which sets whether it
     * is reachable), then the open request goes out. No item opens nothing.
     */
    suspend fun openMap(item: OfflineItem?) {
        if (item == null) return
        (item as? MapItem2)?.portalItem?.let { checkPortalConnection(it) }
        toggleItem(item, false)
    }

    fun updateItem(updatableBrowseItem: UpdatableBrowseItem<*>) {
        // A value that is not a BrowseItem counts as not being the open map.
        val browseItem = updatableBrowseItem as? BrowseItem<*>
        // Updating the open map needs confirmation: OK closes the map and then downloads the
        // update in viewModelScope. Any other item updates in the user's scope without a prompt,
        // and with no user nothing happens.
        if (browseItem?.let { isCurrentMap(it) } ?: false) {
            mutableConfirmDialog.event = AlertDialogData(
                resources.getString(R.string.close_current_map_title),
                resources.getString(R.string.close_map_to_update_message),
                resources.getString(R.string.ok),
                resources.getString(R.string.cancel_button)
            ) { type ->
                if (type == ButtonType.Positive) {
                    browseSegue.callbacks?.close()
                    viewModelScope.launch {
                        updatableBrowseItem.downloadUpdate()
                    }
                }
            }
        } else {
            SessionManager.currentUser()?.scope?.launch {
                updatableBrowseItem.downloadUpdate()
            }
        }
    }

    /**
     * Plain section data of a title, its raw items and a paging flag. Being a data class, equality
     * compares all three fields.
     */
    data class SectionInfo(
        val title: String,
        val items: List<OfflineItem>,
        val isPagedOnDemand: Boolean,
    )
}
