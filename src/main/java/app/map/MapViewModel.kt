package app.map

import android.app.Application
import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dialog.AlertDialogData
import app.dialog.host.Event
import app.dialog.host.Result
import app.dialog.host.postEvent
import app.identify.ContentType
import app.identify.Identifiable
import app.identify.IdentifiableLayer
import app.items.OfflineItem
import app.session2.SessionManager
import app.settings2.AppSettings2
import app.valtarix.LocationSharingMode
import app.valtarix.RaldetorManager
import com.esri.account.settings.MapState
import com.esri.arcgisruntime.geometry.Envelope
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.geometry.SpatialReference
import com.esri.arcgisruntime.geotriggers.Geotrigger
import com.esri.arcgisruntime.geotriggers.GeotriggersInfo
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.layers.Layer
import com.esri.arcgisruntime.loadable.Loadable
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.fieldmaps.beta.R
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.arcgisruntime.mapping.Basemap
import com.esri.arcgisruntime.mapping.GeoElement
import com.esri.arcgisruntime.mapping.Viewpoint
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay
import com.esri.arcgisruntime.mapping.view.LayerViewStateChangedListener
import com.esri.arcgisruntime.mapping.view.LocationDisplay
import com.esri.arcgisruntime.mapping.view.MapView
import com.esri.arcgisruntime.mapping.view.NavigationChangedListener
import com.esri.arcgisruntime.mapping.MobileMapPackage
import com.esri.arcgisruntime.tasks.geocode.LocatorTask
import com.esri.offline.MapSettings
import java.lang.ref.WeakReference
import java.util.Calendar
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import solvadex.await
import solvadex.load

/**
 * Holds one map shown in a map view: loads it from an item (portal web map, mobile map package or
 * the tracks map), publishes the map, its state and its load errors, and owns the graphics
 * overlays and listeners that the map view is given when it attaches.
 */
open class MapViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * A found map with what came with it: the map settings of the item, the mobile map package it
     * came from, its locator and whether an expired package may still be opened.
     */
    class MapInfo(
        val map: ArcGISMap,
        val mappx: MobileMapPackage? = null,
        val mapSettings: MapSettings? = null,
        val locatorTask: LocatorTask? = null,
        val allowExpired: Boolean = false,
    ) {
        val settings: MapSettings? get() = mapSettings
        val geoModel: ArcGISMap get() = map
        var mapState: MapState? = null
        var viewpoint: Viewpoint? = null
    }

    companion object {
        /** The geotrigger (raldetor) state shared by every map of the session: the signed-in user's manager. */
        @JvmStatic
        val raldetorState: RaldetorManager? get() = SessionManager.currentUser()?.locationManager

        /** The live flag is true while the map has loaded and tracking is on. */
        @JvmStatic
        fun updateLiveFlag(mediator: MediatorLiveData<Boolean>, viewModel: MapViewModel) {
            mediator.value = viewModel.mapLiveData.value != null && viewModel.trackingEnabledLiveData.value == true
        }

        /** The location icon state follows the auto-pan mode of the location display. */
        @JvmStatic
        fun locationStateOf(viewModel: MapViewModel): LocationDisplay.AutoPanMode? = viewModel.autoPanModeLiveData.value

        /**
         * The geotriggers of a map's geotriggers info; none when the map has no info or it fails
         * to load.
         */
        @JvmStatic
        suspend fun loadGeotriggers(viewModel: MapViewModel, info: GeotriggersInfo?): List<Geotrigger> {
            if (info == null) return emptyList()
            return try {
                (info as? Loadable)?.load()
                info.geotriggers.orEmpty()
            } catch (e: Exception) {
                viewModel.errorEventLiveData.postEvent(e)
                emptyList()
            }
        }

        /** Suspends until the manager's monitors have started or failed. */
        @JvmStatic
        @JvmName("access\$waitUntilStarted")
        suspend fun waitUntilStarted(viewModel: MapViewModel, manager: RaldetorManager) {
            suspendCancellableCoroutine<Unit?> { continuation ->
                val job = viewModel.viewModelScope.launch { manager.waitUntilStarted(continuation) }
                continuation.invokeOnCancellation { job.cancel() }
            }
        }
    }

    @JvmField val dispatcher: CoroutineDispatcher = Dispatchers.Default
    /** The signed-in user's settings. */
    val settingsRepository: AppSettings2 get() = requireNotNull(SessionManager.currentUser()).userSettings

    @JvmField val mapLiveData = MutableLiveData<ArcGISMap?>(null)
    @JvmField val mapInfoLiveData = MutableLiveData<MapState?>(null)
    @JvmField val mapNameLiveData = MutableLiveData<String?>(null)
    @JvmField val loadingLive = MutableLiveData(false)
    @JvmField val loadStateLive = MutableLiveData<MapLoadError?>(null)
    /** True when the loaded map has layers that failed to load. */
    @JvmField val mapLoadFailed = MutableLiveData(false)
    @JvmField val loadedFlag = MutableLiveData(false)
    @JvmField val busy = MutableLiveData(false)
    @JvmField val trackingStateLive = MutableLiveData<Event<TrackingState2>>()
    @JvmField val trackingEnabledLiveData = MutableLiveData<Boolean?>(null)
    @JvmField val mapFixedLiveData = MutableLiveData(false)
    @JvmField val autoPanModeLiveData = MutableLiveData(LocationDisplay.AutoPanMode.OFF)
    @JvmField val errorEventLiveData = MutableLiveData<Event<Exception>>()
    @JvmField val alertLiveData = MutableLiveData<Event<AlertDialogData>>()
    @JvmField val outsideExtentLiveData = MutableLiveData<Event<Unit>>()
    @JvmField val zoomArgsLiveData = MutableLiveData<Event<ZoomEventArgs>>()
    @JvmField val basemapUpdates = MutableStateFlow<Basemap?>(null)
    /** The basemap put on the map (see [basemapUpdates]), for the basemap picker's check mark. */
    fun getBasemapLiveData(): LiveData<Basemap?> = basemapUpdates.asLiveData()
    /** True while the measure tool is shown over the map. */
    @JvmField val measureActive = MutableLiveData(false)
    /** The utility network of the loaded map, when it has one. */
    @JvmField val soldaNia = MutableLiveData<app.soldania.SoldaNiaController?>(null)
    /** The filter of a layer the layer list shows (set by the map screen), or null where it has none. */
    @JvmField var layerFilterProvider: ((com.esri.arcgisruntime.layers.LayerContent) -> app.layers.LayerFilter?)? = null
    /** The loaded map (the same live data as [mapLiveData]). */
    val map: MutableLiveData<ArcGISMap?> get() = mapLiveData

    @JvmField var locatorTask: LocatorTask? = null
    /** Where the map opens: its saved or initial viewpoint (the default bookmark). */
    @JvmField var defaultViewpoint: Viewpoint? = null
    @JvmField var locationSharingMode: LocationSharingMode = LocationSharingMode.None
    @JvmField var trackingAction: Result<Unit, MapLoadError>? = null
    @JvmField var pendingLoad: Job? = null
    @JvmField var identifyJob: Job? = null
    @JvmField var thumbnail: ByteArray? = null
    @JvmField var mapSummary: Any? = null
    @JvmField var onSourceRemoved: (() -> Unit)? = null
    @JvmField var mapId: String? = null
    private var mapItem: OfflineItem? = null

    /** The map view, held weakly so a destroyed fragment's view is not kept alive. */
    var mapViewReference: WeakReference<MapView>? = null
    var locationVisible: Boolean? = null

    /** Set by a map tool's sheet (line trace) once it observes the tool's events. */
    val initialized = MutableLiveData(false)

    /** Whether the user has scrolled the map (set by the map's identify touch listener). */
    var scrolled = false

    @JvmField val temporaryGraphicsOverlay = GraphicsOverlay()
    @JvmField val graphicsOverlay = GraphicsOverlay()
    /** Place search results and searched coordinates, drawn above the map's own graphics. */
    @JvmField val placeGraphicsOverlay = GraphicsOverlay()
    @JvmField val coordinateGraphicsOverlay = GraphicsOverlay()
    /** The pin of a measure found on a route (popup "Find measure"). */
    @JvmField val measureOverlay = GraphicsOverlay()
    /** The dropped pin (MainViewModel's pinOverlay). */
    @JvmField val pinGraphicsOverlay = GraphicsOverlay()
    /** True when a loaded editable layer of the map allows adding features. */
    @JvmField val canAddFeatures = MutableLiveData(false)
    /** Fired once for the first feature layer whose service supports updates. */
    @JvmField val featureLayerEvent = MutableLiveData<Event<Unit>>()
    /** Whether the layer state listener has reported its feature layer already. */
    @JvmField var layerRegistered = false
    /** True while the map view navigates (pans, zooms, rotates). */
    @JvmField val navigating = MutableStateFlow(false)

    /** The settings of the open map, as the layer state listener reads them. */
    class SettingsState {
        @JvmField var settings: com.esri.offline.MapSettings? = null
    }
    @JvmField val settingsState = SettingsState()
    @JvmField val graphicsOverlays: MutableList<GraphicsOverlay> = mutableListOf(graphicsOverlay, temporaryGraphicsOverlay, placeGraphicsOverlay, coordinateGraphicsOverlay, measureOverlay)

    /** The open map's own settings and the user's 95% confidence accuracy setting. */
    class MapSettingsHolder(@JvmField val mapSettings: MapSettings?, @JvmField val deviceState: StateFlow<Boolean>)

    var mapSettingsHolder: MapSettingsHolder = MapSettingsHolder(null, MutableStateFlow(false))

    /** The collection settings in force for this view model's map; the location data source reads them too. */
    val challengeInfo: AudioStorage by lazy { AudioStorage.of(null, settingsRepository) }

    /** False while the location display gets no location updates (set by the map screen). */
    @JvmField val locationUpdated = MediatorLiveData<Boolean>()

    /** Removes the graphics of the last place or coordinate search. */
    fun clearSearchGraphics() {
        placeGraphicsOverlay.graphics.clear()
        coordinateGraphicsOverlay.graphics.clear()
    }
    /** The map scale of the attached view, set when a view is first attached. */
    lateinit var mapScale: MapScaleLiveData
    @JvmField var touchListener: MapView.OnTouchListener? = null
    @JvmField val navigationListener = NavigationChangedListener { }
    /** The open web map's search settings (hint, suggestions, searchable layers), when it has them. */
    var searchConfiguration: com.esri.search.SearchConfiguration? = null

    /** The operational layers shown, updated whenever a layer's view state changes. */
    val visibleLayers = MutableStateFlow<List<Layer>>(emptyList())
    @JvmField val layerViewStateListener = LayerViewStateChangedListener {
        visibleLayers.value = mapLiveData.value?.operationalLayers?.filter { it.isVisible }.orEmpty()
    }

    /** Setting the view attaches the overlays and listeners (see [MapViewDelegate]). */
    var mapView2: MapView? by MapViewDelegate(this)

    /** The main map of the app (MainViewModel) rather than a map of a tool screen. */
    open val isPrimaryMap: Boolean get() = false

    fun getMapView(): MapView? = mapView2

    fun getApplicationContext(): Context = getApplication<Application>().applicationContext

    fun applicationResources(): Resources = getApplication<Application>().resources

    /** The title of a popup whose element gives none. */
    fun getDefaultTitle(): String = applicationResources().getString(R.string.geoElementTitle_existing_feature_default)

    fun getMapItem(): OfflineItem? = mapItem

    val visibleExtent: Envelope? get() = mapView2?.visibleArea?.extent

    /**
     * What a tap on the map identifies: each operational layer, topmost first, the graphics overlays
     * listed with the layers (the main map's favorites, found as favorites), then the place search results.
     */
    val overlayItems: List<Identifiable>
        get() = mapLiveData.value?.operationalLayers?.reversed()?.map { createLayerItem(it) }.orEmpty() +
            overlayLayers().filterIsInstance<overlays.GraphicsOverlayContent>()
                .map { app.markup.MarkupIdentifyProvider(it.overlay, it.title, ContentType.PopupKind, true) } +
            placesearch.PlaceSearchIdentifiable(placeGraphicsOverlay, applicationResources().getString(R.string.places_graphics_overlay_title))

    /** How a layer takes part in identify. */
    open fun createLayerItem(layer: Layer): Identifiable = IdentifiableLayer(layer, ContentType.ContentTypeLayer())

    /** The overlays listed with the layers (none here; the main map lists its own). */
    open fun overlayLayers(): List<Any> = emptyList()

    /**
     * Finds and loads the item's map. The map, its state and any load error are published through
     * [mapLiveData], [mapInfoLiveData] and [loadStateLive].
     */
    open suspend fun loadMap(item: OfflineItem?): Result<MapInfo, MapLoadError> {
        if (item == null) return Result.Failure(MapLoadError.EmptyError.INSTANCE)
        mapId = item.itemId
        mapItem = item
        loadingLive.value = true
        val result = loadMapCoroutine(this, item)
        loadingLive.value = false
        when (result) {
            is Result.Success -> {
                val info = result.value
                loadStateLive.value = null
                mapSettingsHolder = MapSettingsHolder(info.mapSettings, settingsRepository.is95ConfidenceEnabledFlow as StateFlow<Boolean>)
                settingsState.settings = info.mapSettings
                defaultViewpoint = info.viewpoint ?: info.map.initialViewpoint
                info.viewpoint?.let { viewpoint -> mapView2?.setViewpoint(viewpoint) }
                mapView2?.let { view -> if (view.map !== info.map) view.map = info.map }
                configureMapScales(info.map, info.mapState)
                // The map's utility network, for the trace actions of its features' popups.
                soldaNia.value = SoldaNiaFactory(this).invoke() as app.soldania.SoldaNiaController?
                mapLoadFailed.value = hasFailedLayers(info.map, false)
                didLoadMap(info.map, info.mapState)
            }
            is Result.Failure -> loadStateLive.value = result.exception
        }
        return result
    }

    /** Runs once a map has loaded and is shown; a map with a saved state gets it back. */
    open fun didLoadMap(map: ArcGISMap, state: MapState?) {
        state?.layerVisibilities?.let { with(MapUtils) { map.applyLayerVisibilities(it) } }
    }

    /** Sets up the scales the map is shown at once it has loaded; the plain map keeps its own. */
    open fun configureMapScales(map: ArcGISMap, mapSettings: MapState?) {}

    /** True when an operational layer (with [needsFeatureLayerLoading], also a feature layer not yet loaded) failed. */
    open fun hasFailedLayers(map: ArcGISMap, needsFeatureLayerLoading: Boolean): Boolean =
        map.operationalLayers.any { it.loadStatus == LoadStatus.FAILED_TO_LOAD ||
            (needsFeatureLayerLoading && it is FeatureLayer && it.loadStatus != LoadStatus.LOADED) }

    /** Checks the open map's layers again once they have finished loading. */
    open fun updateHasFailedLayersAndExit() {
        mapLoadFailed.value = mapLiveData.value?.let { hasFailedLayers(it, true) } == true
    }

    /** Tells the user about the map's layers that failed to load. */
    open fun checkLayerErrors(map: ArcGISMap) {
        if (hasFailedLayers(map, false)) showErrorDialog(R.string.map_layers_failed_title, R.string.layer_failed_to_load)
    }

    /** Shows an error dialog with the given title and message. */
    fun showErrorDialog(titleId: Int, messageId: Int) {
        val res = applicationResources()
        alertLiveData.postEvent(AlertDialogData(res.getString(titleId), res.getString(messageId), res.getString(android.R.string.ok)))
    }

    /** Publishes the map state again, for one whose basemap changed. */
    fun publishMapInfo() {
        mapInfoLiveData.value = mapInfoLiveData.value
    }

    /** The map state saved for the map is forgotten. */
    open fun clearMapState() {
        mapInfoLiveData.value = null
    }

    /** Loads the map's geotriggers. */
    suspend fun loadGeotriggers(mapLoad: MapInfo): List<Geotrigger> = loadGeotriggers(this, mapLoad.map.geotriggersInfo)

    open fun onMapViewAttached(view: MapView) {}

    /** The map view has its map and is ready for the screen's own work. */
    open fun onMapViewReady(view: MapView?) {}

    open fun onMapViewDestroyed(view: MapView) {}

    open fun onLoadableLoaded(loadable: Loadable?) {}

    /** The loadables of the map's layers are being loaded. */
    open fun loadLoadables(loadables: ArrayList<Loadable>) {}

    open fun onLayerListClosed() {}

    /** The layer list saw every layer finish loading. */
    open fun handleLoadComplete() {}

    /** The map asks for location sharing while it cannot be used. */
    open fun onLocationSharingUnavailable() {}

    /** Turns the geotrigger monitors on or off, with the time tracking should end. */
    open fun handleRaldetorMonitors(manager: RaldetorManager, enable: Boolean, time: Calendar?) {
        if (enable) manager.startMonitors(null) else manager.stopMonitors()
    }

    /** Definition expressions for the layers, by layer id (none here; the main map filters by floor). */
    open fun definitionExpressions(layers: List<FeatureLayer>): Map<String, String> = emptyMap()

    open fun isTrackingEnabled(): Boolean = settingsRepository.trackingEnabledFlow.value == true

    /**
     * Whether the user can edit the open map: the map is editable and the user may collect (the
     * first commit's test of "user can edit", as its sync worker makes it). App-link edits and
     * auto sync ask it.
     */
    open fun isTrackingAvailable(): Boolean =
        getMapItem()?.isEditable == true && SessionManager.currentUser()?.canCollect() == true

    open fun isPanEnabled(): Boolean = true

    /** A map in a projected or geographic reference can be shown; one without a reference cannot. */
    open fun isSpatialReferenceCompatible(spatialReference: SpatialReference?): Boolean = spatialReference != null

    fun subscribeToTrackingChanges() {
        viewModelScope.launch {
            settingsRepository.trackingEnabledFlow.collect { trackingEnabledLiveData.value = it as Boolean? }
        }
    }

    /** Starts the geotrigger monitors and returns once they have started or failed. */
    suspend fun startRaldetorMonitoring(state: RaldetorManager): RaldetorManager {
        state.startMonitors(null)
        waitUntilStarted(this, state)
        return state
    }

    /** After monitoring failed, puts back the tracking end time read before it started. */
    fun applyRaldetorState(state: RaldetorManager, trackingEnabled: Boolean, trackingEndTime: Calendar?) {
        if (trackingEnabled && trackingEndTime != null) settingsRepository.trackingEndTime.value = trackingEndTime
    }

    fun applyLayerFilters(itemId: String?, layers: List<Layer>, settings: MapSettings?) {}

    /** Zooms the map view to a geometry, keeping some margin around it. */
    suspend fun zoomToGeometry(geometry: Geometry?) {
        val view = mapView2 ?: return
        val target = geometry ?: return
        if (target is Point) view.setViewpointCenterAsync(target).await() else view.setViewpointGeometryAsync(target, 40.0).await()
    }

    suspend fun zoomToGeoElement(element: GeoElement, zoomType: NavigationMode) {
        zoomToGeometry(element.geometry)
    }

    /** Asks the fragment to zoom to an element once its sheet has expanded. */
    fun zoomToElement(element: GeoElement, zoomType: NavigationMode, awaitDefaultExpandedState: Boolean) {
        zoomArgsLiveData.postEvent(ZoomEventArgs(element, zoomType, awaitDefaultExpandedState))
    }

    /** Shows [element] on the map: the map zooms to it. */
    open fun showGeoElement(element: GeoElement) = zoomToElement(element, NavigationMode.SmartZoom, false)

    /** True when [geometry] lies inside the map's full extent (its extent's centre is tested). */
    fun isWithinExtent(geometry: Geometry): Boolean {
        val point = geometry as? Point ?: geometry.extent?.center ?: return true
        return isWithinExtent(point)
    }

    /** Selects [element] on the map: a feature in its layer, a graphic in its overlay. */
    open fun setSelectedElement(element: GeoElement) {
        when (element) {
            is Graphic -> element.isSelected = true
            is Feature -> (element.featureTable?.layer as? FeatureLayer)?.selectFeature(element)
        }
    }

    /** True when the point lies inside the map's full extent, or the map has none. */
    fun isWithinExtent(point: Point): Boolean {
        val extent = mapLiveData.value?.basemap?.baseLayers?.firstOrNull()?.fullExtent ?: return true
        return GeometryEngine.contains(extent, GeometryEngine.project(point, extent.spatialReference))
    }

    open fun clearSelection() {
        graphicsOverlays.forEach { it.clearSelection() }
    }

    /** Clears the selection of every overlay and of the map's feature layers. */
    fun clearAllSelections() {
        clearSelection()
        mapLiveData.value?.operationalLayers?.filterIsInstance<FeatureLayer>()?.forEach { it.clearSelection() }
    }

    /** Shows [overlay] on the map (on top of the others) until [removeGraphicsOverlay]. */
    fun insertGraphicsOverlay(overlay: GraphicsOverlay) {
        if (overlay in graphicsOverlays) return
        graphicsOverlays.add(overlay)
        mapView2?.graphicsOverlays?.add(overlay)
    }

    /** Takes [overlay] off the map. */
    fun removeGraphicsOverlay(overlay: GraphicsOverlay) {
        graphicsOverlays.remove(overlay)
        mapView2?.graphicsOverlays?.remove(overlay)
    }

    open fun resetMapState() {
        identifyJob?.cancel()
        identifyJob = null
    }

    override fun onCleared() {
        onSourceRemoved?.invoke()
        onSourceRemoved = null
        super.onCleared()
    }

    /** The automatic sync of the open map (offline maps with auto sync on); null while there is none. */
    @JvmField val autoSyncLiveData = MediatorLiveData<app.offline.AutoSyncManager?>().apply { addSource(mapLiveData, MapObserver(this, this@MapViewModel, 0)) }
}
