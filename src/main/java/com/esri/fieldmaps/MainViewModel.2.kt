package com.esri.fieldmaps

import android.graphics.drawable.Drawable
import app.attachments.AttachmentCallbacks
import app.attachments.AttachmentEditor
import app.data.Repository
import app.detail.PopupMediaArgs
import app.dialog.DialogRequest
import app.dialog.host.Event
import app.dialog.host.PopupMenuDialog
import app.dialog.host.ShowErrorAlert
import app.dispatch.ListenerAdapter
import app.editing.EditState
import app.editing.FeatureEditor
import app.editing.InitialCollectData
import app.editing.LayerOpacityController
import app.favorites.FavoriteItemInfo
import app.velmeza.VelmeZaDataSource
import app.floors.MelriRiaViewModel
import app.identify.results.PopupResultViewModel
import app.map.MapViewModel
import app.map.support.MapUri.Action.LayerVisibilityInfo
import app.map.support.RelatedRecordsSource
import app.map.support.UriHandler
import app.markup2.LayerState
import app.markup2.MapLayerState
import app.markup2.MarkupElement
import app.model.FavoriteItem
import app.placesearch.PlaceSearchItem
import app.search2.ActionSheetConfig
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.layers.Layer
import com.esri.arcgisruntime.mapping.GeoElement
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay
import com.esri.utilities.attachments.QuickLookItem
import kotlinx.coroutines.Job
import popupui.PopupHistory

/**
 * Implements four listener and source interfaces, so one instance can be handed to any code
 * expecting one of them. All the state those callbacks touch is held in the properties below.
 */
class MainViewModel : MapViewModel(), PopupResultViewModel.PopupListener, UriHandler, RelatedRecordsSource, AttachmentCallbacks {

    /**
     * As a data class, two args are equal only when both the editor and the previous popup are
     * equal. previousPopup may be null.
     */
    data class EditFeatureArgs(
        val featureEditor: FeatureEditor,
        val previousPopup: PopupHistory?
    )

    /**
     * Equality and hashCode cover both fields, so the same element paired with a different layer
     * is a different pair.
     */
    data class MarkupPair(
        val layer: MapLayerState,
        val element: MarkupElement
    )

    companion object

    /**
     * Null until a session is assigned, so every reader has to handle the null case.
     */
    var editSession: EditSession? = null
    /**
     * Reading a lateinit property before it is assigned throws
     * UninitializedPropertyAccessException. This holds for every lateinit property in this class.
     */
    lateinit var connectionJob: Job
    /**
     * These flags are plain vars rather than LiveData, so changing them notifies no observer.
     * Anything the UI shows must come from the LiveData fields instead.
     */
    var hasPendingEdits = false
    var isLoading = false
    var isSaving = false
    lateinit var layerFadeAnimator: LayerOpacityController
    lateinit var currentSelection: LocationAcquirer
    lateinit var graphicsOverlays2: List<GraphicsOverlay>
    var isEditing = false
    /**
     * Zero until the first assignment, so a zero value cannot be told apart from "never set".
     */
    var lastSaveTime = 0L
    lateinit var featureEditRequest: InitialCollectData
    lateinit var attachmentEditor: AttachmentEditor
    lateinit var popupState: PopupState
    lateinit var navigationHost: ListenerAdapter
    val repository: Repository
    val editable: Boolean
    /**
     * Exposed as read-only LiveData, so observers cannot post values through this reference.
     */
    val editEnabled: LiveData<Boolean>
    val currentFeatureEditor: MutableLiveData<FeatureEditor>
    val loadingState: MutableLiveData<Boolean>
    val currentEdit: MutableLiveData<AlertActions>
    lateinit var listItems: List<PlaceSearchItem>
    val isSaveEnabled: MutableLiveData<Boolean>
    val isDeleteEnabled: MutableLiveData<Boolean>
    val dropPinLocation: MutableLiveData<Point?>
    val connectionStateLiveData: MutableLiveData<Point?>
    val attachmentList: MelriRiaViewModel
    val statusMessage: LiveData<String>
    val isAnimating: MutableLiveData<Boolean>
    val editingEnabled: LiveData<Boolean>
    val errorState: LiveData<Boolean>
    val isFilterActive: MutableLiveData<Boolean>
    val averagingLiveData: MutableLiveData<Boolean>
    val calloutVisible: LiveData<Boolean>
    val bottomSheetState: MutableLiveData<EditState>
    val isGeometryEditable: MutableLiveData<Boolean>
    val statusMessage2: MutableLiveData<String?>
    val featureSnapshot: MutableLiveData<LocationAcquirer?>
    val drawableLiveData: LiveData<Drawable?>
    val isAttachmentsVisible: LiveData<Boolean>
    val isBusy2: LiveData<Boolean>
    val messageLiveData: MutableLiveData<Event<Unit>>
    val dialogLiveData: MutableLiveData<Unit?>
    val navigationLiveData: MutableLiveData<Event<FeatureTemplatePickerArgs>>
    val iconLiveData: MutableLiveData<String?>
    val isMapReady: MutableLiveData<Boolean>
    val layerListLiveData: MutableLiveData<List<LayerVisibilityInfo>?>
    /**
     * The edit args appear twice: wrapped in Event in this property, and as a nullable plain value
     * in editArgsState. Several later pairs follow the same pattern of an Event property followed
     * by a plain nullable state property.
     */
    val editArgsEvent: MutableLiveData<Event<EditFeatureArgs>>
    val editArgsState: MutableLiveData<EditFeatureArgs?>
    val attachmentEvent: MutableLiveData<Event<DialogRequest?>>
    val attachmentState: MutableLiveData<DialogRequest?>
    val refreshEvent: MutableLiveData<Event<Unit>>
    val gpsStatusText: MutableLiveData<String?>
    val editResultLiveData: MutableLiveData<Event<PopupMenuDialog?>>
    val editFeatureEvent: MutableLiveData<FavoriteItem?>
    val dialogEvent: MutableLiveData<Event<FavoriteItemInfo?>>
    val alertMessage: MutableLiveData<String?>
    val featureSelectEvent: MutableLiveData<Event<ActionSheetConfig>>
    val alertTitle: MutableLiveData<String?>
    val dismissEvent: MutableLiveData<Event<Unit>>
    val bannerTitle: MutableLiveData<String?>
    val editErrorEvents: MutableLiveData<Event<PointAction>>
    val locationDisplayState: MutableLiveData<Boolean>
    val markupEvent: MutableLiveData<Event<BasemapBaseBinding?>>
    val locationEvents: MutableLiveData<Event<Point?>>
    val clearEvent: MutableLiveData<Event<Unit>>
    /**
     * The whole Event here is nullable, unlike clearEvent, so observers must handle a null event
     * as well as an event carrying Unit.
     */
    val clearState: MutableLiveData<Event<Unit>?>
    val exportEvent: MutableLiveData<Event<FavoriteItem?>>
    val exportState: MutableLiveData<Event<FavoriteItem?>?>
    val alertEvent: MutableLiveData<Event<ShowErrorAlert?>>
    val snackbarState: MutableLiveData<Event<ShowErrorAlert?>>
    val statusMessage3: MutableLiveData<Event<String?>>
    val exportEvent2: MutableLiveData<Event<String?>?>
    val layerEvent: MutableLiveData<Event<LayerVisibilityInfo?>>
    val errorEvent: MutableLiveData<Unit?>
    val actionLiveData: MutableLiveData<Event<Unit>>
    val fieldSelectionState: MutableLiveData<String?>
    val deleteEvent: MutableLiveData<Event<Unit>>
    val deleteState: MutableLiveData<Unit?>
    val drawerOpen: LiveData<Boolean>
    val isAutoPanEnabled: LiveData<Boolean>
    val isAddVisible: LiveData<Boolean>
    val isBusy: LiveData<Boolean>
    val isNavigating: LiveData<Boolean>
    val isMelriRiaVisible: LiveData<Boolean?>
    val accuracyColor: LiveData<Int>
    val pendingCount: LiveData<Int>
    /**
     * The star projection hides the element type, so a value read through this reference is only
     * known to be Any?.
     */
    val accuracyFormatter: Lazy<*>
    val bannerText: MutableLiveData<String?>
    val overlayTextState: LiveData<String?>
    val openMapEvent: MutableLiveData<Event<Unit>>
    /**
     * The star projection leaves the payload type unknown here, so readers must cast what they
     * get.
     */
    val layerVisibilityFlow: kotlinx.coroutines.flow.StateFlow<*>
    val mapViewHandle: androidx.lifecycle.LiveData<*>
    val overlayHandle: androidx.lifecycle.LiveData<*>
    val closeEvent: MutableLiveData<Event<Unit>>
    val closeState: MutableLiveData<Event<Unit>?>
    val sketchOverlay: GraphicsOverlay
    val selectedSymbol: MutableLiveData<LayerState?>
    val layerStateFlow: MutableLiveData<LayerState?>
    val markupPairEvent: MutableLiveData<Event<MarkupPair?>>
    val markupPairRemovedEvent: MutableLiveData<Event<MarkupPair?>>
    val bookmarkEvent: MutableLiveData<Event<MapLayerState?>>
    val layerDeselectEvent: MutableLiveData<Event<MapLayerState?>>
    val markupEvents: MutableLiveData<Event<Unit?>>
    val panEvent: MutableLiveData<Event<Unit?>>
    val rotateEvent: MutableLiveData<Event<Unit?>>
    val layerSelectionEvent: MutableLiveData<Event<LayerSelection?>>
    val navigationState: MutableLiveData<PopupMediaArgs?>
    val editCoordinator: VelmeZaDataSource
    val progressPercent: MutableLiveData<Int?>
    val progressState: MutableLiveData<String?>
    val errorEvents: MutableLiveData<Event<Unit>?>
    val retryState: MutableLiveData<Event<Unit?>?>
    val confirmEvent: MutableLiveData<Event<Unit?>>
    val confirmState: MutableLiveData<Unit?>
    val errorMessageEvent: MutableLiveData<Event<String>>
    val errorMessageState: MutableLiveData<String?>
    val mapViewEvent: MutableLiveData<Event<SubmitCallbackInfo?>?>
    val resultState: MutableLiveData<String?>
    val popupEvent: MutableLiveData<Event<PopupHistory?>?>
    val popupEventState: MutableLiveData<PopupHistory?>
    val titleEvent: MutableLiveData<Event<String>>
    val titleEventState: MutableLiveData<String?>
    val isSplitLayout: Boolean
    val reloadEvent: MutableLiveData<Event<Unit?>>
    val reloadState: MutableLiveData<Unit?>
    /**
     * The list and each of its entries are nullable, so observers must handle null at both levels.
     */
    val activeLayers: MutableLiveData<Event<List<Layer?>?>>
    val layersState: MutableLiveData<List<Layer?>?>
    val backEvent: MutableLiveData<Event<Unit?>>
    val backState: MutableLiveData<Event<Unit?>?>
    val isOverlayVisible: MutableLiveData<Boolean?>
    val errorAlert: MutableLiveData<Event<Unit?>?>
    val finishState: MutableLiveData<Event<Unit?>?>
    val hasGeometry: Boolean
    val attachmentsEvent: MutableLiveData<Event<List<QuickLookItem?>>>
    val attachmentsState: MutableLiveData<List<QuickLookItem?>?>
    val shareEvent: MutableLiveData<Event<PopupMediaArgs?>>
    val shareState: MutableLiveData<PopupMediaArgs?>
    val exportMenuEvent: MutableLiveData<Event<NavigateToPopupArgs?>>
    val exportMenuState: MutableLiveData<Event<NavigateToPopupArgs?>>
    val sortEvent: MutableLiveData<Event<NavigateToRelateArgs?>>
    val sortState: MutableLiveData<Event<NavigateToRelateArgs?>>
    val filterEvent: MutableLiveData<Event<NavigateToPopupArgs?>>
    val filterState: MutableLiveData<Event<NavigateToPopupArgs?>>
    val groupEvent: MutableLiveData<Event<NavigateToPopupArgs?>?>
    val errorLiveData: MutableLiveData<String?>
    val dialogActionLiveData: MutableLiveData<Event<CreateFavoritePromptArgs?>>
    val snapState: MutableLiveData<GeoElement?>
    val gestureEvent: MutableLiveData<Event<MapLoadResult?>>
    val gestureState: MutableLiveData<MapLoadResult?>
    val callbackHandler: PopupActionHandler
}
