package com.esri.fieldmaps

import accounts.AccountManager
import android.app.Application
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay
import com.esri.arcgisruntime.mapping.view.MapView
import com.esri.fieldmaps.beta.R
import com.esri.fieldmaps.markup.models.json.SharedMarkupLayerJson
import app.dialog.host.Event
import common.Result
import common.postEvent
import deeplinks.DeepLink
import deeplinks.DeepLinkError
import deeplinks.DeepLinkResult
import deeplinks.DeepLinkValidator
import app.map.support.UriHandler
import dialogs.AlertDialogRequest
import dialogs.TextInputDialogRequest
import editing.BottomSheetState
import editing.FeatureEditor
import app.editing.InitialCollectData
import extents.computeExtent
import app.model.FavoriteItem
import floors.FloorFilterState
import popupui.PopupHistory
import app.identify.IdentifyState
import kotlinx.coroutines.CompletableDeferred
import layerlist.OverlayLayerItem
import loading.LoadableTracker
import location.LocationRepository
import location.floorVerticalOrder
import location.hasFloor
import app.map.MapViewModel
import mapview.projectTo
import mapview.resources
import mapview.toMarkupLayer
import markuplayers.MarkupLayerManager
import overlays.GraphicsIdentifyResult
import overlays.GraphicsOverlayContent
import placesearch.PlaceSearchIdentifyResult
import app.placesearch.PlaceSearchItem
import app.identify.results.PopupResultViewModel
import progress.TextProgressState
import app.map.support.RelatedRecordsSource
import search.SearchConfig

class MainViewModel(application: Application) : MapViewModel(application), PopupResultViewModel.PopupListener, UriHandler, DeepLinkValidator, RelatedRecordsSource {

    /**
     * equals and hashCode use the same two fields, so equal args hash alike. A null previousPopup
     * adds 0 to the hash.
     */
    class EditFeatureArgs(val featureEditor: FeatureEditor, val previousPopup: PopupHistory?) {
        override fun equals(other: Any?): Boolean {
            if (other !is EditFeatureArgs) return false
            return featureEditor == other.featureEditor && previousPopup == other.previousPopup
        }

        /**
         * For example, previousPopup null gives 31 * featureEditor.hashCode().
         */
        override fun hashCode(): Int {
            var result = featureEditor.hashCode()
            result = 31 * result + (previousPopup?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "EditFeatureArgs(featureEditor=$featureEditor, previousPopup=$previousPopup)"
    }

    enum class ConnectionStatus {
        ConnectionLost,
        Reconnecting,
        ConnectionRestored,
        None
    }

    var isEditing = false

    var featureEditRequest: InitialCollectData? = null

    override val isPrimaryMap: Boolean

    var listItems: List<PlaceSearchItem>? = null

    val isSaveEnabled = MutableLiveData(false)

    val isDeleteEnabled = MutableLiveData(false)

    val dropPinLocation = MutableLiveData<Point>()

    private val socketConnection: MutableLiveData<*>

    private val floorFilter: FloorFilterState

    val editingEnabled: androidx.lifecycle.MediatorLiveData<Boolean>

    val editingEnabledFlag: androidx.lifecycle.MediatorLiveData<Boolean>

    val calloutVisible: androidx.lifecycle.MediatorLiveData<Boolean>

    val bottomSheetState = MutableLiveData<BottomSheetState>()

    val isAttachmentsVisible: androidx.lifecycle.MediatorLiveData<Boolean>

    val layerListLiveData: MutableLiveData<*>

    private val dialogEvent = MutableLiveData<Event<TextInputDialogRequest>>()

    private val editFeatureEvent: MutableLiveData<*>

    private val featureSelectEvent = MutableLiveData<Event<SearchConfig>>()

    private val alertMessage: MutableLiveData<*>

    private val locationDisplayState = MutableLiveData<Event<TextProgressState>>()

    private val alertTitle: MutableLiveData<*>

    private val editCoordinator = MutableLiveData<Event<Unit>>()

    private val mapViewEvent = MutableLiveData<Event<SubmitCallbackInfo>>()

    private val dismissEvent: MutableLiveData<*>

    private val markupEvent = MutableLiveData<Event<MapAction>>()

    private val clearEvent = MutableLiveData<Event<Unit>>()

    private val layerEvent = MutableLiveData<Event<FavoriteItem>>()

    private val exportEvent: MutableLiveData<*>

    private val exportState: MutableLiveData<*>

    private val exportCompleted: MutableLiveData<*>

    private val deepLinkEditRequest = MutableLiveData<Event<DeepLink.Editing.Request>>()

    private val errorEvent: MutableLiveData<*>

    val isBusy: androidx.lifecycle.MediatorLiveData<Boolean>

    val isNavigating: androidx.lifecycle.MediatorLiveData<Boolean>

    val drawerOpen: androidx.lifecycle.MediatorLiveData<Boolean>

    val layerVisibilityFlow: kotlinx.coroutines.flow.StateFlow<*>

    val errorState: androidx.lifecycle.LiveData<*>

    val overlayHandle: androidx.lifecycle.LiveData<*>

    val favoritesOverlay = GraphicsOverlay()

    private val markupLayers: MutableLiveData<MarkupLayerManager>

    private val loadableTracker: LoadableTracker

    private val collectRequestEvent = MutableLiveData<Event<CollectRequest>>()

    override val isSplitLayout: Boolean

    override val hasGeometry: Boolean

    private val bookmarkEvent: MutableLiveData<*>

    suspend fun identify(point: android.graphics.Point) {
        // Clear selected map point
        onPopupCleared()

        // Identify tapped map point
        val mapPoint = mapView?.screenToLocation(point)
        // The pin is set before identifying, so it is shown while identify runs.
        dropPinLocation.value = mapPoint

        // Observe identify results
        identifyAt(point) { result ->
            identifyOverlay.graphics.clear()
            // The previous highlight is cleared first, so only the current result's graphics
            // remain.
            highlightIdentifyResult(result, viewModelScope) { graphics ->
                identifyOverlay.graphics.addAll(graphics)
            }
            when (result) {
                is IdentifyState.Timeout -> postEvent(markupEvent, IdentifyCollector(result.mapPoint))
                is IdentifyState.Empty -> postEvent(markupEvent, NoIdentifyResults)
                is IdentifyState.Found -> {
                    when (val layerResult = result.results.primary) {
                        is GraphicsIdentifyResult -> {
                            val popup = layerResult.popups.first()
                            // A graphic that is not a saved favorite posts no event.
                            favorites.findFavorite(popup.geoElement)?.let { favorite ->
                                postEvent(layerEvent, favorite)
                            }
                        }
                        is PlaceSearchIdentifyResult -> {
                            val geoElement = layerResult.popups.first().geoElement
                            postEvent(markupEvent, ShowGeoElement(geoElement))
                        }
                        else -> {
                            // A result with no popups posts no event.
                            layerResult.popups.firstOrNull()?.let { popup ->
                                postEvent(markupEvent, ShowPopup(popup, null, true))
                            }
                        }
                    }
                }
                is IdentifyState.Cancelled -> postEvent(markupEvent, IdentifyCollector(result.mapPoint))
            }
        }

        // Clear map pin
        if (dropPinLocation.value == mapPoint)
            dropPinLocation.value = null
    }

    override suspend fun handleUri(uri: Uri): DeepLinkResult {
        val application = getApplication<Application>()
        // Content that is not readable shared markup is passed on with CONTINUE, and no dialog is
        // shown.
        val markupJson = SharedMarkupLayerJson.read(application.contentResolver, uri)
            ?: return DeepLinkResult.CONTINUE
        val markupLayer = markupJson.toMarkupLayer(application.resources) ?: return DeepLinkResult.CONTINUE

        // Ask for the name of the imported markup layer
        val layerName = CompletableDeferred<String?>()
        postEvent(
            dialogEvent,
            TextInputDialogRequest(
                resources.getString(R.string.import_markup_title),
                resources.getString(R.string.import_markup_message),
                resources.getString(R.string.import_markup_positive_button_title),
                markupLayer.name ?: "",
                resources.getString(R.string.import_markup_hint)
            ) { name -> layerName.complete(name) }
        )
        // Suspends until the dialog callback runs. A null name ends the import before the layer is
        // added. Otherwise the name is set before the layer is added to the manager.
        markupLayer.name = layerName.await() ?: return DeepLinkResult.CONTINUE

        markupLayers.value?.addLayer(markupLayer)
        // The imported layer becomes the selected one only if some markup layer was already
        // selected.
        if (markupLayers.value?.selectedLayer?.value != null) {
            markupLayers.value?.selectLayer(markupLayer)
        }

        // Zoom to the shared markup if it lies within the map, otherwise tell the user
        val geometry = markupJson.center?.let { center ->
            currentMap.value?.spatialReference?.let { spatialReference -> center.projectTo(spatialReference) }
        }
        val extent = currentMap.value?.let { map -> map.computeExtent() }
        // If the shared center or the map extent is unavailable, the layer is still added, but
        // there is no zoom and no alert.
        if (geometry != null && extent != null) {
            if (GeometryEngine.contains(extent, geometry)) {
                val scale = markupJson.scale
                zoomTo(geometry, scale, scale)
            } else {
                // The dialog is not cancelable, so only its callback completes this and lets
                // handleUri return.
                val dismissed = CompletableDeferred<Unit>()
                postEvent(
                    alertDialogEvent,
                    AlertDialogRequest(
                        resources.getString(R.string.import_markup_outside_extent_title),
                        resources.getString(R.string.import_markup_outside_extent_message),
                        cancelable = false
                    ) { dismissed.complete(Unit) }
                )
                dismissed.await()
            }
        }
        return DeepLinkResult.CONTINUE
    }

    override fun overlayLayers(): List<Any> {
        // Result order: base overlays, then favorites, then places, then one item per markup
        // layer. A markup layer without a name is listed with an empty title.
        val layers = super.overlayLayers()
        val favoritesTitle = context.getString(R.string.favorites_graphics_overlay_title)
        val withFavorites = layers + GraphicsOverlayContent(favoritesOverlay, favoritesTitle)
        val placesTitle = context.getString(R.string.places_graphics_overlay_title)
        val withPlaces = withFavorites + OverlayLayerItem(placesOverlay, placesTitle)
        val markupItems = (markupLayers.value?.layers?.value ?: emptyList()).map { markupLayer ->
            OverlayLayerItem(markupLayer, markupLayer.name ?: "")
        }
        return withPlaces + markupItems
    }

    override fun clearMapState() {
        super.clearMapState()
        val user = AccountManager.currentUser()
        // Without a signed-in user, only the base map state is cleared.
        if (user != null) {
            user.appState().currentMap.value = null
        }
    }

    fun showCollectRequest() {
        val request = featureEditRequest
        if (request != null) {
            val layerId = request.layerId
            // A request without a layer id posts no collect event.
            if (layerId != null) {
                postEvent(collectRequestEvent, CollectRequest(layerId, request.templateId))
            }
        }
    }

    override fun validate(mapId: String?, editing: DeepLink.Editing?): Result<Unit, DeepLinkError> {
        // When editing is not enabled, every deep link passes validation, whatever its map id.
        if (editingEnabled.value != true) {
            return Result.Success(Unit)
        }
        // && binds tighter than ||, so this fails when a map id is given and differs from the
        // current map, or when editing is missing or not enabled.
        if (mapId != null && mapId != currentMapItem().id || editing?.isEnabled != true) {
            return Result.Failure(DeepLinkError.Unsupported)
        }
        return Result.Success(Unit)
    }

    override fun handleShowMap(): DeepLinkResult {
        val map = currentMap.value ?: return DeepLinkResult.UNABLE_TO_HANDLE
        // The map is shown only once it has loaded and the map is ready. Otherwise the link is
        // reported as unhandled.
        if (map.loadStatus == LoadStatus.LOADED && isMapReady) {
            displayMap(map, null, false)
            return DeepLinkResult.CONTINUE
        }
        return DeepLinkResult.UNABLE_TO_HANDLE
    }

    // True when the device location reports a floor other than the selected one
    fun isLocationOnOtherFloor(): Boolean {
        val currentLocation = LocationRepository.location.value ?: return false
        val floorLevel = floorFilter.selectedFloorLevel.value ?: return false
        // Returns false when there is no location, no selected floor, or the location has no
        // floor.
        return currentLocation.hasFloor() && currentLocation.floorVerticalOrder() != floorLevel.verticalOrder
    }

    // Filters floor-aware layers to the selected floor level
    override fun definitionExpressions(layers: List<FeatureLayer>): Map<String, String> {
        // With no selected floor level, no layer gets a floor expression.
        val levelId = floorFilter.selectedFloorLevel.value?.levelId ?: return emptyMap()
        val expressions = LinkedHashMap<String, String>()
        for (featureLayer in layers) {
            // Layers without a floor definition are left out of the map, so they are not filtered
            // by floor.
            val floorField = featureLayer.floorDefinition?.floorField ?: continue
            // Single quotes in the level id are doubled so the value stays one SQL string literal.
            // For example, level id L'2 with floor field LEVEL_ID gives LEVEL_ID = 'L''2'.
            expressions[featureLayer.id] = "$floorField = '${levelId.replace("'", "''")}'"
        }
        return expressions
    }

    /**
     * Every URI is accepted here. handleUri returns CONTINUE for URIs that do not carry markup.
     */
    override fun canHandleUri(uri: Uri): Boolean {
        return true
    }

    override fun onMapViewDestroyed(view: MapView) {
        val tracker = loadableTracker
        val loadables = tracker.loadables
        // Listeners are removed while the tracked loadables are still listed. Clearing first would
        // leave them attached to the tracker's listener.
        for (loadable in loadables) {
            loadable.removeLoadStatusChangedListener(tracker.listener)
        }
        loadables.clear()
        // Statuses are cleared with the loadables, so no status is kept for a loadable that is no
        // longer tracked.
        tracker.loadStatuses.clear()
    }

    override fun onPopupSelected(viewModel: PopupResultViewModel) {
        postEvent(markupEvent, ShowPopup(viewModel.popup, viewModel.history, false))
    }
}
