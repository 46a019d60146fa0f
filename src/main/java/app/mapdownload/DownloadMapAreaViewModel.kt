/*
 * Drives the screen where the user frames a map area and picks a level of detail to take offline.
 * After the base class configures scales, configureMapScales either offers a basemap download
 * through loadMapRequests or goes straight to startPostMapLoadingTasks. That step may swap in an
 * on-device reference basemap, sets up the TileCountEstimator, builds the list of download scales
 * and marks downloadReady. After that, viewpoint changes and scale picks feed
 * updateMaximumDownloadableArea, whose estimate becomes the on-screen preview rectangle through
 * updatePreviewRect. buildDownloadPreview then packs the framed area, scale, preview image,
 * offline options and reference basemap into an OfflineMapAreaDefinition, while screen state flows
 * through LiveData fields, several of which are aliases of one another.
 */
package app.mapdownload

import android.app.Application
import android.graphics.Point
import android.graphics.Rect
import solvadex.getFeatureLayers
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.esri.arcgisruntime.data.ServiceFeatureTable
import solvadex.getAllTiledLayers
import solvadex.getAllVectorTiledLayers
import solvadex.awaitLoad
import solvadex.spatialReference
import solvadex.getTiledLayers
import solvadex.getVectorTiledLayers
import norvino.OfflineAction
import app.browse.DownloadBasemapArgs
import app.viewmodel.LevelOfDetail2
import app.dialog.AlertDialogData
import app.dialog.ButtonType
import app.dialog.host.Event
import app.dialog.host.postEvent
import app.dialog.host.triggerEvent
import app.items.MapItem
import app.items.PortalItemAdapter
import app.map.MapUtils
import app.map.MapViewModel
import app.map.applicationResources
import app.offline.FavoriteCache
import app.offline.isOnWifi
import com.esri.offline.getAdvancedOfflineOptions
import com.esri.offline.getOfflineBasemapName
import androidx.lifecycle.map
import app.offline.OfflineMapAreaDefinition
import app.session2.SessionManager
import app.tilecount.TileCountEstimator
import app.mapdownload.TileCacheFiles
import logging.Logger
import com.esri.account.settings.MapState
import com.esri.arcgisruntime.arcgisservices.LevelOfDetail
import com.esri.arcgisruntime.data.TileCache
import com.esri.arcgisruntime.data.VectorTileCache
import com.esri.arcgisruntime.geometry.Envelope
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.layers.ArcGISTiledLayer
import com.esri.arcgisruntime.layers.ArcGISVectorTiledLayer
import com.esri.arcgisruntime.layers.Layer
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.arcgisruntime.mapping.Basemap
import com.esri.arcgisruntime.mapping.view.MapView
import com.esri.arcgisruntime.portal.PortalItem
import com.esri.offline.AdvancedOfflineOptions
import com.esri.fieldmaps.beta.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * View model for choosing and downloading an area of a map for offline use.
 */
class DownloadMapAreaViewModel(application: Application) : MapViewModel(application) {
    /**
     * Screen rectangle of the estimated downloadable area, set by updatePreviewRect; null when the
     * estimate equals or contains the visible extent, or when there is no estimate or map view.
     */
    private val _previewRect = MutableLiveData<Rect?>(null)
    val previewRect: LiveData<Rect?> = _previewRect
    /**
     * Becomes true at the end of startPostMapLoadingTasks, once the scale list and offline options
     * are in place.
     */
    val downloadReady = MutableLiveData(false)
    /**
     * Receives one event from configureMapScales when the map's offline basemap has no cached
     * file; the two callbacks let the screen check the network rule and then resume the remaining
     * setup.
     */
    val loadMapRequests = MutableLiveData<Event<DownloadBasemapArgs>>()
    val loadMapRequestsView: LiveData<Event<DownloadBasemapArgs>> = loadMapRequests
    /**
     * The chosen download level; null until startPostMapLoadingTasks picks one. Each change is
     * pushed into the tile count estimator, with 0.0 when no level is chosen, and the area is
     * re-estimated from the visible extent unless the estimator exists but is still initializing,
     * in which case initVectorTileCache applies pendingExtent later.
     */
    val selectedScale = MutableLiveData<LevelOfDetail2?>(null).also { scaleData ->
        // Re-estimate the downloadable area whenever the selected scale changes
        with(MapUtils) { scaleData.launchLiveDataCollection(viewModelScope) { _ ->
            offlineTileCache?.scale = scaleData.value?.scale ?: 0.0
            val tileCountEstimator = offlineTileCache
            // Skips only when an estimator exists but isn't initialized yet; with no estimator,
            // updateMaximumDownloadableArea returns at once.
            if (!(tileCountEstimator != null && !tileCountEstimator.initialized)) {
                try {
                    val extent = getMapView()?.visibleArea?.extent
                    if (extent != null) {
                        updateMaximumDownloadableArea(extent)
                    }
                } catch (e: Throwable) {
                    // Failures here are ignored
                }
            }
            // Tracked after each re-estimate attempt, whether it ran, was skipped or failed.
            OfflineAction.LevelOfDetailChanged.track()
        } }
    }
    /**
     * Plain number of the selected scale, or an empty string when none is chosen; basemapTitle
     * copies it.
     */
    val selectedScaleLabel: LiveData<String> = selectedScale.map { lod -> lod?.scale?.toString() ?: "" }
    /**
     * Follows selectedScaleLabel only while it has an active observer, as MediatorLiveData
     * attaches its sources only then.
     */
    val basemapTitle: MediatorLiveData<String> = MediatorLiveData<String>().apply {
        addSource(selectedScaleLabel) { label -> value = label }
    }
    val filenameInput = MutableLiveData("")
    val filenameFlow: LiveData<String> = filenameInput
    /**
     * Set by startPostMapLoadingTasks to whether the map has any tiled or vector tiled layer; null
     * when no map is loaded.
     */
    private val canCreateOfflineMap = MutableLiveData<Boolean?>(false)
    /**
     * Set by switchToReferenceBasemapIfNecessary once an on-device basemap has replaced the map's
     * basemap; its directory and file name go into the download definition.
     */
    val referenceBasemap = MutableLiveData<ReferenceBasemapInfo?>(null)
    /**
     * True exactly when a reference basemap is set; it stays null until referenceBasemap emits to
     * an active observer, and the download checks treat null and false differently.
     */
    private val canDownloadAllLayers: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(referenceBasemap) { info -> value = info != null }
    }
    /**
     * Recomputed from canShowDownloadPrompt whenever the load state, the load failure flag,
     * canCreateOfflineMap or the reference basemap flag changes. A false value makes
     * buildDownloadPreview drop the estimated area and makes statusMessage show the unavailable
     * text.
     */
    val canStartDownload: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(loadStateLive) { value = canShowDownloadPrompt() }
        addSource(mapLoadFailed) { value = canShowDownloadPrompt() }
        addSource(canCreateOfflineMap) { value = canShowDownloadPrompt() }
        addSource(canDownloadAllLayers) { value = canShowDownloadPrompt() }
    }
    /**
     * Set after the scale list is built: true when more than one download scale remains; exposed
     * as scaleRangeSet.
     */
    private val hasMultipleScales = MutableLiveData(false)
    val scaleRangeSet: LiveData<Boolean> = hasMultipleScales
    val navigationEvents = MutableLiveData<Event<Unit>>()
    val navigationEventsView: LiveData<Event<Unit>> = navigationEvents
    /**
     * Holds false when the reference basemap flag isn't false and canCreateOfflineMap isn't true,
     * which makes initVectorTileCache skip creating the estimator.
     */
    private val vectorCacheReady: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(canDownloadAllLayers) { value = shouldShowDownloadPrompt() }
        addSource(canCreateOfflineMap) { value = shouldShowDownloadPrompt() }
    }
    val itemEvents = MutableLiveData<Event<MapItem>>()
    val itemEventsView: LiveData<Event<MapItem>> = itemEvents
    val cancelRequests = MutableLiveData<Event<Unit>>()
    val cancelRequestsView: LiveData<Event<Unit>> = cancelRequests
    val closeRequests = MutableLiveData<Event<Unit>>()
    val closeRequestsView: LiveData<Event<Unit>> = closeRequests
    /**
     * Constant true for this view model.
     */
    val isMapAreaDownload = true
    /**
     * Triggered by canStartDownloadNow when a cellular download isn't allowed; toCrashDialog is
     * the same object.
     */
    val signInRequests = MutableLiveData<Event<Unit>>()

    /**
     * Scales left after filtering in startPostMapLoadingTasks, offered by levelsOfDetail; stays
     * null when the map has no tile layers, since that path returns the default level before
     * assigning it.
     */
    private var downloadScales: List<LevelOfDetail2>? = null
    /**
     * Chooses between the default level and the computed list in startPostMapLoadingTasks.
     */
    private var hasTileLayers = false
    /**
     * Extent seen while the tile count estimator was still initializing; initVectorTileCache
     * applies and clears it once initialization succeeds.
     */
    @JvmField var pendingExtent: Envelope? = null
    /**
     * Cancelled before each new estimate is launched, so a superseded extent's estimate is stopped
     * at its next suspension point.
     */
    private var maxAreaJob: Job? = null
    /**
     * Offline options read from the map at the end of startPostMapLoadingTasks and passed into
     * each OfflineMapAreaDefinition.
     */
    private var cachedOfflineOptions: AdvancedOfflineOptions? = null
    /**
     * Screen position of the visible extent's center, captured once by updatePreviewRect and
     * reused for every later preview rectangle.
     */
    private var cachedCenterPoint: Point? = null
    /**
     * True when the last estimate neither equals nor contains the extent it was computed for; only
     * then does updatePreviewRect draw a rectangle.
     */
    private var tileCountScaleChanged = false
    /**
     * Last non-null estimate; buildDownloadPreview prefers it over the visible area unless the
     * download can't start.
     */
    private var maxDownloadableArea: Envelope? = null
    /**
     * Created by initVectorTileCache before it initializes, so during that window callers see a
     * non-null but uninitialized estimator and defer their work.
     */
    @JvmField var offlineTileCache: TileCountEstimator? = null

    /**
     * Turns off the magnifier and rotation, then re-estimates the downloadable area on every
     * viewpoint change.
     */
    override fun onMapViewAttached(mapView: MapView) {
        mapView.interactionOptions?.isMagnifierEnabled = false;
        mapView.interactionOptions?.isRotateEnabled = false;

        mapView.addViewpointChangedListener { event ->
            val newExtent = getMapView()?.visibleArea?.extent
            if (newExtent != null) {
                val estimator = offlineTileCache
                // While the estimator is initializing, only the newest extent is remembered;
                // initVectorTileCache uses it when initialization finishes. With no estimator at
                // all, the call below returns immediately.
                if (estimator != null && !estimator.initialized) {
                    pendingExtent = newExtent
                } else {
                    updateMaximumDownloadableArea(newExtent)
                }
            }
        }
    }

    /**
     * Decides whether a basemap download must be offered first. If none is needed, or the
     * basemap's portal item fails to load, the remaining setup runs at once; otherwise the screen
     * gets a DownloadBasemapArgs whose second callback runs that setup with the flag it is given.
     * Without a signed-in user or a basemap name, the coroutine ends without doing either.
     */
    override fun configureMapScales(map: ArcGISMap, mapSettings: MapState?) {
        super.configureMapScales(map, mapSettings);
        viewModelScope.launch {
            // fetchTileMap is true only for a named basemap with no cached file, so false covers
            // both a map without a basemap name and one whose basemap is already cached.
            if (!fetchTileMap(map)) {
                startPostMapLoadingTasks(true);
                return@launch;
            }
            val currentUser = SessionManager.currentUser() ?: return@launch;
            val portal = currentUser.portal;
            val mapName = map.getOfflineBasemapName() ?: return@launch
            // The offline basemap name is used as the portal item id on the user's portal.
            val item = PortalItem(portal, mapName);
            try {
                item.awaitLoad();
            }
            catch (e: Throwable) {
                Logger.logError(
                    "configureMapScales: error loading basemap portal item.",
                    Logger.LogCategory.Debug
                );
                startPostMapLoadingTasks(true);
                return@launch;
            }
            loadMapRequests.postEvent(
                DownloadBasemapArgs(
                    PortalItemAdapter(item, mapName),
                    { canStartDownloadNow() },
                    { loadReferenceBasemap -> startPostMapLoadingTasks(loadReferenceBasemap) }
                )
            );
        }
    }

    /**
     * True when the map names an offline basemap and FavoriteCache has no file for it; an empty or
     * missing name gives false.
     */
    private suspend fun fetchTileMap(map: ArcGISMap): Boolean {
        val basemapTitle = map.getOfflineBasemapName() ?: "";
        if (basemapTitle.isEmpty()) return false;
        return FavoriteCache.getCacheFile(basemapTitle) == null;
    }

    /**
     * Tries to replace the map's basemap with the cached on-device basemap the map names. Returns
     * false only after the switch succeeds. Every other outcome returns true: no basemap name, a
     * missing cache file (after an alert whose cancel button fires cancelRequests), a file that is
     * neither tiled nor vector tiled, a layer that fails to load, or a spatial reference mismatch
     * (after a second alert).
     */
    suspend fun switchToReferenceBasemapIfNecessary(): Boolean {
        val basemapName = mapLiveData.value?.let { it.getOfflineBasemapName() } ?: return true;
        val tileCacheFile = FavoriteCache.getCacheFile(basemapName);
        val referenceBasemapDir = tileCacheFile?.parentFile?.absolutePath;
        if (referenceBasemapDir == null || tileCacheFile == null) {
            alertLiveData.postEvent(
                AlertDialogData(
                    title = applicationResources().getString(R.string.basemap_reference_title),
                    message = applicationResources().getString(
                        R.string.basemap_reference_message,
                        mapLiveData.value?.let { it.getOfflineBasemapName() }
                            ?: ""
                    ),
                    positiveButtonText = applicationResources().getString(R.string.basemap_reference_continue),
                    negativeButtonText = applicationResources().getString(R.string.basemap_reference_cancel),
                    onResult = { if (it == ButtonType.Negative) cancelRequests.triggerEvent() },
                )
            )
            return true;
        }
        // The cache file's format, as judged by TileCacheFiles, picks the layer type; any other
        // file leaves the map unchanged.
        val basemapLayer: Layer = if (TileCacheFiles.isTiled(tileCacheFile)) {
            ArcGISTiledLayer(TileCache(tileCacheFile.absolutePath));
        }
        else if (TileCacheFiles.isVectorTiled(tileCacheFile)) {
            ArcGISVectorTiledLayer(
                VectorTileCache(tileCacheFile.absolutePath)
            );
        }
        else {
            return true;
        }

        try {
            basemapLayer.awaitLoad();
        }
        catch (e: Throwable) {
            Logger.logError(
                "switchToReferenceBasemapIfNecessary: error loading on-device basemap layer.",
                Logger.LogCategory.Debug
            );
            return true;
        }
        val basemap = Basemap(basemapLayer);
        val basemapWkid = basemap.spatialReference;

        // Check that all map layers (if online and/or offline) have the same spatial reference as the basemap.
        val allMapTiledLayers = mapLiveData.value?.let { it.getVectorTiledLayers() + it.getTiledLayers() };
        // Layers are loaded one at a time and the check stops at the first mismatch; a layer that
        // fails to load counts as matching, so only loaded layers with a different spatial
        // reference block the switch.
        val anyMismatch = allMapTiledLayers != null && allMapTiledLayers.any {
            try {
                it.awaitLoad();
                it.spatialReference != basemapWkid
            }
            catch (e: Throwable) {
                false
            }
        }
        if (anyMismatch) {
            alertLiveData.postEvent(
                AlertDialogData(
                    title = applicationResources().getString(R.string.basemap_reference_spatial_title),
                    message = applicationResources().getString(
                        R.string.basemap_reference_spatial_message
                    ),
                    positiveButtonText = applicationResources().getString(R.string.basemap_reference_continue),
                    negativeButtonText = applicationResources().getString(R.string.basemap_reference_cancel),
                    onResult = { if (it == ButtonType.Negative) cancelRequests.triggerEvent() },
                )
            )
            return true;
        }

        // The basemap is swapped and the reference info recorded only after every check has
        // passed; referenceBasemap then feeds canDownloadAllLayers.
        basemapUpdates.value = basemap;
        referenceBasemap.value = ReferenceBasemapInfo(
            referenceBasemapDir,
            tileCacheFile.name
        );
        OfflineAction.ReferenceBasemapAdhoc.track();
        return false;
    }

    /**
     * True when loadStateLive holds null, the map hasn't failed, and either no reference basemap
     * is set or the map has tiled layers to take offline.
     */
    private fun canShowDownloadPrompt(): Boolean {
        return loadStateLive.value == null && mapLoadFailed.value != true
                && (canDownloadAllLayers.value != true || canCreateOfflineMap.value == true);
    }

    /**
     * True when the reference basemap flag is exactly false or the map has tiled layers; a null
     * flag counts as neither.
     */
    private fun shouldShowDownloadPrompt(): Boolean {
        return canDownloadAllLayers.value == false || canCreateOfflineMap.value == true;
    }

    /**
     * Collects everything the download needs and returns null without a portal map item, a file
     * name or an area. When the download can't start, the estimate is discarded and the whole
     * visible area is used; otherwise the estimate wins and the visible area is the fallback. The
     * preview image comes from the map view and may be null.
     */
    suspend fun buildDownloadPreview(outputPath: String): OfflineMapAreaDefinition? {
        if (canStartDownload.value == false) maxDownloadableArea = null;
        val mapItem = getMapItem()?.item as? PortalItem ?: return null;
        val title = filenameFlow.value ?: return null;

        val areaToDownload = (if (canStartDownload.value == false) getMapView()?.visibleArea else maxDownloadableArea ?: getMapView()?.visibleArea);
        if (areaToDownload == null) return null;
        // exportImageAsync().get() blocks, so it runs on the default dispatcher rather than the
        // caller's thread.
        val preview = withContext(Dispatchers.Default) {
            getMapView()?.exportImageAsync()?.get()
        };
        // A missing level is passed on as scale 0.0, the same value the estimator receives in that
        // case.
        val selectedScale = selectedScale.value;
        val reference = referenceBasemap.value;

        return OfflineMapAreaDefinition(
            mapItem,
            cachedOfflineOptions,
            title,
            outputPath,
            areaToDownload,
            selectedScale?.scale ?: 0.0,
            preview,
            reference?.directory,
            reference?.filename,
        );
    }

    /**
     * Creates and initializes the tile count estimator, then replays any extent seen in the
     * meantime. It does nothing when vectorCacheReady holds false. It stops after creating the
     * estimator when there is no user or map, or when initialize reports failure; the estimator
     * then stays uninitialized, so viewpoint changes keep landing in pendingExtent.
     */
    private suspend fun initVectorTileCache() {
        if (vectorCacheReady.value == false) return;
        val offlineTileCache = TileCountEstimator(
            FavoriteCache.cacheDirectory().resolve("VectorTileMaps").absolutePath
        );
        // Published before initialization so that the viewpoint listener and the scale observer
        // defer their work instead of using an unready estimator.
        this@DownloadMapAreaViewModel.offlineTileCache = offlineTileCache;

        val user = SessionManager.currentUser() ?: return;
        val portal = user.portal;
        val map = mapLiveData.value ?: return;
        if (!offlineTileCache.initialize(portal, map))
            return;

        // The scale chosen so far is applied before the pending extent is estimated.
        offlineTileCache.scale = selectedScale.value?.scale ?: 0.0;
        pendingExtent?.let {
            updateMaximumDownloadableArea(it);
        }
        pendingExtent = null;
    }

    /**
     * With a signed-in user who hasn't allowed cellular downloads and no Wi-Fi, fires
     * signInRequests and refuses; a null setting counts as not allowed. Without a user, with
     * cellular allowed, or on Wi-Fi, the download may start.
     */
    private fun canStartDownloadNow(): Boolean {
        val user = SessionManager.currentUser();
        if (user != null && user.userSettings.downloadOnCellularFlow.value != true
            && !getApplication<Application>().isOnWifi()) {
            signInRequests.triggerEvent();
            return false;
        }
        return true;
    }

    /**
     * Runs the setup that follows map loading: the optional reference basemap switch, the
     * estimator, then the scale list. The switch comes first because the reference basemap flag
     * decides below which layers count as tile layers. Setting selectedScale near the end triggers
     * the scale observer, which re-estimates with the new level.
     */
    private fun startPostMapLoadingTasks(loadReferenceBasemap: Boolean) {
        viewModelScope.launch {
            if (loadReferenceBasemap) {
                switchToReferenceBasemapIfNecessary();
            }
            initVectorTileCache();

            val map = mapLiveData.value;
            // True when the map holds any tiled or vector tiled layer; null without a map.
            canCreateOfflineMap.value = map?.let {
                !(it.getTiledLayers() + it.getVectorTiledLayers()).isEmpty();
            };

            // With a reference basemap set, only operational ArcGISTiledLayers count; otherwise
            // every layer getAllTiledLayers reports does.
            hasTileLayers = if (canDownloadAllLayers.value == true) (map?.operationalLayers?.filterIsInstance<ArcGISTiledLayer>()?.isNotEmpty() == true)
            else (map?.getAllTiledLayers()?.isNotEmpty() == true);

            selectedScale.value = run scale@{

                // Without tile layers the default level is used and downloadScales keeps its
                // previous value.
                if (!hasTileLayers) return@scale LevelOfDetail2.default();
                // Collects every level of detail from the vector tiled layers and then the tiled
                // layers, dropping duplicates by LevelOfDetail2 equality while keeping first-seen
                // order.
                val loDs = LinkedHashSet<LevelOfDetail2>();
                map?.getAllVectorTiledLayers()?.filterIsInstance<ArcGISVectorTiledLayer>()?.mapNotNull {
                    it.sourceInfo
                }?.forEach { info ->
                    info.levelsOfDetail?.map { detail: LevelOfDetail ->
                        LevelOfDetail2(
                            detail.scale,
                            null
                        )
                    }?.let { loDs.addAll(it) }
                }
                map?.getAllTiledLayers()?.filterIsInstance<ArcGISTiledLayer>()?.mapNotNull {
                    it.mapServiceInfo?.tileInfo
                }?.forEach { info ->
                    info.levelsOfDetail?.map { detail: LevelOfDetail ->
                        LevelOfDetail2(
                            detail.scale,
                            null
                        )
                    }?.let { loDs.addAll(it) }
                }

                val lodsQuery = loDs.toList()

                var validLevels = LevelsOfDetail(lodsQuery);
                val allOfEarth = LevelsOfDetail.getAll()
                // Levels that all belong to the standard set are replaced by the default list
                if (validLevels.levelOfDetails.all { allOfEarth.levelOfDetails.contains(it) }) {
                    // Also taken when no level was collected, because all() is true for an empty
                    // list.
                    validLevels = LevelsOfDetail(LevelOfDetail2.defaultList);
                }
                // minScale becomes the smallest non-NaN maxScale over all vector tiled and tiled
                // layers, starting from Double.MAX_VALUE; maxScale becomes the largest non-NaN
                // minScale, starting from 0.0. Without layers both keep those starting values.
                var minScale = map?.getAllVectorTiledLayers()?.map { it.maxScale }?.fold(
                    Double.MAX_VALUE
                ) { min, maxScale ->
                    if (maxScale.isNaN()) min else minOf(min, maxScale)
                } ?: Double.MAX_VALUE;

                var maxScale = map?.getAllVectorTiledLayers()?.map { it.minScale }
                    ?.fold(0.0) { max, minScale ->
                        if (minScale.isNaN()) max else maxOf(max, minScale)
                    } ?: 0.0;
                minScale = map?.getAllTiledLayers()?.map { it.maxScale }
                    ?.fold(minScale) { min, maxScale ->
                        if (maxScale.isNaN()) min else minOf(min, maxScale)
                    } ?: minScale;
                maxScale = map?.getAllTiledLayers()?.map { it.minScale }
                    ?.fold(maxScale) { max, minScale ->
                        if (minScale.isNaN()) max else maxOf(max, minScale)
                    } ?: maxScale;

                var filteredLevels = validLevels.levelOfDetails;
                // Filtering is skipped when no layer narrowed the range (0.0 and Double.MAX_VALUE)
                // or when both bounds are 0.0. Otherwise a level is kept when it lies inside
                // [minScale, maxScale], or when minScale falls between it and the next level.
                // Example: levels 1000, 2000, 4000 with minScale 1500 and maxScale 3000. 2000 is
                // inside; 1000 stays because 1500 lies in [1000, 2000); 4000 is last, so its range
                // is [4000, 4000) and it is dropped.
                if (!(maxScale == 0.0 && minScale == Double.MAX_VALUE) && !(maxScale == 0.0 && minScale == 0.0)) {
                    filteredLevels = filteredLevels.filter { lod ->
                        if (minScale <= lod.scale && lod.scale <= maxScale) true else {
                            // indexOf reads the unfiltered list, because filteredLevels is
                            // reassigned only after filter returns.
                            val index: Int? = filteredLevels.indexOf(lod).takeIf { it != -1 }
                            val range = if (index?.let { it == filteredLevels.size - 1 } == true)
                                Pair(lod.scale, lod.scale)
                            else index?.let { idx ->
                                Pair(lod.scale, filteredLevels[idx + 1].scale)
                            }

                            (range?.let { minScale >= it.first && minScale < it.second }) ?: false
                        }
                    }
                }

                // Remove any entries outside of the downloadable range if specified
                val minDownloadableScale =
                    mapSettingsHolder.mapSettings?.offline?.allowableDownloadMapScaleRange?.min?.let { min ->
                        min.toDouble().takeIf { it != 0.0 } ?: Double.MAX_VALUE
                    };
                val maxDownloadableScale =
                    mapSettingsHolder.mapSettings?.offline?.allowableDownloadMapScaleRange?.max;
                // A settings min of 0 is read as no upper bound (Double.MAX_VALUE), so min 0 with
                // max 5000 keeps every level at 5000 or above. This filter runs only when both
                // bounds are set.
                if (minDownloadableScale != null && maxDownloadableScale != null) {
                    filteredLevels = filteredLevels.filter(
                        fun(lod: LevelOfDetail2): Boolean {
                            return maxDownloadableScale <= lod.scale && lod.scale <= minDownloadableScale
                        }
                    ).let {
                        // If no levels are available, but the downloadable range is fixed to a single scale, use it
                        if (it.isEmpty() && minDownloadableScale == maxDownloadableScale) {
                            // Example: min and max both 2500 with no listed level at 2500 gives
                            // the single level 2500.
                            listOf(LevelOfDetail2(maxDownloadableScale, null))
                        } else it
                    }
                }

                // The picker's list; its first entry becomes the selected level, or the default
                // when the filters left nothing.
                downloadScales = filteredLevels;
                filteredLevels.firstOrNull() ?: LevelOfDetail2.default()
            };

            // False when downloadScales is still null, as after the no-tile-layer path.
            hasMultipleScales.value = downloadScales?.let { it.size > 1 } ?: false;

            // Feature layers backed by a ServiceFeatureTable are hidden.
            map?.let {
                it.getFeatureLayers().filter { layer -> layer.featureTable is ServiceFeatureTable }.forEach { layer ->
                    layer.isVisible = false;
                }
            }

            cachedOfflineOptions = map?.let {
                it.getAdvancedOfflineOptions();
            };

            downloadReady.value = true;
        }
    }

    /**
     * Asks the estimator how much of currentExtent can be downloaded at its current scale, in a
     * coroutine that replaces any estimate still running. Returns at once without an estimator. A
     * null result leaves the previous estimate and preview untouched. An uninitialized estimator
     * raises IllegalStateException inside the coroutine.
     */
    fun updateMaximumDownloadableArea(currentExtent: Envelope) {
        val offlineTileCache = offlineTileCache ?: return;
        maxAreaJob?.cancel();
        maxAreaJob = viewModelScope.launch {
            if (!offlineTileCache.initialized) {
                throw IllegalStateException("Not initialized! Call initialize() first.");
            }
            Logger.log(
                "Calculating downloadable area for maxScale: ${offlineTileCache.scale}, extent: $currentExtent",
                Logger.LogCategory.TileCount
            );
            val downloadableArea = offlineTileCache.downloadableArea(currentExtent);
            if (downloadableArea != null) {
                maxDownloadableArea = downloadableArea;
                // Example: if the estimate equals or contains the visible extent, the flag is
                // false and the preview rectangle is cleared; a smaller estimate sets it and a
                // rectangle is drawn.
                tileCountScaleChanged =
                    !(currentExtent == downloadableArea || GeometryEngine.contains(downloadableArea, currentExtent));
                updatePreviewRect();
            }
        }
    }

    /**
     * Turns the latest estimate into a screen rectangle centered on the cached center point, or
     * clears the rectangle when the estimate covers the whole extent.
     */
    fun updatePreviewRect() {
        // A screen point of (0, 0) is treated as not yet laid out and left uncached, so a later
        // call tries again; once cached, the point is never replaced.
        cachedCenterPoint = cachedCenterPoint ?: getMapView()?.let { mapView ->
            mapView.visibleArea?.extent?.center?.let { center ->
                mapView.locationToScreen(
                    center
                ).takeIf { !it.equals(0, 0) }
            }
        }
        if (tileCountScaleChanged) {
            var result: Rect? = null;
            val maxArea = maxDownloadableArea;
            val screenPoint = cachedCenterPoint;

            if (maxArea != null) {
                getMapView()?.let { mapView ->
                    val lowerLeft = com.esri.arcgisruntime.geometry.Point(maxArea.xMin, maxArea.yMin, maxArea.spatialReference);
                    val upperRight = com.esri.arcgisruntime.geometry.Point(maxArea.xMax, maxArea.yMax, maxArea.spatialReference);
                    val point1 = mapView.locationToScreen(lowerLeft)
                    val point2 = mapView.locationToScreen(upperRight);
                    // Screen y grows downward, so the upper-right corner gives the top edge and
                    // the lower-left corner gives the bottom edge.
                    val screenRect = Rect(point1.x, point2.y, point2.x, point1.y);
                    if (screenPoint != null) {
                        // Keep the rectangle's size but center it on the cached screen center
                        val originalWidth = screenRect.width() / 2;
                        val originalHeight = screenRect.height() / 2;
                        screenRect.set(
                            screenPoint.x - originalWidth,
                            screenPoint.y - originalHeight,
                            screenPoint.x + originalWidth,
                            screenPoint.y + originalHeight
                        );
                    }
                    result = screenRect;
                }
            }
            // Null when there is no estimate or no map view.
            _previewRect.value = result;
        }
        else {
            _previewRect.value = null;
        }
    }

    /**
     * Adds a second failure condition to the base check: a map with any feature layer not backed
     * by ServiceFeatureTable also counts as failed, and the layer error dialog is then shown. The
     * dialog is shown only for that added condition, not for failures the base check found.
     */
    override fun hasFailedLayers(map: ArcGISMap, needsFeatureLayerLoading: Boolean): Boolean {
        var hasFailedLayers = super.hasFailedLayers(map, needsFeatureLayerLoading);
        if (!hasFailedLayers) {
            hasFailedLayers = hasOfflineFeatureLayers();
            if (hasFailedLayers) {
                checkLayerErrors(map);
            }
        }
        return hasFailedLayers;
    }

    /**
     * Does nothing when non-service feature layers are present; otherwise runs the base handling,
     * starts the post-load setup including the reference basemap switch, and fires closeRequests.
     */
    override fun updateHasFailedLayersAndExit() {
        if (hasOfflineFeatureLayers()) return;
        super.updateHasFailedLayersAndExit();
        startPostMapLoadingTasks(true);
        closeRequests.triggerEvent();
    }

    /**
     * Shows the error dialog for layers that can't be downloaded for offline use.
     */
    override fun checkLayerErrors(map: ArcGISMap) {
        showErrorDialog(
            R.string.download_area_layer_title,
            R.string.download_area_layer_error
        );
    }

    /**
     * True when any feature layer of the loaded map uses a table other than ServiceFeatureTable;
     * false without a map.
     */
    fun hasOfflineFeatureLayers(): Boolean {
        val map = mapLiveData.value ?: return false;
        val featureLayers = map.getFeatureLayers();
        // A map with no feature layers has none to report.
        if (featureLayers.isEmpty()) return false;
        return featureLayers.any { it.featureTable !is ServiceFeatureTable };
    }

    // ---- the map preview card (MapPreviewBinding)

    /** Fired by the card's info button. */
    @JvmField val infoEvent = MutableLiveData<Event<Unit>>()
    /** A status line shown instead of the details: why the framed area can't be downloaded; null when it can. */
    @JvmField val statusMessage: LiveData<String?> = canStartDownload.map { canStart ->
        if (canStart == false) applicationResources().getString(R.string.download_area_unavailable) else null
    }
    /** Text of the card's action button. */
    @JvmField val actionLabel = MutableLiveData<String?>(applicationResources().getString(R.string.download_area_label))
    /** Whether the card shows its details. */
    @JvmField val detailsVisible = MutableLiveData(false)
    /** Title of the card: the name the new area gets. */
    @JvmField val title: LiveData<String?> = filenameInput.map { it }
    /** Text of the card's info line: the level of detail the area is downloaded to (a tap picks another). */
    @JvmField val infoLabel: LiveData<String?> = selectedScale.map { level ->
        level?.let { applicationResources().getString(R.string.level_of_detail_label, it.getTitle(applicationResources(), false)) }
    }
    /** True while the basemap is being switched. */
    @JvmField val isUpdatingBasemap = MutableLiveData(false)

    /** A layer failed to load or is not offline-ready, so the download cannot start: says so. */
    fun onDownloadBlocked(map: ArcGISMap) {
        showErrorDialog(R.string.map_layers_failed_title, R.string.layer_failed_to_load)
    }

    /** Whether the download may start now (see [canStartDownloadNow]). */
    fun canStartDownload(): Boolean = canStartDownloadNow()

    // ---- the add offline area screen (DownloadMapAreaFragment)

    val context: android.content.Context
        get() = getApplication<Application>().applicationContext

    /** The name the new area gets (the file name input); the screen suggests one. */
    val mapAreaName: MutableLiveData<String> get() = filenameInput

    /** The viewpoint the map view shows; [updateDisplayViewpoint] sets it. */
    val displayViewpoint = MutableLiveData<com.esri.arcgisruntime.mapping.Viewpoint>()

    /** A viewpoint waiting to be shown once the view's insets are known; null shows the current one. */
    var pendingViewpoint: com.esri.arcgisruntime.mapping.Viewpoint? = null

    /** The levels the level-of-detail picker offers (the download scales left after filtering) and the chosen one. */
    val levelsOfDetail: List<LevelOfDetail2>? get() = downloadScales
    /**
     * Same object as selectedScale, so setting it runs the scale observer and re-estimates the
     * area.
     */
    val selectedLevelOfDetail: MutableLiveData<LevelOfDetail2?> get() = selectedScale
    var selectedLevels: List<LevelOfDetail2>? = null

    /** Layers the user left out of the area in the layers dialog (null: none). */
    var canceledSelectedLocalLayers: List<Layer>? = null

    /** The branch version the area's layers reference, and the basemap's referenced replicas. */
    val liveReferenceVersionData = MutableLiveData<String?>(null)
    /**
     * A fixed empty list.
     */
    val basemapReferencedReplicas: List<String> = emptyList()

    /** Points matched to the map for the location display (drawn by [displayMapMatchedPoints]). */
    val mapMatchedPointsLoader = MutableLiveData<List<com.esri.arcgisruntime.geometry.Point>>(emptyList())

    /** The picker's level-of-detail info tap ([infoEvent]); the screen opens the level of detail picker on it. */
    val closeBottomSheet: MutableLiveData<Event<Unit>> get() = infoEvent
    /**
     * Carries the load failure message from reloadMap, empty when the exception has none.
     */
    val mapInitializationFailedEvent = MutableLiveData<Event<String>>()
    val zoomToMapEvent = MutableLiveData<Event<Unit>>()
    val showLayersDialog = MutableLiveData<Event<Unit>>()
    val cancelLayersDialog = MutableLiveData<Event<Unit>>()
    /** Fired when the download may not start on cellular data (see [canStartDownloadNow]). */
    val toCrashDialog: MutableLiveData<Event<Unit>> get() = signInRequests
    val crashEvent = MutableLiveData<Event<Unit>>()
    val layerInitializationFailedEvent = MutableLiveData<Event<Int>>()
    val basemapDownloadFailure = MutableLiveData<Event<app.items.LocalItem>>()
    /** The basemap download the screen offers first (see [configureMapScales]). */
    val basemapDownloadOptions: MutableLiveData<Event<DownloadBasemapArgs>> get() = loadMapRequests

    /** The location display's auto-pan mode (the map view model's own live data). */
    @JvmField
    val autoPanMode = autoPanModeLiveData

    /** The reference basemap (see [switchToReferenceBasemapIfNecessary]), and the event that closes the screen when the user cancels its dialog. */
    @JvmField val referenceBasemapInfo = referenceBasemap
    /**
     * Same object as cancelRequests, which fires when the user cancels a reference basemap alert.
     */
    @JvmField val mapErrorEvents = cancelRequests

    /**
     * Kept by updateMapAreaDownload so reloadMap can load the same item again; reloadMap does
     * nothing while it is null.
     */
    private var item: app.items.OfflineItem? = null
    /**
     * Stored by setPackageId; recordId below is stored by setRecordId.
     */
    private var packageId: String? = null
    private var recordId: String? = null
    /**
     * The area downloadOnCellular downloads once cellular use is allowed; set by
     * updateMapAreaDownload.
     */
    private var pendingArea: app.items.LocalItem? = null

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
    fun updateMapAreaDownload(mapView: MapView, offlineItem: app.items.OfflineItem, viewpoint: com.esri.arcgisruntime.mapping.Viewpoint?, reload: Boolean, area: app.items.LocalItem?) {
        // Stores the view and item first, since reloadMap and updateDisplayViewpoint read them. A
        // null viewpoint keeps any earlier pending one.
        mapView2 = mapView
        item = offlineItem
        pendingViewpoint = viewpoint ?: pendingViewpoint
        pendingArea = area
        // The map loads only when forced or when none is loaded yet.
        if (reload || mapLiveData.value == null) reloadMap()
    }

    fun reloadMap() {
        val offlineItem = item ?: return
        viewModelScope.launch {
            // A Failure posts its message; any other result shows the pending or the current
            // viewpoint.
            val result = loadMap(offlineItem)
            if (result is app.dialog.host.Result.Failure) {
                mapInitializationFailedEvent.postEvent(result.exception.message.orEmpty())
            } else {
                updateDisplayViewpoint()
            }
        }
    }

    /** Shows the pending viewpoint, or keeps what the view shows now. */
    fun updateDisplayViewpoint() {
        // pendingViewpoint wins and isn't cleared here, so each call shows it again. Without it,
        // the view's current center and scale are used; with no view as well, nothing changes.
        val viewpoint = pendingViewpoint ?: mapView2?.getCurrentViewpoint(com.esri.arcgisruntime.mapping.Viewpoint.Type.CENTER_AND_SCALE) ?: return
        displayViewpoint.value = viewpoint
    }

    /** The user allowed the download over cellular data: the pending area is downloaded now. */
    fun downloadOnCellular() {
        val area = pendingArea ?: return
        viewModelScope.launch { download(area) }
    }

    /** Downloads the area through the signed-in user's session. */
    suspend fun download(area: app.items.LocalItem) {
        // The attempt is recorded before the download call, so it is logged even when no user is
        // signed in and nothing is downloaded.
        downloads.DownloadHistory.recordAttempt(area.parentItem.itemId)
        SessionManager.currentUser()?.session?.download(getApplication(), area, null)
    }

    /** Draws [points] on [mapView]'s temporary overlay, replacing the previous ones. */
    fun displayMapMatchedPoints(mapView: MapView, points: List<com.esri.arcgisruntime.geometry.Point>) {
        // Reuses one temporary overlay: old graphics are cleared, one graphic is added per point,
        // and the overlay is added to the map view only if it isn't already there.
        val graphics = temporaryGraphicsOverlay.graphics
        graphics.clear()
        points.forEach { graphics.add(com.esri.arcgisruntime.mapping.view.Graphic(it)) }
        if (!mapView.graphicsOverlays.contains(temporaryGraphicsOverlay)) {
            mapView.graphicsOverlays.add(temporaryGraphicsOverlay)
        }
    }

    /**
     * Static wrappers that let Java callers reach the private checks and setup steps.
     */
    companion object {
        /** The download prompt flags the screen's mediators recompute (LiveDataForwarder, SwitchingObserver). */
        @JvmStatic
        fun canShowDownloadPrompt(viewModel: DownloadMapAreaViewModel) = viewModel.canShowDownloadPrompt()

        @JvmStatic
        fun shouldShowDownloadPrompt(viewModel: DownloadMapAreaViewModel) = viewModel.shouldShowDownloadPrompt()

        /**
         * Gives the same result as shouldShowDownloadPrompt.
         */
        @JvmStatic
        fun isReady(viewModel: DownloadMapAreaViewModel) = viewModel.shouldShowDownloadPrompt()

        /** The coroutine steps' entries (InitTileCountEstimatorState, NeedsDownloadedBasemapState, GenerateOfflineOptionsState). */
        @JvmStatic
        suspend fun initTileCountEstimator(viewModel: DownloadMapAreaViewModel) = viewModel.initVectorTileCache()

        /**
         * Falls back to the loaded map when none is passed, and answers false when there is
         * neither.
         */
        @JvmStatic
        suspend fun needsDownloadedBasemap(viewModel: DownloadMapAreaViewModel, map: ArcGISMap?): Boolean {
            return viewModel.fetchTileMap(map ?: viewModel.mapLiveData.value ?: return false)
        }

        /**
         * A null output path becomes an empty string.
         */
        @JvmStatic
        suspend fun generateOfflineOptions(viewModel: DownloadMapAreaViewModel, outputPath: String?): OfflineMapAreaDefinition? =
            viewModel.buildDownloadPreview(outputPath ?: "")
    }
}
