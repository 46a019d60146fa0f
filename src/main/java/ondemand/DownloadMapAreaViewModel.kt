package ondemand

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.browse.DownloadBasemapArgs
import app.dialog.host.Event
import app.dialog.host.Result
import app.dialog.host.postEvent
import downloads.DownloadHistory
import app.items.LocalItem
import app.items.OfflineItem
import app.map.MapViewModel
import app.session2.SessionManager
import app.viewmodel.LevelOfDetail2
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.layers.Layer
import com.esri.arcgisruntime.mapping.Viewpoint
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.arcgisruntime.mapping.view.MapView
import kotlinx.coroutines.launch

/**
 * The "add offline area" screen (DownloadMapAreaFragment): the map the user frames the area on, the
 * area's name and level of detail, and the events that drive the screen's dialogs and sheets.
 */
class DownloadMapAreaViewModel(application: Application) : MapViewModel(application) {

    val context: Context
        get() = getApplication<Application>().applicationContext

    /** The name the new area gets; the screen suggests one. */
    val mapAreaName = MutableLiveData("")

    /** The viewpoint the map view shows; [updateDisplayViewpoint] sets it. */
    val displayViewpoint = MutableLiveData<Viewpoint>()

    /** A viewpoint waiting to be shown once the view's insets are known; null shows the current one. */
    var pendingViewpoint: Viewpoint? = null

    /** Level-of-detail choice: the levels offered, the chosen one and the chosen range. */
    var levelsOfDetail: List<LevelOfDetail2>? = null
    val selectedLevelOfDetail = MutableLiveData<LevelOfDetail2>()
    var selectedLevels: List<LevelOfDetail2>? = null

    /** Layers the user left out of the area in the layers dialog (null: none). */
    var canceledSelectedLocalLayers: List<Layer>? = null

    /** The branch version the area's layers reference, and the basemap's referenced replicas. */
    val liveReferenceVersionData = MutableLiveData<String?>(null)
    val basemapReferencedReplicas: List<String> = emptyList()

    /** Points matched to the map for the location display (drawn by [displayMapMatchedPoints]). */
    val mapMatchedPointsLoader = MutableLiveData<List<Point>>(emptyList())

    val closeBottomSheet = MutableLiveData<Event<Unit>>()
    val mapInitializationFailedEvent = MutableLiveData<Event<String>>()
    val zoomToMapEvent = MutableLiveData<Event<Unit>>()
    val showLayersDialog = MutableLiveData<Event<Unit>>()
    val cancelLayersDialog = MutableLiveData<Event<Unit>>()
    val toCrashDialog = MutableLiveData<Event<Unit>>()
    val crashEvent = MutableLiveData<Event<Unit>>()
    val layerInitializationFailedEvent = MutableLiveData<Event<Int>>()
    val basemapDownloadFailure = MutableLiveData<Event<LocalItem>>()
    val basemapDownloadOptions = MutableLiveData<Event<DownloadBasemapArgs>>()

    /** The location display's auto-pan mode (the map view model's own live data). */
    @JvmField
    val autoPanMode = autoPanModeLiveData

    private var item: OfflineItem? = null
    private var packageId: String? = null
    private var recordId: String? = null
    private var pendingArea: LocalItem? = null

    /** The package and record picked for the area (the picker's result). */
    fun setPackageId(id: String) {
        packageId = id
    }

    fun setRecordId(id: String) {
        recordId = id
    }

    /** Loads the item's map again, e.g. after a new package or record was picked. */
    fun onRefresh() {
        reloadMap()
    }

    /**
     * Shows [offlineItem]'s map in [mapView] so the user can frame the area to download; a map that
     * fails to load is reported through [mapInitializationFailedEvent].
     */
    fun updateMapAreaDownload(mapView: MapView, offlineItem: OfflineItem, viewpoint: Viewpoint?, reload: Boolean, area: LocalItem?) {
        mapView2 = mapView
        item = offlineItem
        pendingViewpoint = viewpoint ?: pendingViewpoint
        pendingArea = area
        if (reload || mapLiveData.value == null) reloadMap()
    }

    fun reloadMap() {
        val offlineItem = item ?: return
        viewModelScope.launch {
            val result = loadMap(offlineItem)
            if (result is Result.Failure) {
                mapInitializationFailedEvent.postEvent(result.exception.message.orEmpty())
            } else {
                updateDisplayViewpoint()
            }
        }
    }

    /** Shows the pending viewpoint, or keeps what the view shows now. */
    fun updateDisplayViewpoint() {
        val viewpoint = pendingViewpoint ?: mapView2?.getCurrentViewpoint(Viewpoint.Type.CENTER_AND_SCALE) ?: return
        displayViewpoint.value = viewpoint
    }

    /** The user allowed the download over cellular data: the pending area is downloaded now. */
    fun downloadOnCellular() {
        val area = pendingArea ?: return
        viewModelScope.launch { download(area) }
    }

    /** Downloads the area through the signed-in user's session. */
    suspend fun download(area: LocalItem) {
        DownloadHistory.recordAttempt(area.parentItem.itemId)
        SessionManager.currentUser()?.session?.download(getApplication(), area, null)
    }

    /** Draws [points] on [mapView]'s temporary overlay, replacing the previous ones. */
    fun displayMapMatchedPoints(mapView: MapView, points: List<Point>) {
        val graphics = temporaryGraphicsOverlay.graphics
        graphics.clear()
        points.forEach { graphics.add(Graphic(it)) }
        if (!mapView.graphicsOverlays.contains(temporaryGraphicsOverlay)) {
            mapView.graphicsOverlays.add(temporaryGraphicsOverlay)
        }
    }
}
