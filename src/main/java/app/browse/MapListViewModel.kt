/*
 * Backs the map list screen: it builds the list's sections from the signed-in user, opens maps
 * named by links, and imports markup shared through a URI after asking for a name. A link goes
 * from resolve to startMapOpening, which looks the item up in FavoriteCache, then to openItem,
 * which either opens it, prompts for an offline copy or downloads it first, and finally to
 * finishMapOpening on the main thread. One CompletableDeferred is passed along that chain, and
 * resolve suspends until some step completes it. The pendingUrl field is shared state: loadItems
 * consumes it, and while it is set, canHandle refuses URIs and resolve treats it as the current
 * map.
 */
package app.browse

import android.app.Application
import android.content.res.Resources
import android.net.Uri
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.esri.arcgisruntime.portal.PortalGroup
import com.esri.fieldmaps.beta.R
import app.browse.datasources.CurrentMapDataSource
import app.browse.datasources.FavoritesDataSource
import app.browse.datasources.LoadingDataSource
import app.browse.datasources.MyMapsSource
import app.browse.datasources.OnDeviceMapsDataSource
import app.browse.datasources.SearchResultsDataSource
import app.browse.datasources.MyTracksProvider
import app.browse2.BrowseItem
import app.browse2.WebmapBrowseItem
import app.dialog.DialogRequest
import app.dialog.host.postEvent
import app.dialog.host.observeEventIn
import androidx.lifecycle.MutableLiveData
import app.items.BaseItem
import app.items.DownloadableItem
import app.items.MapItem2
import app.items.SyncableItem
import app.items.OfflineItem
import app.items.ServiceItem
import app.items.TracksItem
import app.map.support.HandlerResult
import app.map.support.MapSession
import app.map.support.MapSupport
import app.map.support.PortalResolver
import app.map.support.PortalView
import app.map.support.UriHandler
import app.offline.FavoriteCache
import app.portal.GroupSectionItem
import app.portal.GroupsDataSource
import app.session2.SessionManager
import app.settings.preferOfflineMaps
import app.utils.MapUtils.isArcGisOnline
import solvadex.DebugFlags
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The section list is built by items before the base class exists, so it reflects whichever user
 * is signed in at construction.
 */
class MapListViewModel(application: Application, browseSegue: PickerViewModel, pendingUrl: String?) : BrowseViewModel(application, items(application), application.resources.getString(R.string.maps_title), browseSegue), PortalResolver, UriHandler {
    /**
     * Link waiting to be opened; cleared by loadItems before it is opened so canHandle starts
     * accepting URIs again.
     */
    @JvmField
    var pendingUrl: String? = pendingUrl

    /** Items to open, such as the map a link names once the list is shown. */
    @JvmField
    val openItemEvents = MutableLiveData<app.dialog.host.Event<OfflineItem>>()

    /** Opens a downloaded item (a preplanned area or package) as the map. */
    fun openDownloadable(item: DownloadableItem) {
        toggleItem(item, false)
    }

    init {
        // Events are observed in viewModelScope, so observation ends when the view model is
        // cleared.
        openItemEvents.observeEventIn(viewModelScope) { item -> toggleItem(item, false) }
        // Each refresh of the signed-in user rechecks tracking access; with no user at
        // construction nothing is observed.
        SessionManager.currentUser()?.refreshChannel?.onEach { segueSync(browseSegue) }?.launchIn(viewModelScope)
        initObservations()
    }

    /**
     * Closes the picker when it shows a TracksItem and the refreshed user has lost tracking
     * access; it returns silently if there is no user or no status value.
     */
    private fun segueSync(browseSegue: PickerViewModel) {
        val user = SessionManager.currentUser() ?: return
        val item = browseSegue.callbacks?.statusLiveData?.value ?: return
        if (!user.hasTrackingAccess() && item is TracksItem) browseSegue.callbacks?.close()
    }

    override fun isActiveMapItem(browseItem: BrowseItem<*>): Boolean {
        // A web map counts as active only while its offlineStatus is exactly false, so a null or
        // true status is never marked active.
        return when (browseItem) {
            is WebmapBrowseItem -> return super.isActiveMapItem(browseItem) && browseItem.offlineStatus.value == false
            else -> super.isActiveMapItem(browseItem)
        }
    }

    override fun loadItems() {
        // A map URL already pending in MapSupport takes precedence: this model's own link is
        // dropped and the list loads at once.
        if (MapSupport.pendingMapUrl != null) {
            pendingUrl = null
            super.loadItems()
            return
        }
        // The list loads only after openItemById returns, so the linked item is tried before the
        // sections fill.
        viewModelScope.launch {
            val url = pendingUrl
            if (url != null) {
                pendingUrl = null
                openItemById(url)
            }
            super.loadItems()
        }
    }

    override suspend fun handleUri(uri: Uri): HandlerResult {
        // A null display name returns CONTINUE, leaving the URI to other handlers, before any
        // dialog is shown.
        val markupText = browseSegue.callbacks?.readDisplayName(uri) ?: return HandlerResult.CONTINUE
        val deferred = CompletableDeferred<String>()
        val title = appResources.getString(R.string.import_markup_title)
        val message = appResources.getString(R.string.import_markup_message)
        val positive = appResources.getString(R.string.import_markup_positive_button_title)
        val placeholder = appResources.getString(R.string.import_markup_hint)
        mutableDialog.postEvent(DialogRequest(title, message, positive, markupText, placeholder) { text ->
            deferred.complete(text)
        })
        // The callbacks are read again here, so a picker gone by this point yields
        // UNABLE_TO_HANDLE, and a resolveType result that is not a HandlerResult does too.
        val handler = browseSegue.callbacks ?: return HandlerResult.UNABLE_TO_HANDLE
        // Waits for the text entered in the dialog before handing the markup over
        return handler.resolveType(getApplication<Application>().contentResolver, appResources, deferred.await(), uri) as? HandlerResult
            ?: HandlerResult.UNABLE_TO_HANDLE
    }

    val appResources: Resources
        get() = getApplication<Application>().resources

    override suspend fun resolve(url: String?, portalView: PortalView): HandlerResult {
        // A link still pending stands in for the current map when nothing is open yet.
        val currentMapItem = currentMapId() ?: pendingUrl
        if (url == null) {
            // With no URL, CONTINUE keeps an open or pending map; with neither, the request is
            // cancelled.
            return if (currentMapItem != null) HandlerResult.CONTINUE else HandlerResult.CANCEL
        }
        val deferred = CompletableDeferred<HandlerResult>()
        // Example: with map A current, a link to A (or to the parent of A's offline copy) opens in
        // place from the map list, but returns CONTINUE without opening anywhere else; a link to B
        // clears the last opened map and opens after navigating back to the list.
        if (currentMapItem != null) {
            // The requested map is the current one or the parent of the current offline copy
            val confirmOpen = url == currentMapItem || (FavoriteCache.getItem(currentMapItem) as? SyncableItem)?.parentItem?.itemId == url
            if (confirmOpen) {
                if (!portalView.isCurrentDestination(R.id.mapListFragment)) return HandlerResult.CONTINUE
                startMapOpening(url, portalView, deferred, disabled = false)
            } else {
                MapSession.lastOpenedMap = null
                startMapOpening(url, portalView, deferred, disabled = true)
            }
        } else {
            startMapOpening(url, portalView, deferred, disabled = !portalView.isCurrentDestination(R.id.mapListFragment))
        }
        return deferred.await()
    }

    override fun canHandle(uri: Uri) = pendingUrl == null

    /**
     * Completes the deferred exactly once along each path: CONTINUE when the map opens, CANCEL
     * when it cannot be opened or downloaded, UNABLE_TO_HANDLE when the user is prompted or the
     * download flow errors.
     */
    suspend fun openItem(portalView: PortalView, item: OfflineItem, deferred: CompletableDeferred<HandlerResult>, disabled: Boolean) {
        if (item is MapItem2) {
            FavoriteCache.start()
            if (DebugFlags.isEnabled(context) && preferOfflineMaps) {
                if (!FavoriteCache.hasOfflineCopy(item) && !item.hasOfflineArea.value) {
                    finishMapOpening(item, portalView, deferred, disabled)
                    return
                }
            }
            // A map with neither an offline copy nor an offline area opens online directly.
            if (!FavoriteCache.hasOfflineCopy(item) && !item.hasOfflineArea.value) {
                finishMapOpening(item, portalView, deferred, disabled)
                return
            }
            withContext(Dispatchers.Main) { portalView.promptOfflineMap(this@MapListViewModel, item, disabled) }
            // The offline prompt takes over from here, so the caller stops handling the link.
            deferred.complete(HandlerResult.UNABLE_TO_HANDLE)
            return
        }
        // A downloadable item is openable only once fully downloaded; a ServiceItem is always
        // openable.
        val openable = if (item is DownloadableItem) {
            item.stateFlow.value == DownloadableItem.DownloadState.DOWNLOADED
        } else {
            item is MapItem2 || item is ServiceItem
        }
        if (openable) {
            finishMapOpening(item, portalView, deferred, disabled)
            return
        }
        if (item is DownloadableItem) {
            // When cellular download is not allowed, the opening is cancelled before any download
            // starts.
            if (!checkCellularAllowed()) {
                deferred.complete(HandlerResult.CANCEL)
                return
            }
            withContext(Dispatchers.Main) { downloadItem(item) }
            // Set once the state flow shows the download running
            var started = false
            // Opens the map once its download has finished
            var opened = false
            // Example: states ONLINE, DOWNLOADING, DOWNLOADED open the map once; ONLINE,
            // DOWNLOADING, FAILED cancel; the first ONLINE is ignored because started is still
            // false.
            val job = item.stateFlow.asFlow()
                .onEach { state ->
                    if (state == DownloadableItem.DownloadState.DOWNLOADED && !opened) {
                        opened = true
                        finishMapOpening(item, portalView, deferred, false)
                    }
                    // A download that fails or is stopped once started cancels the opening.
                    if (started && (state == DownloadableItem.DownloadState.FAILED || state == DownloadableItem.DownloadState.ONLINE)) deferred.complete(HandlerResult.CANCEL)
                    started = started || state == DownloadableItem.DownloadState.DOWNLOADING
                }
                .catch { deferred.complete(HandlerResult.UNABLE_TO_HANDLE) }
                .launchIn(viewModelScope)
            // Waits for whichever emission completes the deferred first; later complete calls have
            // no effect, and the collection job is then cancelled.
            deferred.await()
            job.cancel()
            return
        }
        // Any other item type cannot be opened from a link.
        deferred.complete(HandlerResult.CANCEL)
    }

    /**
     * Runs on the main thread; when disabled, the deferred completes only when navigateToMapList
     * invokes the callback.
     */
    suspend fun finishMapOpening(item: OfflineItem, portalView: PortalView, deferred: CompletableDeferred<HandlerResult>, disabled: Boolean) = withContext(Dispatchers.Main) {
        val open = {
            toggleItem(item, false)
            deferred.complete(HandlerResult.CONTINUE)
        }
        // Outside the map list the map is opened after navigating back to it
        if (disabled) {
            portalView.navigateToMapList { open() }
        } else {
            open()
        }
    }

    suspend fun startMapOpening(url: String, portalView: PortalView, deferred: CompletableDeferred<HandlerResult>, disabled: Boolean) {
        // The cache lookup runs off the main thread; an unknown URL yields UNABLE_TO_HANDLE.
        withContext(Dispatchers.Default) {
            val item = FavoriteCache.getItem(url)
            if (item != null) {
                openItem(portalView, item, deferred, disabled)
            } else {
                deferred.complete(HandlerResult.UNABLE_TO_HANDLE)
            }
        }
    }

    companion object {
        /**
         * Sections in display order: current map and on-device maps, then portal sections that
         * depend on loginRequired and the portal URL, then two search result sections; with no
         * user only the current map section is added.
         */
        private fun items(application: Application) = mutableListOf<LoadingDataSource>().also { items ->
            SessionManager.currentUser()?.let { user ->
                val trackingContent = application.getString(R.string.my_tracks_item_title)
                // A single MyTracksProvider is shared by the current-map and on-device sections.
                val context = MyTracksProvider(user, trackingContent)
                items += CurrentMapDataSource(application.resources.getString(R.string.current_title), context)
                items += OnDeviceMapsDataSource(application.resources.getString(R.string.on_device_title), user, context)
                if (!user.loginRequired) {
                    if (user.portalUrl.isArcGisOnline()) {
                        // On ArcGIS Online a single group, given by a fixed group ID, replaces the
                        // general groups section.
                        items += GroupSectionItem(PortalGroup(user.portal, "86da834954694caabdd3be6eaaef88b4"), application.applicationContext.getString(R.string.sample_maps_title))
                    } else {
                        items += GroupsDataSource(application.resources.getString(R.string.groups_title), application.resources.getString(R.string.groups_results_title))
                    }
                } else {
                    items += FavoritesDataSource(application.resources.getString(R.string.favorites_title))
                    items += MyMapsSource(application.resources.getString(R.string.my_maps_title))
                    items += GroupsDataSource(application.resources.getString(R.string.groups_title), application.resources.getString(R.string.groups_results_title))
                }
                // The two search sections share a title and differ only in the boolean flag.
                items += SearchResultsDataSource(application.resources.getString(R.string.search_results_title), true)
                items += SearchResultsDataSource(application.resources.getString(R.string.search_results_title), false)
            } ?: run {
                val title = application.resources.getString(R.string.current_title)
                items += CurrentMapDataSource(title, null)
            }
        }
    }
}
