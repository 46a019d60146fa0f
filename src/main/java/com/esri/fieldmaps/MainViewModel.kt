/*
 * Holds the map screen's state and one-shot UI events as LiveData, and drives location display,
 * floor selection, feature editing, markup sharing and app link actions from them. Derived flags,
 * colors and texts are MediatorLiveData fields: refreshMediator and the companion helpers compute
 * their values from plain LiveData sources declared above them, so each mediator must come after
 * its sources and after any lateinit field it reads. Feature edits start from handleFeatureEdit,
 * performGeoElementAction, the template picker or an app link action. They end in startFeatureEdit
 * or startAddingFeature, which post EditFeatureArgs or FeatureTemplatePickerArgs for the UI;
 * featureEditRequest carries copied geometry, attributes and GNSS metadata between those steps.
 * didLoadMap configures the loaded map and marks it loaded, then hands it to processAppURLScheme,
 * which runs the pending app link action once and clears it.
 */
package com.esri.fieldmaps

import solvadex.isSubtypeTable
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.dialog.host.postEvent
import app.editing.SectionLoader as FeatureEditorSetup
import app.editmultiple.EditMultipleBottomSheetHandler
import app.editmultiple.EditMultipleState
import com.esri.arcgisruntime.mapping.floor.FloorLevel
import java.text.NumberFormat
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import linetrace.LineTraceState
import popupui.PopupHistory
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
import velmeza.EditState
import app.editing.FeatureEditTask as FeatureEditor
import app.editing.InitialCollectData
import app.editing.LayerOpacityController
import app.favorites.FavoriteItemInfo
import app.velmeza.VelmeZaDataSource
import app.floors.MelriRiaViewModel
import app.identify.results.PopupResultViewModel
import app.map.MapViewModel
import app.map.support.MapUri.Action.LayerVisibilityInfo
import app.map.support.HandlerResult
import app.map.support.RelatedRecordsSource
import app.map.support.UriHandler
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
import alerts.Alert
import analytics.AnalyticsEvent
import android.os.VibrationEffect
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asLiveData
import attachments.AttachmentRequest
import app.map.MapUtils.Companion.launchLiveDataCollection as observeIn
import com.esri.arcgisruntime.mapping.view.LocationDisplay
import com.esri.arcgisruntime.mapping.view.MapView
import com.esri.mapping.tools.layers.LayerFilterManager
import app.compass.CompassNavigationViewModel
import dialogs.ConfirmationDialog
import editing.SymbolSelection
import extensions.floorOrder
import extensions.isIndoors
import extensions.vibratorService
import files.mapDataDirectory
import floors.FloorManager
import graphics.MapGraphic
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineDispatcher
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.map as mapFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.browse.BrowseObserver as LocationTextObserver
import location.LocationRepository
import session.AccountManager
import sketch.SketchCommand
import storage.openLocalStore
import util.Permissions
import util.SnackbarMessage
import solvadex.addPortalItemToUser
import solvadex.isPointWithinMap
import android.graphics.Color
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.geometry.SpatialReferences
import com.esri.arcgisruntime.mapping.Viewpoint
import com.esri.arcgisruntime.portal.PortalItem
import com.esri.arcgisruntime.portal.PortalItemContentParameters
import com.esri.arcgisruntime.symbology.SimpleLineSymbol
import com.esri.arcgisruntime.symbology.SimpleMarkerSymbol
import com.esri.arcgisruntime.symbology.TextSymbol
import common.Notice
import app.dialog.host.Result
import app.editing.RelatedOriginFeatureInfo
import app.editing.TemplateSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import location.LocationTracker
import map.buildFeatureJson
import map.geometryToJsonElement
import app.map.projectTo
import map.putNullableBoolean
import app.map.putObject
import app.map.putString
import map.symbolToJsonElement
import map.toJsonFeature
import app.markup2.MarkupLayer
import app.markup2.MarkupLine
import app.markup2.MarkupMarker
import markup.resolveLineColor
import markup.resolveMarkerColor
import markup.SharePortalItemInfo
import markup.showMarkup
import app.symbology.json.ColorRgba
import app.symbology.json.FeatureLayerList
import app.symbology.json.SymbolSet
import solvadex.projectOrNull
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.content.res.ResourcesCompat
import app.geo.getDeviceName
import app.editing.CollectFeatureMenuProvider
import app.editing.TemplateSource as FeatureEditorOptions
import app.floors.FloorPanelState
import app.location.AppGlobals
import app.location.LocationProvider
import app.map.applicationResources
import app.map.applicationContext
import app.map.MapUtils.Companion.launchLiveDataCollection
import app.notification.showNotification
import app.session2.SessionManager
import app.settings2.AppSettings2
import app.util.isBleSource
import solvadex.LinearUnits
import com.esri.fieldmaps.beta.R
import android.content.pm.PackageManager
import com.esri.arcgisruntime.mapping.view.Graphic
import details.FeatureDetails
import editing.EditRestriction
import editing.isSubtypeGroupTable
import solvadex.isNewFeature
import floor.FloorPickerState
import location.LocationSettings
import location.LocationSettingsChecker
import logging.Logger
import mapview.describeLocation
import mapview.describeMarkup
import permissions.EditPermissions
import app.identify.results.PopupResultViewModel.PopupListener
import snapping.MarkupLayerEditor
import snapping.SnappingEditor
import app.editing.EditFeatureMenuProvider
import app.editing.LayerOpacityController as LayerOpacityFader
import util.AlertMessage
import util.LocationPermission
import util.fire
import util.send
import androidx.core.net.toUri
import applinks.PendingActions
import applinks.PendingActions.NavigationTarget
import applinks.PendingActions.PendingAction
import com.esri.account.settings.MapState
import com.esri.arcgisruntime.arcgisservices.RelationshipRole
import com.esri.arcgisruntime.data.QueryParameters
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.mapping.tools.location.GNSSMetadata
import com.esri.mapping.tools.location.VertexMetadata
import extensions.awaitFuture
import extensions.hasSubtypeGroup
import solvadex.stripHtml
import featureedit.FeatureEditRequestState
import featureutils.fieldNamesFor
import com.esri.mapping.tools.location.toCoordinateKey
import mapbase.projectToMap
import app.map.applicationResources as resources
import app.map.MapUtils.Companion.toViewpoint
import app.map.MapUtils
import measure.MeasureResult
import offline.SyncManager
import com.esri.arcgisruntime.mapping.popup.PopupManager
import tasks.TaskTracker
import java.util.Locale
import account.AccountSession
import app.analytics.MapOpenAction
import android.bluetooth.BluetoothManager
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.location.IndoorsLocationDataSource
import app.dialog.host.PermissionHelper
import app.dialog.host.triggerEvent
import app.editing.FeatureEditTask
import app.editing.FeatureSource
import app.editing.LocationStatus
import app.editing.SectionLoader
import extensions.floorLevelOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import location.ManagedLocationSource
import app.markup2.OfflineMap
import app.analytics2.IndoorsEvent
import analytics.Analytics
import app.editing.TrackingState
import app.identify.Identifiable
import app.items.OfflineItem
import app.location.FeatureUtilsKt.hasGnssFields
import app.maptools.MapToolEvent
import app.tracking2.TracksFeatureLayer
import app.tracks.TracksLayerIdentifier
import formatting.FormatUtils
import com.esri.arcgisruntime.geometry.GeometryType
import com.esri.arcgisruntime.loadable.Loadable
import solvadex.getFlattenedOperationalLayers
import solvadex.getServiceUrl
import app.dialog.AlertDialogData
import app.dialog.ButtonType
import app.raldetor.findRaldetorLayer
import app.valtarix.RaldetorManager
import talririo.TalriRioManagerCache
import solvadex.getAllLayersIncludingBasemap
import com.esri.arcgisruntime.geotriggers.GeotriggerMonitorStatus
import com.esri.arcgisruntime.layers.ArcGISMapImageLayer
import com.esri.arcgisruntime.layers.ArcGISTiledLayer
import java.util.ArrayList
import java.util.Calendar
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.fieldmaps.markup.models.json.SharedMarkupLayerJson
import deeplinks.DeepLink
import deeplinks.DeepLinkError
import dialogs.AlertDialogRequest
import dialogs.TextInputDialogRequest
import extents.computeExtent
import floors.FloorFilterState
import app.identify.IdentifyState
import kotlinx.coroutines.CompletableDeferred
import layerlist.OverlayLayerItem
import loading.LoadableTracker
import location.floorVerticalOrder
import location.hasFloor
import mapview.toMarkupLayer
import markuplayers.MarkupLayerManager
import overlays.GraphicsIdentifyResult
import overlays.GraphicsOverlayContent
import placesearch.PlaceSearchIdentifyResult
import progress.TextProgressState
import search.SearchConfig
import app.location.LocationSample
import app.maptools.EditEvent
import app.soldania.EditorState
import app.soldania.SoldaNiaTraceOperation
import featureutils.shouldProjectGeometry
import com.esri.arcgisruntime.UnitSystem
import com.esri.arcgisruntime.mapping.popup.Popup
import soldania.SoldaNiaResultsViewModel.PopupBinder

import kotlinx.coroutines.flow.MutableStateFlow
import com.esri.arcgisruntime.symbology.Symbol
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.account.User
import app.model.FavoritesManager
import app.map.support.LaunchRequest
import app.map.support.PortalError
import graphics.GraphicsRepository
import storage.LocalStore
import androidx.lifecycle.map
import app.identify.identify
import app.popup.coroutines.PopupDetailsListener
import app.popup.coroutines.PopupRefreshListener
import app.map.nearestPositionLabel
import app.editing.LocationAcquirer
import com.esri.arcgisruntime.mapping.popup.PopupDefinition
/**
 * The map screen's view model: holds the map screen's state as LiveData and the one-shot events
 * the UI observes for alerts, prompts and the feature edit flow; receives popup selections, app
 * link actions and related-record requests. Property initializers and init blocks run top to
 * bottom, so a mediator can only take sources declared above it or in the base class.
 */
class MainViewModel(
        application: Application,
        val compassNavigationViewModel: CompassNavigationViewModel,
        val defaultDispatcher: CoroutineDispatcher
) : MapViewModel(application),
        PopupResultViewModel.PopupListener,
        UriHandler,
        RelatedRecordsSource {

    /**
     * Builds a new CompassNavigationViewModel for the application and uses Dispatchers.Default,
     * which backgroundDispatcher returns and the location permission check in init runs on.
     */
    constructor(application: Application) : this(application, CompassNavigationViewModel(application), Dispatchers.Default)

    // Sources of the mediators below. They are declared first because a mediator adds its sources
    // while the view model is being built.
    val isMapLoaded = MutableLiveData(false)

    /**
     * Second source of editEnabled. refreshMediator still computes editEnabled from isMapLoaded
     * and isSupported() alone, so a change here recomputes the same inputs.
     */
    val isMapOffline = MutableLiveData(false)

    /**
     * Set to the map item's title in configureMap; statusMessage shows it, or an empty string
     * while it is null.
     */
    val mapTitle = MutableLiveData<String?>()

    /**
     * While true, refreshMediator hides both the location button and the compass button.
     */
    val isSketching = MutableLiveData(false)

    /**
     * Source of isLocationButtonVisible; a change makes the mediator recompute its visibility.
     */
    val selectionMode = MutableLiveData<SelectionState?>()

    /**
     * Source of drawableLiveData, locationButtonTint, locationButtonBackground and
     * locationStatusText, so a status change recomputes the operation icon, both button colors and
     * the status text.
     */
    val locationStatus = MutableLiveData<LocationStatus?>()

    // Horizontal accuracy of the latest location, in meters.
    val locationAccuracy = MutableLiveData<Double?>()

    /**
     * Source of locationButtonBackground only; the background color itself comes from
     * getBannerColorRes.
     */
    val locationProvider = MutableLiveData<LocationProvider?>()

    // Name of the connected GNSS receiver; null while none is connected.
    val gnssReceiver = MutableLiveData<String?>()

    /**
     * Set by onLocationEnabled. When it turns false, an observer in init switches streaming
     * (isFilterActive) and averaging off, and shouldShowLocationHint and shouldShowRecenterButton
     * both need it true.
     */
    val isLocationEnabled = MutableLiveData(false)

    /**
     * Posted true by onLocationPermissionGranted. When it turns false, the same cleanup as for
     * isLocationEnabled switches off streaming and averaging.
     */
    val isLocationPermitted = MutableLiveData(false)

    /**
     * Written by startLocationDisplay with whether the display started. onGpsToolClick checks the
     * permission and location settings only while this is not true.
     */
    val isLocationDisplayStarted = MutableLiveData(false)

    /**
     * Read-only view of isLocationEnabled; recenterOnLocation returns at once unless it is true.
     */
    val locationEnabled: LiveData<Boolean> get() = isLocationEnabled

    /**
     * updateConnectionState collects it to pick the accuracy color and, while editing, the
     * connection notification for each state.
     */
    val locationConnectionState = MutableLiveData<LocationProvider.ConnectionState?>()

    // What the decompiled mediator observers read: whether editing is enabled (the map loaded),
    // the location connection state and the auto-pan mode.
    @JvmField
    val enabled: MutableLiveData<Boolean> = isMapLoaded

    @JvmField
    val connectionStateLive = locationConnectionState

    /**
     * The base class's auto-pan LiveData itself, not a copy: writes through either name reach the
     * same observers.
     */
    @JvmField
    val autoPanModeLive = autoPanModeLiveData

    /** The location display's auto-pan mode (LocationRecenterCoroutine posts RECENTER to it). */
    val autoPanMode get() = autoPanModeLiveData

    /** True while the auto-pan mode is RECENTER. */
    val autoPanRecenterFlow get() = autoPanModeLiveData.asFlow().mapFlow { it == LocationDisplay.AutoPanMode.RECENTER }

    /** Set by resetTrackingPrompt; while it holds, opening a map does not recenter on the location. */
    val isPortalItemTrackingMode get() = trackingPromptReset

    /**
     * Read with != false, so a null value counts as enabled in getAccuracyColorRes and
     * getBannerColorRes.
     */
    val trackingEnabled = MutableLiveData<Boolean>()

    /**
     * Compared with == true: null picks the insufficient-accuracy colors, and in getOperationIcon
     * a null value matches neither paused branch, so no icon is shown.
     */
    val accuracyGood = MutableLiveData<Boolean>()

    /**
     * Shown as the banner title only on tablets, and only while no edit is current
     * (updateBannerText).
     */
    val pageTitle = MutableLiveData<String?>()

    /**
     * While true, getBannerColorRes falls back to the background color; onLocationRecentered
     * clears it.
     */
    val panPaused = MutableLiveData(false)

    /**
     * Computed in refreshLocationDisplay. While it or isFilterActive is true, the location
     * display's wander extent factor becomes 0.0 instead of 0.5.
     */
    val isRecenterEnabled = MutableLiveData(false)

    /**
     * shouldShowLocationHint shows the hint only while this text is null or empty.
     */
    val messageText = MutableLiveData<CharSequence?>()

    /**
     * recenterOnLocation waits for this to turn true (for up to a second) and then false before it
     * reports the recenter as done.
     */
    val mapAnimating = MutableStateFlow(false)

    val navigator = NavigationState()

    /**
     * Holds the accuracy threshold that getGpsStatusText compares each GNSS sample with.
     */
    val accuracyStore = AccuracyStore()

    /**
     * Fired by onGpsToolClick when startLocationDisplay returns false.
     */
    val locationStartFailedEvent = MutableLiveData<Event<Unit>>()

    val alertDialogEvent = MutableLiveData<Event<AlertDialogRequest>>()

    /**
     * Each new session gets observers on its status and error, which log the status and turn
     * errors into alerts.
     */
    val tracker = MutableLiveData<TrackerSession?>()

    /**
     * Its graphics are moved into the sketch overlay during init, and its added and removed flows
     * are collected for the view model's whole life.
     */
    val graphicsRepository = GraphicsRepository()

    /**
     * The base class's pin overlay. describeElement returns an empty text for its graphics, and
     * DroppedPinFragment adds its pin graphic to it.
     */
    val pinOverlay: GraphicsOverlay get() = pinGraphicsOverlay

    /**
     * Graphics in this overlay also get an empty description from describeElement.
     */
    val searchResultOverlay = GraphicsOverlay()

    /**
     * Cleared by startAddingFeature and unloadSoldaNia; DroppedPinFragment removes its pin graphic
     * from it when its view goes.
     */
    val selectionOverlay = GraphicsOverlay()

    /**
     * identify clears it on each result and refills it with highlight graphics of the found
     * elements.
     */
    val identifyOverlay = GraphicsOverlay()

    val placesOverlay = GraphicsOverlay()

    /**
     * Handed to the MarkupLayerEditor that updateSnappingState creates while a feature is
     * collected or edited.
     */
    val editOverlay = GraphicsOverlay()

    /**
     * The job of the running interaction; cancelled and cleared whenever interactionHandler emits.
     */
    var interactionJob: Job? = null

    /**
     * Starts out null. The value also feeds statusMessage, editingEnabled, isAttachmentsVisible
     * and isMelriRiaVisible, and errorState maps it.
     */
    val interactionHandler = MutableLiveData<InteractionHandler?>(null).apply {
        observeIn(viewModelScope) {
            // A new interaction handler cancels the interaction still running.
            interactionJob?.cancel(null)
            interactionJob = null
        }
    }

    /**
     * Built with this view model. Its floor-aware, expanded, filter and selected-level flows feed
     * several mediators and the automatic floor change in init.
     */
    val floorManager = FloorManager(this)

    // Set in the init blocks below.
    lateinit var locationButtonTint: MediatorLiveData<Int>

    /**
     * Color picked by getBannerColorRes each time the auto-pan mode, location status, provider or
     * accuracy changes.
     */
    lateinit var locationButtonBackground: MediatorLiveData<Int>

    /**
     * Text built by getGpsStatusText from the location error, callout, status, accuracy, enabled
     * flag, receiver and current location.
     */
    lateinit var locationStatusText: MediatorLiveData<String>

    /**
     * Built on first use by DefaultSymbolsInitializer. highlightIdentifyResult and
     * addCollectedLocation look symbols up by geometry type; a type with no entry gives a null
     * symbol.
     */
    lateinit var defaultSymbols: Lazy<Map<GeometryType, Symbol>>

    /**
     * Created in init just before locationStatusText adds it as a source; it starts null.
     */
    lateinit var locationError: MutableLiveData<String?>

    lateinit var accountMessage: MutableLiveData<String?>

    /**
     * Read once in init from the user signed in then; it stays null when nobody is signed in and
     * is not refreshed later.
     */
    var portalName: String? = null

    /**
     * Follows the profile of the user signed in during init; null when nobody was signed in then.
     */
    var displayName: LiveData<String?>? = null

    /**
     * Like displayName, taken from the user signed in when the view model was built.
     */
    var thumbnailUrl: LiveData<String?>? = null

    lateinit var _zoomToFeatureEvent: MutableLiveData<Event<Feature>>

    /**
     * The same object as _zoomToFeatureEvent, typed read-only for observers.
     */
    lateinit var zoomToFeatureEvent: LiveData<Event<Feature>>

    lateinit var _localStore: MutableLiveData<LocalStore?>

    /**
     * Null until the coroutine in init has opened the local store; then it holds that store.
     */
    lateinit var localStore: LiveData<LocalStore?>

    lateinit var pendingFeatureSelection: MutableLiveData<Feature?>

    lateinit var pendingGeometry: MutableLiveData<Geometry?>

    lateinit var pendingLayerSelection: MutableLiveData<Layer?>

    lateinit var pendingQuery: MutableLiveData<String?>

    lateinit var pendingViewpoint: MutableLiveData<Viewpoint?>

    lateinit var pendingBookmark: MutableLiveData<String?>

    lateinit var pendingSearchResult: MutableLiveData<GeoElement?>

    lateinit var _searchText: MutableLiveData<String?>

    lateinit var searchText: LiveData<String?>

    /**
     * Starts at 0 in init; pendingEditCount exposes it read-only.
     */
    lateinit var _pendingEditCount: MutableLiveData<Int>

    lateinit var pendingEditCount: LiveData<Int>

    /**
     * Each _xxxEvent field below is paired with an alias that init points at the same object, so a
     * value posted under one name reaches observers of the other.
     */
    lateinit var _syncEvent: MutableLiveData<Event<Unit>>

    lateinit var syncEvent: LiveData<Event<Unit>>

    lateinit var _downloadEvent: MutableLiveData<Event<Unit>>

    lateinit var downloadEvent: LiveData<Event<Unit>>

    lateinit var _shareEvent: MutableLiveData<Event<PopupMediaArgs?>>

    lateinit var _printEvent: MutableLiveData<Event<Unit>>

    lateinit var printEvent: LiveData<Event<Unit>>

    lateinit var _scanEvent: MutableLiveData<Event<Unit>>

    lateinit var scanEvent: LiveData<Event<Unit>>

    lateinit var _traceEvent: MutableLiveData<Event<Unit>>

    lateinit var traceEvent: LiveData<Event<Unit>>

    /**
     * Set to true in init.
     */
    var isFirstLaunch = false

    /**
     * editFeatureEvent is declared further down with its own MutableLiveData. That initializer
     * runs before the init block that assigns this field, so init then replaces it, leaving both
     * names on one object.
     */
    lateinit var _editFeatureEvent: MutableLiveData<EditFeatureArgs?>

    lateinit var _addFeatureEvent: MutableLiveData<Event<Unit>>

    lateinit var addFeatureEvent: LiveData<Event<Unit>>

    lateinit var _deleteFeatureEvent: MutableLiveData<Event<Unit>>

    lateinit var deleteFeatureEvent: LiveData<Event<Unit>>

    /**
     * Starts true in init.
     */
    lateinit var isToolbarEnabled: MutableLiveData<Boolean>

    lateinit var _copyFeatureEvent: MutableLiveData<Event<Unit>>

    lateinit var copyFeatureEvent: LiveData<Event<Unit>>

    /**
     * getLayerFilter asks it for the filter of a layer content.
     */
    lateinit var layerFilterManager: LayerFilterManager

    /**
     * Set to true in init.
     */
    var isLegendEnabled = false

    lateinit var _mapAreaEvent: MutableLiveData<Event<Unit>>

    lateinit var mapAreaEvent: LiveData<Event<Unit>>

    lateinit var _offlineEvent: MutableLiveData<Event<Unit>>

    lateinit var offlineEvent: LiveData<Event<Unit>>

    lateinit var _onlineEvent: MutableLiveData<Event<Unit>>

    lateinit var onlineEvent: LiveData<Event<Unit>>

    /**
     * init points markupEvent at this object, replacing its own initializer, so identify and
     * onPopupSelected post here.
     */
    lateinit var _markupEvent: MutableLiveData<Event<MapAction>>

    lateinit var _measureEvent: MutableLiveData<Event<MeasureResult>>

    lateinit var _trackEvent: MutableLiveData<Event<Unit>>

    lateinit var trackEvent: LiveData<Event<Unit>>

    lateinit var _raldetorEvent: MutableLiveData<Event<Unit>>

    lateinit var raldetorEvent: LiveData<Event<Unit>>

    lateinit var _signOutEvent: MutableLiveData<Event<Unit>>

    lateinit var signOutEvent: LiveData<Event<Unit>>

    /**
     * Assigned last in the first large init block, built with this view model.
     */
    lateinit var interactionListener: MainInteractionListener

    /**
     * Set by resetTrackingPrompt, and also returned by isPortalItemTrackingMode.
     * processAppURLScheme sets it back to false just before recentering on an opened map.
     */
    var trackingPromptReset = false

    /**
     * refreshSnappingState switches snapping on this controller; while it is null that call does
     * nothing.
     */
    var snappingController: SnappingEditor? = null

    /**
     * Closed and set to null by unloadMap.
     */
    var soldaNiaSound: java.io.Closeable? = null

    /**
     * Replaced in init by _measureEvent, so both names end up on one object.
     */
    var measureEvent = MutableLiveData<Event<MeasureResult>>()

    /**
     * Built in init with viewModelScope, before loadLoadables or startFeatureEdit can reach it.
     * loadLoadables adds each loadable, startFeatureEdit reads its entries, and unloadMap clears
     * them.
     */
    lateinit var velmeZaDataSource: VelmeZaDataSource



    /**
     * Loads the template sections on backgroundDispatcher. Then, back on viewModelScope's
     * dispatcher, it either adds a feature with the first template at once or opens the template
     * picker.
     */
    fun showCreateFeaturePanel(setup: FeatureEditorSetup, previousPopup: PopupHistory) {
        viewModelScope.launch {
            withContext(backgroundDispatcher) {
                setup.loadSections()
            }
            // The first template is used directly only when nothing requires the template picker
            val template = setup.sections.value
                ?.firstOrNull()
                ?.takeIf {
                    // All four must hold: the edit coordinator is not busy, the setup has a single
                    // section, the table is not blocked, and it is not a subtype table. A table
                    // with no state entry counts as not blocked, because the check is != true.
                    !editCoordinator.isBusy.value &&
                        setup.singleSection &&
                        editCoordinator.tableStates[it.featureTable]?.isBlocked != true &&
                        !it.featureTable.isSubtypeTable
                }
            val session = editSession
            // An active session that has no feature yet sends the user to the picker even when a
            // template qualified.
            if (template != null &&
                !(session != null && session.isActive && session.feature == null)
            ) {
                // Skips the picker; the template becomes the FeatureSource of the new feature.
                startAddingFeature(template, previousPopup)
                return@launch
            }
            // Reached when the section list is null or empty, the first template fails a check
            // above, or an active session has no feature.
            showFeatureTemplatePickerEvent.postEvent(FeatureTemplatePickerArgs(setup, previousPopup))
        }
    }


    /**
     * Each call builds a new locale number format that keeps at most one fraction digit, so 2.46
     * formats as 2.5.
     */
    object NumberFormatSupplier : () -> NumberFormat {
        override fun invoke(): NumberFormat =
            NumberFormat.getNumberInstance().apply {
                maximumFractionDigits = 1
            }
    }


    /**
     * True only for the three multi-select and line trace providers; null and every other provider
     * give false.
     */
    class GeoElementTypeFilter : androidx.arch.core.util.Function<FeatureMenuProvider?, Boolean> {
        override fun apply(featureMenuProvider: FeatureMenuProvider?): Boolean =
            featureMenuProvider is EditMultipleState ||
                featureMenuProvider is EditMultipleBottomSheetHandler ||
                featureMenuProvider is LineTraceState
    }


    class FloorLevelShortNameMapper : androidx.arch.core.util.Function<FloorLevel?, String?> {
        /**
         * Null when no floor level is given.
         */
        override fun apply(floorLevel: FloorLevel?): String? = floorLevel?.shortName
    }


    /**
     * equals and hashCode compare both fields, as a data class would. hashCode is 31 times the
     * editor's hash plus the popup's hash, with 0 for a null popup.
     */
    class EditFeatureArgs(val featureEditor: FeatureEditor, val previousPopup: PopupHistory?) {
        override fun equals(other: Any?): Boolean {
            if (other !is EditFeatureArgs) return false
            return featureEditor == other.featureEditor && previousPopup == other.previousPopup
        }

        override fun hashCode(): Int {
            var result = featureEditor.hashCode()
            result = 31 * result + (previousPopup?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "EditFeatureArgs(featureEditor=$featureEditor, previousPopup=$previousPopup)"
    }

    /**
     * A markup element together with the markup layer that holds it.
     */
    data class MarkupPair(val layer: MarkupLayer, val element: MarkupElement)


    companion object {

        /** Shows or cancels the notification about the GPS device connection. */
        @JvmStatic
        fun showConnectionNotification(viewModel: MainViewModel, state: ConnectionState2) {
            // Uses the first GPS device marked active in the current user's settings. With no
            // user, no device list or no active device, the name falls back to the
            // unknown-provider string.
            val gpsDevice = SessionManager.currentUser()?.userSettings?.gpsDevicesFlow?.value?.firstOrNull { it.isActive }
            val gpsDeviceName = gpsDevice?.getDeviceName(viewModel.applicationResources)
                ?: viewModel.applicationResources.getString(R.string.location_provider_unknown)

            // The three named states show a notification; every other state, in practice None,
            // cancels it.
            when (state) {
                ConnectionState2.ConnectionLost -> {
                    // Tapping the reconnect action reopens MainActivity with a view URI that asks
                    // for the location service to be started.
                    val intent = Intent(viewModel.applicationContext, MainActivity::class.java).apply {
                        action = Intent.ACTION_VIEW
                        data = Uri.parse("arcgis-fieldmaps?referenceContext=startLocationService")
                    }
                    // Request code 0 with FLAG_IMMUTABLE; the receiving side cannot change the
                    // wrapped intent.
                    val pendingIntent = PendingIntent.getActivity(viewModel.applicationContext, 0, intent, PendingIntent.FLAG_IMMUTABLE)
                    val action = NotificationCompat.Action.Builder(
                        R.drawable.ic_sync_black_24dp,
                        viewModel.applicationResources.getString(R.string.reconnect_notification_action),
                        pendingIntent
                    ).build()
                    val style = NotificationCompat.BigTextStyle()
                        .bigText(viewModel.applicationResources.getString(R.string.connection_lost_notification_message, gpsDeviceName))
                    // The lost-connection notification is the only one with an action button, and
                    // it shows the device name in its expanded text.
                    NotificationHolder.instance.showNotification(
                        viewModel.applicationResources.getString(R.string.connection_lost_notification_title),
                        withActions = listOf(action),
                        style = style
                    )
                }
                ConnectionState2.Reconnecting -> {
                    NotificationHolder.instance.showNotification(
                        viewModel.applicationResources.getString(R.string.reconnecting_notification_title, gpsDeviceName)
                    )
                }
                ConnectionState2.ConnectionRestored -> {
                    NotificationHolder.instance.showNotification(
                        viewModel.applicationResources.getString(R.string.connection_restored_notification_title),
                        bigText = viewModel.applicationResources.getString(R.string.connection_restored_notification_message, gpsDeviceName)
                    )
                }
                else ->
                    NotificationHolder.instance.cancel()
            }
        }


        /** Starts the location service and collects connection state changes while it runs. */
        @JvmStatic
        suspend fun updateConnectionState(viewModel: MainViewModel) {
            // Read once before the location service starts. The collector below keeps this value,
            // so a change in editing state after the call does not switch the notifications on or
            // off.
            val isEditing = viewModel.isEditing.value == true
            val isPermitted = viewModel.checkLocationPermitted()

            // Without the location permission it returns before starting anything, leaving
            // connectionJob and accuracyColor untouched.
            if (!isPermitted) {
                return
            }

            val result = AppGlobals.getSession().start()

            // Any other start result leaves the earlier collector, if any, running.
            if (result is LocationProvider.StartResult.Started) {
                // true skips the Bluetooth scan permission check in loadIpsPositioningTable.
                viewModel.loadIpsPositioningTable(true)
                // The previous collector is cancelled first, so repeated starts keep a single
                // collector posting colors and notifications.
                viewModel.connectionJob?.cancel()
                viewModel.connectionJob = viewModel.locationConnectionState.launchLiveDataCollection(viewModel.viewModelScope) { state ->
                    when (state) {
                        // A lost connection hides the accuracy color at once, whatever the
                        // accuracy.
                        LocationProvider.ConnectionState.Disconnected -> {
                            viewModel.accuracyColor.value = R.color.transparent_overlay
                            if (isEditing) {
                                showConnectionNotification(viewModel, ConnectionState2.ConnectionLost)
                            }
                        }
                        // While connecting the color follows getAccuracyColorRes, so it stays
                        // transparent unless the map is recentering with tracking on.
                        LocationProvider.ConnectionState.Connecting -> {
                            viewModel.accuracyColor.value = getAccuracyColorRes(viewModel)
                            if (isEditing) {
                                showConnectionNotification(viewModel, ConnectionState2.Reconnecting)
                            }
                        }
                        else -> {
                            // Every other state, connected or disabled, also takes the color from
                            // getAccuracyColorRes and, while editing, shows the restored
                            // notification.
                            viewModel.accuracyColor.value = getAccuracyColorRes(viewModel)
                            if (isEditing) {
                                showConnectionNotification(viewModel, ConnectionState2.ConnectionRestored)
                            }
                        }
                    }
                }
            }
        }


        /** Updates whether recentering is enabled and the wander extent of the location display. */
        @JvmStatic
        fun refreshLocationDisplay(viewModel: MainViewModel) {
            // Non-null only while a feature is being collected through the collect menu.
            val provider = viewModel.currentEdit.value as? CollectFeatureMenuProvider
            val isFilterActive = viewModel.isFilterActive

            // While collecting, recentering is on unless the source is a table with no geometry.
            // Otherwise it needs editing enabled, an active editor, streaming explicitly off and
            // an editor feature whose table has geometry; any null among those gives false.
            viewModel.isRecenterEnabled.value = provider?.let { menuProvider ->
                val editorOptions = menuProvider.viewModel.sectionLoader.filter
                if (editorOptions is FeatureEditorOptions.TableSource) {
                    editorOptions.table.hasGeometry()
                } else {
                    true
                }
            } ?: (viewModel.editingEnabled.value == true && viewModel.currentFeatureEditor.value?.isActive() == true && isFilterActive.value == false && viewModel.currentFeatureEditor.value?.feature?.featureTable?.hasGeometry() == true)

            val locationDisplay = viewModel.mapView2?.locationDisplay
            if (locationDisplay != null) {
                // 0.0 while recentering is enabled or streaming is on, 0.5 otherwise. With no map
                // view nothing is set, and the snapping refresh below still runs.
                locationDisplay.wanderExtentFactor = if (viewModel.isRecenterEnabled.value == true || isFilterActive.value == true) 0.0 else 0.5
            }

            viewModel.refreshSnappingState()
        }


        /** Binary accuracy condition. Whether accuracy is within set threshold. */
        @JvmStatic
        fun getAccuracyColorRes(viewModel: MainViewModel): Int {
            // Colors only while the map follows the location in RECENTER mode and tracking is not
            // explicitly off. COMPASS_NAVIGATION or OFF therefore give the transparent color.
            return if (viewModel.autoPanModeLiveData.value == LocationDisplay.AutoPanMode.RECENTER &&
                viewModel.trackingEnabled.value != false
            ) {
                // Example: RECENTER, tracking null and accuracyGood true give good_accuracy;
                // accuracyGood null or false gives insufficient_accuracy.
                if (viewModel.accuracyGood.value == true) {
                    R.color.good_accuracy
                } else {
                    R.color.insufficient_accuracy
                }
            } else {
                R.color.transparent_overlay
            }
        }


        @JvmStatic
        fun updateBannerText(target: MediatorLiveData<String>, viewModel: MainViewModel) {
            // While an edit runs, the banner shows its toolbar title, or an empty string when that
            // title is null.
            target.value = if (viewModel.currentEdit.value != null) {
                viewModel.currentEdit.value?.toolbarTitle ?: ""
            } else {
                // With no edit, tablets show the page title and phones an empty banner.
                if (viewModel.applicationResources.getBoolean(R.bool.isTablet)) {
                    viewModel.pageTitle.value
                } else {
                    ""
                }
            }
        }


        /** Drawable shown next to the operation bar, or null when no operation is active. */
        @JvmStatic
        fun getOperationIcon(viewModel: MainViewModel): Drawable? {
            // Only both flags explicitly false hide the icon; an unset (null) streaming flag with
            // averaging false still goes on to pick one.
            if (viewModel.isFilterActive.value == false && viewModel.averagingLiveData.value == false) {
                return null
            }

            val resId: Int = when {
                // Geometry not editable means the operation is still running; the animated icon
                // shows it.
                viewModel.isGeometryEditable.value == false -> R.drawable.operation_in_progress_animation
                viewModel.isGeometryEditable.value == true && viewModel.accuracyGood.value == true -> R.drawable.operation_paused
                // Example: geometry editable and accuracy poor give the poor-accuracy paused icon.
                // A null geometry or accuracy flag reaches the else branch and returns null.
                viewModel.isGeometryEditable.value == true && viewModel.accuracyGood.value == false -> R.drawable.operation_paused_poor_accuracy
                else -> return null
            }

            return ResourcesCompat.getDrawable(viewModel.applicationResources, resId, null)
        }


        /** Formats an accuracy in meters with the unit chosen in the settings. */
        @JvmStatic
        fun formatAccuracy(viewModel: MainViewModel, context: Application, accuracy: Double): String {
            // Starts in meters or feet, depending on the metric setting.
            var unit = if (viewModel.settingsRepository.isMetric()) LinearUnits.getMeters() else LinearUnits.getFeet()
            var result = unit.fromMeters(accuracy)
            // Values under one unit switch to the smaller unit of the same system: with metric
            // units, an accuracy of 0.4 is shown in centimeters.
            if (result < 1) {
                unit = if (viewModel.settingsRepository.isMetric()) LinearUnits.getCentimeters() else LinearUnits.getInches()
                result = unit.fromMeters(accuracy)
            }
            // accuracyFormatter is the default locale number format, so at most three fraction
            // digits appear.
            return context.getString(R.string.formatted_accuracy, viewModel.accuracyFormatter.format(result), unit.abbreviation)
        }


        /** Text for the GPS status card from the current location status. */
        @JvmStatic
        fun getGpsStatusText(application: Application, viewModel: MainViewModel): String {
            // A non-null banner text always wins over the GPS status.
            val bannerText = viewModel.bannerText.value
            if (bannerText != null) {
                return bannerText
            }

            // The three connection problems give fixed texts; any other state, including null,
            // goes on to the location sample.
            when (viewModel.locationConnectionState.value) {
                LocationProvider.ConnectionState.Disconnected ->
                    return application.getString(R.string.gps_not_available)
                LocationProvider.ConnectionState.Connecting ->
                    return application.getString(R.string.gps_device_connecting)
                LocationProvider.ConnectionState.Disabled ->
                    return application.getString(R.string.gps_device_not_connected)
                else ->
                    Unit
            }
            // No sample yet means the location is still being acquired.
            val locationSample = AppGlobals.state.value ?: return application.getString(R.string.gps_acquiring_location)
            val horizontalAccuracy = locationSample.accuracy  // horizontal accuracy in meter from GNSS receiver
            var isIpsUsed = locationSample.isBleSource() // bool value to check if we are using IPS as location source.
            val isCalloutShowing = viewModel.calloutVisible.value == true // bool value to check if we are showing callout on screen
            val qualityText: String

            // While streaming or averaging with an indoor (BLE) source, only the plain indoor
            // location text is shown.
            if (isIpsUsed && isCalloutShowing) {
                qualityText = application.getString(R.string.ips_location)
            } else if (locationSample.isBleSource()) {
                // Indoor quality by horizontal accuracy: 0 or less gives "--", up to 2 good, up to
                // 5 acceptable, anything larger poor; 3.5 is acceptable.
                val ipsQuality = when {
                    horizontalAccuracy <= 0 ->
                        "--"
                    horizontalAccuracy <= 2 ->
                        viewModel.applicationResources.getString(R.string.ips_banner_position_quality_good)
                    horizontalAccuracy <= 5 ->
                        viewModel.applicationResources.getString(R.string.ips_banner_position_quality_acceptable)
                    else ->
                        viewModel.applicationResources.getString(R.string.ips_banner_position_quality_poor)
                }
                qualityText = application.getString(R.string.ips_location_quality, ipsQuality)
            } else if (locationSample.accuracy <= viewModel.accuracyStore.threshold.value || isCalloutShowing) {
                qualityText = application.getString(R.string.gps_accuracy_good, formatAccuracy(viewModel, application, locationSample.accuracy))
            } else {
                // The poor-accuracy text shows both the current accuracy and the threshold,
                // formatted in the same units.
                qualityText = application.getString(R.string.gps_accuracy_bad, formatAccuracy(viewModel, application, locationSample.accuracy), formatAccuracy(viewModel, application, viewModel.accuracyStore.threshold.value))
            }

            return qualityText
        }


        /** Banner color based on binary position accuracy. */
        @JvmStatic
        fun getBannerColorRes(viewModel: MainViewModel): Int {
            // Like getAccuracyColorRes, but a paused pan also turns the accuracy color off.
            return if (viewModel.autoPanModeLiveData.value == LocationDisplay.AutoPanMode.RECENTER && viewModel.trackingEnabled.value != false && viewModel.panPaused.value != true
            ) {
                if (viewModel.accuracyGood.value == true) R.color.good_accuracy else R.color.insufficient_accuracy
            } else {
                // Outside recentering, the banner uses the regular background color.
                R.color.color_on_background
            }
        }


        /** Condition to toggle banner visibility. */
        @JvmStatic
        fun shouldShowBanner(viewModel: MainViewModel): Boolean {
            // The attachment panel counts as showing only while fully expanded.
            val isAttachmentVisible = viewModel.attachmentList.visibilityState.value == FloorPanelState.Expanded
            // All five conditions must hold. isAnimating is compared with == false, so a null
            // value hides the banner as well.
            return viewModel.editEnabled.value == true && viewModel.mapReady.value == true && viewModel.currentEdit.value == null && !isAttachmentVisible && viewModel.isAnimating.value == false
        }

        /**
         * These wrappers give static callers the instance checks defined further down.
         */
        @JvmStatic
        fun shouldShowLocationHint(viewModel: MainViewModel): Boolean = viewModel.shouldShowLocationHint()

        @JvmStatic
        fun shouldShowRecenterButton(viewModel: MainViewModel): Boolean = viewModel.shouldShowRecenterButton()

        @JvmStatic
        fun canShowFloorSelector(viewModel: MainViewModel): Boolean = viewModel.canShowFloorSelector()

        /** Recomputes the mediator's value from the view model's state. */
        @JvmStatic
        fun subscribeLiveData(mediator: MediatorLiveData<*>, viewModel: MainViewModel) = viewModel.refreshMediator(mediator)

        /** The location button's icon for the auto-pan mode. */
        @JvmStatic
        fun getAutoPanIcon(viewModel: MainViewModel): Int = when (viewModel.autoPanModeLiveData.value) {
            // Each auto-pan mode gets its own icon; NAVIGATION, OFF and null all show the
            // not-fixed icon.
            LocationDisplay.AutoPanMode.RECENTER -> R.drawable.gps_fixed_24dp
            LocationDisplay.AutoPanMode.COMPASS_NAVIGATION -> R.drawable.compass_action_icon
            else -> R.drawable.gps_not_fixed_24dp
        }

        /**
         * Reads isBottomSheetExpandable, which needs the floor sheet expanded and a facility
         * without exactly one level.
         */
        @JvmStatic
        fun isBottomSheetExpandable(viewModel: MainViewModel): Boolean = viewModel.isBottomSheetExpandable

        /** Starts the location service (see updateConnectionState). */
        @JvmStatic
        suspend fun startLocationService(viewModel: MainViewModel) = updateConnectionState(viewModel)

        @JvmStatic
        suspend fun setAutoPanModeToRecenter(viewModel: MainViewModel) {
            // Set on Main, since LiveData.setValue must run on the main thread.
            withContext(Dispatchers.Main) { viewModel.autoPanModeLiveData.value = LocationDisplay.AutoPanMode.RECENTER }
        }

        /** Saves the markup layer as a portal item (see saveMarkupToPortal). */
        @JvmStatic
        suspend fun createMarkupPortalItem(viewModel: MainViewModel, markupLayer: MarkupLayer?, info: SharePortalItemInfo?): Result<PortalItem, Exception>? =
            if (markupLayer == null || info == null) null else viewModel.saveMarkupToPortal(markupLayer, info)

        /** Creates a feature in the table at the geometry and opens it for editing. */
        @JvmStatic
        suspend fun createFeature(viewModel: MainViewModel, geometry: Geometry?, isInitialLoad: Boolean?, table: ArcGISFeatureTable?) {
            // A null table does nothing, and a null isInitialLoad counts as false.
            if (table != null) viewModel.createFeature(geometry, isInitialLoad == true, table)
        }

        /** Copies the feature (its geometry, attributes or both) into a new feature; true once started. */
        @JvmStatic
        fun openFeature(viewModel: MainViewModel, copyType: CopyType, feature: ArcGISFeature, source: CopySource, popupHistory: PopupHistory?): Boolean {
            // Returns true whatever copyFeature does.
            copyFeature(viewModel, copyType, feature, source, popupHistory)
            return true
        }

        /** Starts a new feature from the feature: its shape, its attributes (key fields left out) or both. */
        @JvmStatic
        fun copyFeature(viewModel: MainViewModel, copyType: CopyType, feature: ArcGISFeature, source: CopySource, popupHistory: PopupHistory?) {
            // Only new-feature and related-record sources bring key fields. Every other source
            // passes none, so nothing is left out of the copied attributes.
            val keyFields = when (source) {
                is CopySource.NewFeature -> source.keyFields
                is CopySource.RelatedRecord -> source.keyFields
                else -> emptyList()
            }
            // Geometry maps to Cleared, Attributes to Selected and All to Pending;
            // performGeoElementAction branches on these three states.
            val mode = when (copyType) {
                CopyType.Geometry -> SelectionState.Cleared.instance
                CopyType.Attributes -> SelectionState.Selected(false, feature, keyFields)
                CopyType.All -> SelectionState.Pending(feature, keyFields)
            }
            viewModel.performGeoElementAction(feature, mode, popupHistory)
        }

    /**
     * Opacity given to operational layers that were fully opaque while a feature is collected or
     * edited; updateSnappingState sets it and undoes it afterwards.
     */
    private const val OPACITY_MANDELBROT_VIEWER = 0.75f

    /**
     * A facility with exactly this many levels keeps the floor selector available even while its
     * sheet is expanded, and makes the bottom sheet not expandable.
     */
    private const val MIN_FLOOR_LEVELS = 1
    }


    /**
     * showCreateFeaturePanel checks it: an active session with no feature forces the template
     * picker.
     */
    var editSession: EditSession? = null

    /**
     * The collector started by updateConnectionState; it is cancelled before a new one starts.
     */
    var connectionJob: Job? = null

    var hasPendingEdits: Boolean = false

    var isLoading = false

    /**
     * Set by the positive button of the layer error dialog in handleRaldetorMonitors and cleared
     * by onLayerListClosed, which then restores the viewpoint instead of the default handling.
     */
    var isSaving = false

    /**
     * The fader that dimmed layers for the current edit; updateSnappingState resets it before
     * replacing it and when editing ends.
     */
    var layerFadeAnimator: LayerOpacityController? = null

    lateinit var currentSelection: AveragingProgress

    lateinit var graphicsOverlays2: List<GraphicsOverlay>

    // True while the map's features may be edited (the popups offer Edit and Delete): editEnabled.
    val isEditing: LiveData<Boolean> get() = editEnabled

    /**
     * Time in milliseconds, on the System.currentTimeMillis clock, that showUpdateCompleted
     * measures the one-second minimum display time from.
     */
    @JvmField var lastSaveTime = 0L

    /**
     * The data that the next startAddingFeature call starts from. applyFeatureEdit,
     * performGeoElementAction and copyAttributesAction set it; showCollectRequest reads its source
     * feature.
     */
    var featureEditRequest = null as InitialCollectData?

    var attachmentEditor: AttachmentEditor? = null

    lateinit var popupState: PopupState

    lateinit var navigationHost: ListenerAdapter

    /**
     * Built in the last init block with the application.
     */
    val repository: Repository

    /**
     * Set true in the last init block; isSupported combines it with isTrackingAvailable.
     */
    val editable: Boolean

    /**
     * refreshMediator sets it to isMapLoaded == true and isSupported(). It is also returned by
     * isEditing and canCollect, and it feeds isAttachmentsVisible.
     */
    @JvmField
    val editEnabled = MediatorLiveData<Boolean>().apply {
        addSource(isMapLoaded, SourceObserver(this, this@MainViewModel, 0))
        addSource(isMapOffline, StateObserver(this, this@MainViewModel, 2))
    }

    // Backing field for the current feature editor. When this value changes,
    // the observers of currentFeatureEditor will be notified
    val currentFeatureEditor = MutableLiveData<FeatureEditor?>(null)

    @JvmField
    val loadingState = MutableLiveData<Boolean>()

  /**
   * The menu provider of the running edit; null when none runs. It drives the banner text, the
   * floor selector and whether snapping and layer fading are switched on.
   */
  @JvmField
  val currentEdit = MutableLiveData<FeatureMenuProvider>()


    /**
     * The place search items shown in the list; starts empty.
     */
    @JvmField
    var listItems: List<PlaceSearchItem> = emptyList()

    /**
     * Each change reruns refreshLocationDisplay through an observer in init. While it is true,
     * refreshSnappingState keeps snapping off.
     */
    val isSaveEnabled: MutableLiveData<Boolean> = MutableLiveData()

    val isDeleteEnabled = MutableLiveData<Boolean>()

  /**
   * identify sets it to the tapped map point and clears it afterwards only if it still holds that
   * point, so a later tap's point stays.
   */
  val dropPinLocation = MutableLiveData<Point?>()

    val connectionStateLiveData = androidx.lifecycle.MutableLiveData(null)

    /**
     * Set in the last init block to the same object as melriRiaViewModel; its level selection and
     * visibility state are used for floors and the bottom sheet.
     */
    lateinit var attachmentList: MelriRiaViewModel


    /**
     * refreshMediator sets it to the map title, or an empty string when none is known.
     */
    val statusMessage = MediatorLiveData<String>().apply {
        addSource(interactionHandler, ValueObserver(this, this@MainViewModel, 4))
        addSource(mapTitle, ChangeObserver(this, this@MainViewModel, 6))
    }


    @JvmField
    val isAnimating = MutableLiveData<Boolean>(false)

    /**
     * refreshMediator sets it to false only while the navigator reports navigating, so null
     * navigation counts as enabled.
     */
    val editingEnabled = MediatorLiveData<Boolean>().apply {
        addSource(interactionHandler, UpdateObserver(this@MainViewModel, this, 8))
        addSource(navigator.isNavigating.asLiveData(), UpdateObserver(this@MainViewModel, this, 9))
    }


    /**
     * Recomputed through InteractionModeMapper each time the interaction handler changes.
     */
    val errorState = interactionHandler.map(InteractionModeMapper()::apply)


    /**
     * Streaming flag: snapping stops and the wander extent factor drops to 0.0 while it is true.
     * Turning off location or losing the permission switches it off.
     */
    @JvmField
    val isFilterActive = MutableLiveData<Boolean>(false)


    /**
     * Averaging flag, treated like isFilterActive by calloutVisible, the operation icon and
     * snapping.
     */
    @JvmField
    val averagingLiveData = MutableLiveData<Boolean>(false)


    /**
     * refreshMediator sets it true while streaming or averaging. getGpsStatusText then shows good
     * accuracy whatever the value, or the plain indoor text for BLE sources.
     */
    val calloutVisible = MediatorLiveData<Boolean>().apply {
        addSource(isFilterActive, SourceObserver(this, this@MainViewModel, 8))
        addSource(averagingLiveData, StateObserver(this, this@MainViewModel, 8))
    }

    val bottomSheetState: MutableLiveData<LocationStatus?> = MutableLiveData()


    /**
     * editFeature sets it true for geometry-only edits; getOperationIcon shows a running or a
     * paused icon from it.
     */
    val isGeometryEditable = MutableLiveData<Boolean>(false)

    val statusMessage2: MutableLiveData<String?> = MutableLiveData()

    @JvmField
    val featureSnapshot: MutableLiveData<LocationAcquirer?> = MutableLiveData()


    /**
     * Recomputed with getOperationIcon; a null result clears the drawable.
     */
    val drawableLiveData = MediatorLiveData<Drawable>().apply {
        addSource(isGeometryEditable, ValueObserver(this, this@MainViewModel, 8))
        addSource(isFilterActive, ChangeObserver(this, this@MainViewModel, 9))
        addSource(averagingLiveData, StateObserver(this, this@MainViewModel, 0))
        addSource(locationStatus, ValueObserver(this, this@MainViewModel, 0))
    }


    /**
     * refreshMediator sets it from shouldShowBanner, which also reads mapReady, currentEdit and
     * the attachment panel state.
     */
    val isAttachmentsVisible = MediatorLiveData<Boolean>().apply {
        addSource(editEnabled, ChangeObserver(this, this@MainViewModel, 0))
        addSource(isSketching, UpdateObserver(this, this@MainViewModel, 0))
        addSource(interactionHandler, SourceObserver(this, this@MainViewModel, 1))
        addSource(floorManager.isFloorAware.asLiveData(), StateObserver(this, this@MainViewModel, 1))
        addSource(isAnimating, ValueObserver(this, this@MainViewModel, 1))
    }

    val isBusy2: LiveData<Boolean> = MutableLiveData()

    val messageLiveData: MutableLiveData<Event<Unit>> = MutableLiveData()

    val dialogLiveData: MutableLiveData<Unit?> = MutableLiveData()

    val navigationLiveData: MutableLiveData<Event<FeatureTemplatePickerArgs>> = MutableLiveData()

    val iconLiveData: MutableLiveData<String?> = MutableLiveData()

  /**
   * Set true by configureMap. handleShowMap requires it, and updateSnappingState posts true again
   * when an edit ends.
   */
  val isMapReady = MutableLiveData<Boolean>()

    val layerListLiveData: MutableLiveData<List<LayerVisibilityInfo>?> = MutableLiveData()

    /**
     * startAddingFeature posts the arguments of each new feature here.
     */
    val editArgsEvent: MutableLiveData<Event<EditFeatureArgs>> = MutableLiveData()

    val editArgsState = MutableLiveData<EditFeatureArgs?>()

    /**
     * showNewFavoriteDialog posts its naming dialog here.
     */
    val attachmentEvent = MutableLiveData<Event<DialogRequest>>()

    val attachmentState: MutableLiveData<DialogRequest?> = MutableLiveData()


    val refreshEvent = MutableLiveData<Event<Unit>>()


    val gpsStatusText = MutableLiveData<String?>()


    @JvmField
    val editResultLiveData = MutableLiveData<Event<PopupMenuDialog>>()

    var editFeatureEvent: MutableLiveData<EditFeatureArgs?> = MutableLiveData()


    /**
     * Typed Any because it carries both AlertDialogData and TextInputDialogRequest.
     */
    @JvmField val dialogEvent = MutableLiveData<Event<Any>>()

  val alertMessage = MutableLiveData<CharSequence?>()


    @JvmField val featureSelectEvent = MutableLiveData<Event<ActionSheetConfig>>()

  val alertTitle = MutableLiveData<CharSequence?>()


    @JvmField
    val dismissEvent = MutableLiveData<Event<Unit>>()


    val bannerTitle = MutableLiveData<String?>()


    val editErrorEvents = MutableLiveData<Event<PointAction>>()


    private val locationDisplayState = MutableLiveData<Event<TextProgressState>>()


    var markupEvent = MutableLiveData<Event<MapAction>>()


    /**
     * addDropPin posts the point of each pin it builds a symbol for.
     */
    val locationEvents: MutableLiveData<Event<Point>> = MutableLiveData()


    private val clearEvent = MutableLiveData<Event<Unit>>()

    val clearState: MutableLiveData<Event<Unit>?> = MutableLiveData()

    /**
     * identify posts the favorite found at a tapped graphic.
     */
    val exportEvent: MutableLiveData<Event<FavoriteItem?>> = MutableLiveData()

    val exportState: MutableLiveData<Event<FavoriteItem?>?> = MutableLiveData()


    /**
     * Alerts from app link actions, edit checks and tracker errors go here.
     */
    @JvmField
    val alertEvent = MutableLiveData<Event<ShowErrorAlert>>()

    val snackbarState: MutableLiveData<Event<ShowErrorAlert?>> = MutableLiveData()


    /**
     * Carries the message of a ShowPopup app link action.
     */
    val statusMessage3 = MutableLiveData<Event<String>>()

    val exportEvent2: MutableLiveData<Event<String?>?> = MutableLiveData()


    /**
     * Carries the ShowLayer app link action itself.
     */
    val layerEvent = MutableLiveData<Event<PendingAction.ShowLayer>>()


    private val errorEvent: MutableLiveData<*> = MutableLiveData<Any?>()


    val actionLiveData = MutableLiveData<Event<Unit>>()

    val fieldSelectionState: MutableLiveData<String?> = MutableLiveData()

    /**
     * tryToSetupIPS triggers it when the Bluetooth adapter is off.
     */
    val deleteEvent: MutableLiveData<Event<Unit>> = MutableLiveData()

    val deleteState: MutableLiveData<Unit?> = MutableLiveData()


    val drawerOpen: androidx.lifecycle.MediatorLiveData<Boolean> = androidx.lifecycle.MediatorLiveData()

    lateinit var isAutoPanEnabled: androidx.lifecycle.MediatorLiveData<Boolean>

    lateinit var isAddVisible: androidx.lifecycle.MediatorLiveData<Boolean>

    lateinit var isBusy: androidx.lifecycle.MediatorLiveData<Boolean>

    lateinit var isNavigating: androidx.lifecycle.MediatorLiveData<Boolean>


    /**
     * refreshMediator hides the button while editing is explicitly disabled, sketching or
     * streaming; null values count as visible.
     */
    val isLocationButtonVisible = MediatorLiveData<Boolean>().apply {
        addSource(selectionMode, SourceObserver(this, this@MainViewModel, 2))
        addSource(isSketching, ValueObserver(this, this@MainViewModel, 2))
        addSource(autoPanModeLiveData, ChangeObserver(this, this@MainViewModel, 2))
        addSource(editingEnabled, UpdateObserver(this, this@MainViewModel, 2))
        addSource(isFilterActive, SourceObserver(this, this@MainViewModel, 3))
    }


    /**
     * refreshMediator shows it while the floor manager is floor-aware and no interaction handler
     * is set.
     */
    val isMelriRiaVisible = MediatorLiveData<Boolean>().apply {
        addSource(interactionHandler, SourceObserver(this, this@MainViewModel, 5))
        addSource(isLocationButtonVisible, StateObserver(this, this@MainViewModel, 5))
        addSource(floorManager.isFilterEnabled.asLiveData(), ValueObserver(this, this@MainViewModel, 5))
        addSource(floorManager.isExpanded.asLiveData(), ChangeObserver(this, this@MainViewModel, 5))
        addSource(floorManager.isFloorAware.asLiveData(), UpdateObserver(this, this@MainViewModel, 5))
    }


    /**
     * Written by the connection collector in updateConnectionState.
     */
    val accuracyColor = MediatorLiveData<Int>()

    lateinit var pendingCount: androidx.lifecycle.MediatorLiveData<Int>


    /**
     * Built on first use with the default locale settings; formatAccuracy formats every accuracy
     * with it.
     */
    val accuracyFormatter: NumberFormat by lazy { NumberFormat.getNumberInstance() }


    /**
     * When non-null, getGpsStatusText returns this text instead of the GPS status.
     */
    @JvmField
    val bannerText = MutableLiveData<String?>()

    val overlayTextState: LiveData<String?> = MutableLiveData()

    val openMapEvent: MutableLiveData<Event<Unit>> = MutableLiveData()

    val layerVisibilityFlow: kotlinx.coroutines.flow.StateFlow<*>

    val mapViewHandle: androidx.lifecycle.LiveData<*> = androidx.lifecycle.MutableLiveData<Any?>()


    val overlayHandle: androidx.lifecycle.LiveData<*> = androidx.lifecycle.MutableLiveData<Any?>()

    val closeEvent: MutableLiveData<Event<Unit>> = MutableLiveData()

    val closeState: MutableLiveData<Event<Unit>?> = MutableLiveData()

    /**
     * Replaced in init by the overlay that holds the graphics repository's graphics;
     * addCollectedLocation adds to whichever overlay it holds.
     */
    var sketchOverlay: GraphicsOverlay = GraphicsOverlay()


    val selectedSymbol = MutableLiveData(SymbolSelection.None)

    /**
     * The markup state; findMarkupElement, findLayerForGraphic and saveMarkup read its layers.
     */
    val layerStateFlow = MutableLiveData<OfflineMap?>()

    val markupPairEvent: MutableLiveData<Event<MarkupPair?>> = MutableLiveData()

    val markupPairRemovedEvent: MutableLiveData<Event<MarkupPair?>> = MutableLiveData()

    val bookmarkEvent: MutableLiveData<Event<MarkupLayer?>> = MutableLiveData()

    val layerDeselectEvent: MutableLiveData<Event<MarkupLayer?>> = MutableLiveData()


    val markupEvents = MutableLiveData<Event<Unit>>()

    val panEvent: MutableLiveData<Event<Unit?>> = MutableLiveData()

    val rotateEvent: MutableLiveData<Event<Unit?>> = MutableLiveData()

    val layerSelectionEvent: MutableLiveData<Event<MarkupShareStatus>> = MutableLiveData()

    val navigationState: MutableLiveData<PopupMediaArgs?> = MutableLiveData()


    /**
     * Receives every loadable from loadLoadables. showCreateFeaturePanel reads whether it is busy
     * and whether a table is blocked.
     */
    @JvmField val editCoordinator = EditCoordinator()

    val progressPercent: MutableLiveData<Int?> = MutableLiveData()

    val progressState: MutableLiveData<String?> = MutableLiveData()

    @JvmField
    val errorEvents = MutableLiveData<Event<Unit>>()

    val retryState: MutableLiveData<Event<Unit?>?> = MutableLiveData()

    val confirmEvent: MutableLiveData<Event<Unit>> = MutableLiveData()

    val confirmState = MutableLiveData<ConfirmAction?>()

    /**
     * showUpdateCompleted posts its message here.
     */
    val errorMessageEvent: MutableLiveData<Event<String>> = MutableLiveData<Event<String>>()

    val errorMessageState: MutableLiveData<String?> = MutableLiveData()


    private val mapViewEvent = MutableLiveData<Event<SubmitCallbackInfo>>()

    val resultState: MutableLiveData<String?> = MutableLiveData()

    val popupEvent: MutableLiveData<Event<PopupHistory?>> = MutableLiveData()

    val popupEventState: MutableLiveData<PopupHistory?> = MutableLiveData()

    val titleEvent: MutableLiveData<Event<String>> = MutableLiveData()

    val titleEventState: MutableLiveData<String?> = MutableLiveData()


    /**
     * True on tablets, from the isTablet resource, set in the last init block.
     */
    val isSplitLayout: Boolean

    @JvmField
    val reloadEvent: MutableLiveData<Event<Unit?>> = MutableLiveData()

    val reloadState: MutableLiveData<Unit?> = MutableLiveData()

    /**
     * The raldetor layers that failed to load are posted here when the user chooses to see them.
     */
    val activeLayers = MutableLiveData<Event<List<Layer>>>()

    val layersState: MutableLiveData<List<Layer?>?> = MutableLiveData()

    /**
     * Triggered when the raldetor error or location sharing dialogs send the user back.
     */
    @JvmField
    val backEvent = MutableLiveData<Event<Unit>>()

    val backState: MutableLiveData<Event<Unit?>?> = MutableLiveData()

    @JvmField
    val isOverlayVisible: MutableLiveData<Boolean?> = MutableLiveData()

    val errorAlert: MutableLiveData<Event<Unit?>?> = MutableLiveData()

    val finishState: MutableLiveData<Event<Unit?>?> = MutableLiveData()


    val hasGeometry: Boolean

    val attachmentsEvent: MutableLiveData<Event<List<QuickLookItem?>>> = MutableLiveData()

    val attachmentsState: MutableLiveData<List<QuickLookItem?>?> = MutableLiveData()

    var shareEvent: MutableLiveData<Event<PopupMediaArgs?>> = MutableLiveData()

    val shareState: MutableLiveData<PopupMediaArgs?> = MutableLiveData()

    val exportMenuEvent: MutableLiveData<Event<NavigateToPopupArgs?>> = MutableLiveData()

    val exportMenuState: MutableLiveData<Event<NavigateToPopupArgs?>> = MutableLiveData()

    val sortEvent: MutableLiveData<Event<NavigateToRelateArgs?>> = MutableLiveData()

    val sortState: MutableLiveData<Event<NavigateToRelateArgs?>> = MutableLiveData()

    val filterEvent: MutableLiveData<Event<NavigateToPopupArgs?>> = MutableLiveData()

    val filterState: MutableLiveData<Event<NavigateToPopupArgs?>> = MutableLiveData()

    val groupEvent: MutableLiveData<Event<NavigateToPopupArgs?>?> = MutableLiveData()


    val errorLiveData = MutableLiveData<Event<Int>>()

    val dialogActionLiveData: MutableLiveData<Event<CreateFavoritePromptArgs?>> = MutableLiveData()

    val snapState: MutableLiveData<GeoElement?> = MutableLiveData()

    val gestureEvent: MutableLiveData<Event<MapLoadResult?>> = MutableLiveData()

    val gestureState: MutableLiveData<MapLoadResult?> = MutableLiveData()

    /**
     * Built in the last init block with this view model; popupProvider exposes it.
     */
    @JvmField
    val callbackHandler: PopupActionHandler

    var hasStarted = false

    /**
     * Makes the indoor vibration happen once per view model.
     */
    var hasVibratedForIndoor = false

    /**
     * The status message shown while a location is being acquired; null otherwise.
     */
    var acquisitionStatus: StatusMessage? = null

    var isResumed = false



    val currentDropPinLocation = dropPinLocation



    /**
     * The status message currently shown; the acquisition observer in init sets and clears it.
     */
    val currentStatus = MutableLiveData<StatusMessage?>(null)


    // True while a location is being acquired.
    val busyAlpha = MediatorLiveData<Boolean>().apply {
        // refreshMediator sets it true while a GNSS receiver is named but no current location has
        // arrived yet.
        addSource(gnssReceiver, ChangeObserver(this, this@MainViewModel, 1))
        addSource(LocationRepository.currentLocation, UpdateObserver(this, this@MainViewModel, 1))
    }


    val _closeSheetEvent = MutableLiveData<Event<Unit>>()

    /**
     * These aliases are the same MutableLiveData objects as their underscored fields and are typed
     * mutable too, so either name can post.
     */
    val closeSheetEvent = _closeSheetEvent

    val _mapMessageEvent = MutableLiveData<Event<MapMessage>>()

    val mapMessageEvent = _mapMessageEvent

    val _isMapInteractive = MutableLiveData(true)

    val isMapInteractive = _isMapInteractive

    val _featureRequestEvent = MutableLiveData<Event<FeatureRequest>>()

    val featureRequestEvent = _featureRequestEvent

    val _alertEvent = MutableLiveData<Event<Alert>>()

    val _showLayersEvent = MutableLiveData<Event<Unit>>()

    val showLayersEvent = _showLayersEvent

    val _dialogEvent = MutableLiveData<Event<DialogRequest>>()

    val _attachmentEvent = MutableLiveData<Event<AttachmentRequest>>()

    val _confirmationEvent = MutableLiveData<Event<ConfirmationDialog>>()

    val confirmationEvent = _confirmationEvent

    val _showBookmarksEvent = MutableLiveData<Event<Unit>>()

    val showBookmarksEvent = _showBookmarksEvent

    val _zoomEvent = MutableLiveData<Event<ZoomRequest>>()

    val zoomEvent = _zoomEvent

    val navigationTargetEvent = MutableLiveData<Event<NavigationTarget>>()


    val centerOnPointEvent = MutableLiveData<Event<Point>>()


    init {
        MutableLiveData<Any>()
    }


    val _showMeasureEvent = MutableLiveData<Event<Unit>>()

    val showMeasureEvent = _showMeasureEvent

    val _graphicSelectedEvent = MutableLiveData<Event<MapGraphic>>()

    val graphicSelectedEvent = _graphicSelectedEvent

    val _snackbarEvent = MutableLiveData<Event<SnackbarMessage>>()

    val snackbarEvent = _snackbarEvent

    val _openUrlEvent = MutableLiveData<Event<String>>()

    val openUrlEvent = _openUrlEvent

    val _sketchCompletedEvent = MutableLiveData<Event<SketchCommand.Result.Completed>>()

    val sketchCompletedEvent = _sketchCompletedEvent

    val _startSketchEvent = MutableLiveData<Event<Unit>>()

    val startSketchEvent = _startSketchEvent

    val _requestLocationPermissionEvent = MutableLiveData<Event<Unit>>()

    val requestLocationPermissionEvent = _requestLocationPermissionEvent




    /**
     * refreshMediator shows it only in COMPASS_NAVIGATION mode while not sketching.
     */
    val isCompassButtonVisible = MediatorLiveData<Boolean>().apply {
        addSource(locationAccuracy, StateObserver(this, this@MainViewModel, 3))
        addSource(isSketching, ValueObserver(this, this@MainViewModel, 3))
        addSource(autoPanModeLiveData, ChangeObserver(this, this@MainViewModel, 3))
        addSource(editingEnabled, UpdateObserver(this, this@MainViewModel, 3))
        addSource(isFilterActive, SourceObserver(this, this@MainViewModel, 4))
        addSource(floorManager.selectedFloorLevel.asLiveData(), StateObserver(this, this@MainViewModel, 4))
    }


    /**
     * refreshMediator shows the label while any floor level is selected.
     */
    val isFloorLabelVisible = MediatorLiveData<Boolean>().apply {
        addSource(floorManager.selectedFloorLevel.asLiveData(), ChangeObserver(this, this@MainViewModel, 4))
        addSource(LocationRepository.currentLocation, UpdateObserver(this, this@MainViewModel, 4))
    }


    /**
     * refreshMediator enables it while the map is floor-aware and the floor panel is not expanded.
     */
    val isFloorFilterEnabled = MediatorLiveData<Boolean>().apply {
        addSource(floorManager.isFloorAware.asLiveData(), SourceObserver(this, this@MainViewModel, 6))
        addSource(floorManager.isExpanded.asLiveData(), StateObserver(this, this@MainViewModel, 6))
    }


    /**
     * The short name of the selected floor level, or null with none selected.
     */
    val selectedFloorName = floorManager.selectedFloorLevel.asLiveData().map(FloorNameMapper()::apply)


    init {
        // refreshMediator colors it with getAccuracyColorRes.
        locationButtonTint = MediatorLiveData<Int>().apply {
            addSource(autoPanModeLiveData, ValueObserver(this, this@MainViewModel, 6))
            addSource(locationStatus, UpdateObserver(this, this@MainViewModel, 6))
            addSource(locationAccuracy, SourceObserver(this, this@MainViewModel, 7))
        }
        // refreshMediator colors it with getBannerColorRes.
        locationButtonBackground = MediatorLiveData<Int>().apply {
            addSource(autoPanModeLiveData, StateObserver(this, this@MainViewModel, 7))
            addSource(locationStatus, ValueObserver(this, this@MainViewModel, 7))
            addSource(locationProvider, ChangeObserver(this, this@MainViewModel, 7))
            addSource(locationAccuracy, UpdateObserver(this, this@MainViewModel, 7))
        }
        // The symbols are built on first access, not here.
        defaultSymbols = lazy(DefaultSymbolsInitializer)
        // Created here, just before locationStatusText adds it as a source; reading the lateinit
        // field earlier would throw.
        locationError = MutableLiveData(null)
        locationStatusText = MediatorLiveData<String>().apply {
            addSource(locationError, TextSourceObserver(this, this@MainViewModel, application, 0))
            addSource(calloutVisible, TextStateObserver(this, this@MainViewModel, application, 0))
            addSource(locationStatus, TextValueObserver(this, this@MainViewModel, application, 0))
            addSource(locationAccuracy, LocationTextObserver(3, this, this@MainViewModel, application))
            addSource(isLocationEnabled, TextSourceObserver(this, this@MainViewModel, application, 1))
            addSource(gnssReceiver, TextStateObserver(this, this@MainViewModel, application, 1))
            addSource(LocationRepository.currentLocation, TextValueObserver(this, this@MainViewModel, application, 1))
        }
        accountMessage = MutableLiveData()
        // Taken once from the user signed in at this moment.
        portalName = AccountManager.currentUser()?.profile?.portalName
        displayName = AccountManager.currentUser()?.profile?.displayName?.asLiveData()
        thumbnailUrl = AccountManager.currentUser()?.profile?.thumbnailUrl?.asLiveData()
        _zoomToFeatureEvent = MutableLiveData()
        zoomToFeatureEvent = _zoomToFeatureEvent
        MediatorLiveData<Any>().apply {
            addSource(autoPanModeLiveData, ChangeObserver(this, this@MainViewModel, 8))
        }

        // A new overlay for the repository's graphics; it replaces sketchOverlay at the end of
        // this step.
        val overlay = GraphicsOverlay()
        viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) { populateOverlay(overlay) }
        // Added to the map view only when one is already attached; otherwise this call does
        // nothing.
        addGraphicsOverlay(overlay)
        val graphics = graphicsRepository.items.map { it.graphic }
        // A graphic can belong to one overlay only, so it leaves its old one first.
        for (graphic in graphics) {
            graphic.graphicsOverlay?.graphics?.remove(graphic)
        }
        // After the loop every repository graphic belongs to this overlay alone.
        overlay.graphics.addAll(graphics)
        sketchOverlay = overlay

        _localStore = MutableLiveData()
        localStore = _localStore
        pendingFeatureSelection = MutableLiveData()
        pendingGeometry = MutableLiveData()
        pendingLayerSelection = MutableLiveData()
        pendingQuery = MutableLiveData()
        pendingViewpoint = MutableLiveData()
        pendingBookmark = MutableLiveData()
        pendingSearchResult = MutableLiveData()
        _searchText = MutableLiveData()
        searchText = _searchText
        // Assigned here, before loadLoadables or startFeatureEdit can use the lateinit field.
        velmeZaDataSource = VelmeZaDataSource(viewModelScope)
        _pendingEditCount = MutableLiveData(0)
        pendingEditCount = _pendingEditCount
        _syncEvent = MutableLiveData()
        syncEvent = _syncEvent
        _downloadEvent = MutableLiveData()
        downloadEvent = _downloadEvent
        _shareEvent = MutableLiveData()
        shareEvent = _shareEvent
        _printEvent = MutableLiveData()
        printEvent = _printEvent
        _scanEvent = MutableLiveData()
        scanEvent = _scanEvent
        _traceEvent = MutableLiveData()
        traceEvent = _traceEvent
        isFirstLaunch = true
        _editFeatureEvent = MutableLiveData()
        editFeatureEvent = _editFeatureEvent
        _addFeatureEvent = MutableLiveData()
        addFeatureEvent = _addFeatureEvent
        _deleteFeatureEvent = MutableLiveData()
        deleteFeatureEvent = _deleteFeatureEvent
        isToolbarEnabled = MutableLiveData(true)
        _copyFeatureEvent = MutableLiveData()
        copyFeatureEvent = _copyFeatureEvent
        layerFilterManager = LayerFilterManager()

        // Both collectors run until viewModelScope is cancelled.
        viewModelScope.launch {
            graphicsRepository.added.collect(GraphicAddedCollector(this@MainViewModel))
        }
        viewModelScope.launch {
            graphicsRepository.removed.collect(GraphicRemovedCollector(this@MainViewModel))
        }
        // Only a permission already granted at construction is reported here;
        // onLocationPermissionGranted posts because it runs on defaultDispatcher.
        if (Permissions.locationStatus() == Permissions.Status.Granted) {
            viewModelScope.launch(defaultDispatcher) {
                onLocationPermissionGranted()
            }
        }
        // A new auto-pan mode re-evaluates recentering, the wander extent and snapping.
        autoPanModeLiveData.observeIn(viewModelScope) {
            refreshLocationDisplay()
        }
        // A change in isSaveEnabled re-evaluates the same things, since saving turns snapping off.
        isSaveEnabled.observeIn(viewModelScope) {
            refreshLocationDisplay()
        }
        // onDisplayStateChanged reruns refreshLocationDisplay and refreshSnappingState.
        editingEnabled.observeIn(viewModelScope) {
            onDisplayStateChanged()
        }
        isFilterActive.observeIn(viewModelScope) {
            onDisplayStateChanged()
        }
        currentFeatureEditor.observeIn(viewModelScope) {
            onDisplayStateChanged()
        }
        // Shows a progress status while busyAlpha is true and removes it when acquisition ends.
        busyAlpha.observeIn(viewModelScope) { isAcquiring ->
            if (isAcquiring) {
                // A new status message each time acquisition starts, visible and with progress
                // shown.
                val status = StatusMessage(getApplication())
                status.showProgress.value = true
                status.isVisible.value = true
                acquisitionStatus = status
                currentStatus.value = acquisitionStatus
            } else if (acquisitionStatus != null) {
                // Clears the shown status only if it is still this one, so a status shown since
                // then stays.
                if (currentStatus.value == acquisitionStatus) {
                    currentStatus.value = null
                }
                acquisitionStatus = null
            }
        }
        // Turning location off also stops streaming and averaging; each flag is written only when
        // it is true, so observers are not notified for nothing.
        isLocationEnabled.observeIn(viewModelScope) { enabled ->
            if (!enabled) {
                if (isFilterActive.value == true) {
                    isFilterActive.value = false
                }
                if (averagingLiveData.value == true) {
                    averagingLiveData.value = false
                }
            }
        }
        isLocationPermitted.observeIn(viewModelScope) { permitted ->
            if (!permitted) {
                if (isFilterActive.value == true) {
                    isFilterActive.value = false
                }
                if (averagingLiveData.value == true) {
                    averagingLiveData.value = false
                }
            }
        }
        // Null locations are ignored; only indoor locations vibrate or change the floor.
        LocationRepository.currentLocation.observeIn(viewModelScope) { location ->
            if (location == null) {
                return@observeIn
            }
            if (location.isIndoors()) {
                // Vibrate once when the first indoor location arrives.
                if (!hasVibratedForIndoor) {
                    hasVibratedForIndoor = true
                    // 20 ms on, 200 ms off and 20 ms on at full amplitude (255), played once since
                    // the repeat index is -1.
                    val timings = longArrayOf(20L, 200L, 20L)
                    val amplitudes = intArrayOf(255, 0, 255)
                    // Phones without amplitude control get the timings alone. With no map view or
                    // no vibrator service nothing vibrates, but the flag stays set.
                    mapView2?.context?.vibratorService()?.let { vibrator ->
                        vibrator.vibrate(
                                if (vibrator.hasAmplitudeControl()) VibrationEffect.createWaveform(timings, amplitudes, -1)
                                else VibrationEffect.createWaveform(timings, -1)
                        )
                    }
                }
                // Example: selected level order 2, location floor 3, auto floor on and auto-pan
                // not OFF selects floor 3. With no level selected any floor is taken.
                location.floorOrder()?.let { floor ->
                    val selected: FloorLevel? = floorManager.selectedFloorLevel.value
                    if ((selected == null || floor != selected.verticalOrder) && floorManager.isAutoFloorEnabled
                            && autoPanModeLiveData.value != LocationDisplay.AutoPanMode.OFF) {
                        floorManager.setSelectedFloor(floor)
                        IndoorsEvent.AutoFloorChanged.track()
                    }
                }
            }
        }
        // Each non-null session gets observers on its status and its error.
        tracker.observeIn(viewModelScope) { session ->
            session?.status?.observeIn(viewModelScope) { onTrackerStatusChanged(it) }
            session?.error?.observeIn(viewModelScope) { onTrackerErrorChanged(it) }
        }
        // mapDataDirectory() must not be null here, or checkNotNull throws in this coroutine and
        // the store is never opened.
        viewModelScope.launch {
            val file = checkNotNull(mapDataDirectory())
            val store = openLocalStore(getApplication(), file)
            _localStore.value = store
            // The collector keeps its state in the shared Ref holder across changes.
            store.changes.collect(LocalStoreCollector(this@MainViewModel, Ref.ObjectRef<Any?>()))
        }
        // Each filter change reapplies the floor definition expressions, but only once a map view
        // exists.
        floorManager.isFilterEnabled.onEach {
            val view: MapView = mapView2 ?: return@onEach
            updateFloorFilter(view)
        }.launchIn(viewModelScope)

        isLegendEnabled = true
        _mapAreaEvent = MutableLiveData()
        mapAreaEvent = _mapAreaEvent
        _offlineEvent = MutableLiveData()
        offlineEvent = _offlineEvent
        _onlineEvent = MutableLiveData()
        onlineEvent = _onlineEvent
        _markupEvent = MutableLiveData()
        markupEvent = _markupEvent
        _measureEvent = MutableLiveData()
        measureEvent = _measureEvent
        _trackEvent = MutableLiveData()
        trackEvent = _trackEvent
        _raldetorEvent = MutableLiveData()
        raldetorEvent = _raldetorEvent
        _signOutEvent = MutableLiveData()
        signOutEvent = _signOutEvent
        // Built last, after every field it may read has been set.
        interactionListener = MainInteractionListener(this)
    }

    val melriRiaViewModel: MelriRiaViewModel

    val noticeEvent: MutableLiveData<Event<Notice>> = MutableLiveData()

    val mapActionEvent: MutableLiveData<Event<MapAction>> = MutableLiveData()

    val locationEvent: MutableLiveData<Event<Point>> = MutableLiveData()

  val markupLayerEvent = MutableLiveData<Event<MarkupLayer>>()




    /** States shown as a location connection notification. */
    enum class ConnectionState2 {
        // The states showConnectionNotification handles; None cancels the notification.
        ConnectionLost,
        Reconnecting,
        ConnectionRestored,
        None
    }


    /**
     * Stores the feature's GNSS metadata and the feature itself in featureEditRequest, with an
     * optional related origin, then opens the template picker for the geometry type.
     */
    private suspend fun applyFeatureEdit(feature: Feature, toViewZoomPopup: ArcGISFeature?, previousPopup: PopupHistory?) {
        // attributesOnly is false here, so both the shape and the attributes are carried into the
        // new feature.
        val initialCollectData = InitialCollectData(
            copyGnssMetadata(feature), feature, null, false,
            toViewZoomPopup?.let { RelatedOriginFeatureInfo(it, false) },
            null, null, null, null, false, false, 0
        )
        featureEditRequest = initialCollectData
        // Only templates of the same geometry type are offered.
        val templateSource = TemplateSource.GeometrySource(feature.geometry.geometryType)
        startFeatureEdit(templateSource, previousPopup)
        val point = feature.geometry as? Point
        if (point != null) {
            // Centers on a point feature at the current scale, or at 0.0 when there is no map view
            // scale.
            getMapView()?.setViewpoint(Viewpoint(point, getMapView()?.mapScale ?: 0.0))
        }
    }


    /**
     * Builds feature collection JSON from the layer's elements and adds it as a portal item to the
     * user in the info. It returns that item on success or the failure unchanged.
     */
    suspend fun saveMarkupToPortal(markupLayer: MarkupLayer, sharePortalItemInfo: SharePortalItemInfo): Result<PortalItem, Exception> {
        // A feature collection item named from the share info, tagged "markup".
        val portalItem = PortalItem(
            sharePortalItemInfo.portalUser.portal,
            PortalItem.Type.FEATURE_COLLECTION, sharePortalItemInfo.name, null, null,
            listOf("markup")
        )

        // Type keywords added next to the item type.
        portalItem.typeKeywords.addAll(listOf("Markup", "Data", "Multilayer"))
        // set the portal item extent in WGS84 coordinates
        this.visibleExtent?.let { visibleExtent ->
            visibleExtent.projectOrNull(SpatialReferences.getWgs84())?.let { portalItem.extent = it.extent }
        }
        val application = getApplication<Application>()
        // One list per symbol kind; every element adds at most one entry to each before they are
        // combined into the layers JSON.
        val pointSymbols: MutableList<JsonObject> = mutableListOf()
        val lineSymbols: MutableList<JsonObject> = mutableListOf()
        val fillSymbols: MutableList<JsonObject> = mutableListOf()
        val labelSymbols: MutableList<JsonObject> = mutableListOf()
        val labels: MutableList<JsonObject> = mutableListOf()

        // The element's index is its group id. It ties a marker to its arrow, label text and group
        // entry: the third element gets GROUPID 2.
        for ((groupId, markup) in markupLayer.elements.withIndex()) {

            // Kinds an element does not use stay null and are skipped when the lists are filled.
            val symbols = SymbolSet()
            when (markup) {
                is MarkupMarker -> {
                    // convert point and label to JSON
                    val geometry = markup.graphic.geometry
                    val label = markup.labelFlow.value
                    // A label counts only when it is non-null and non-empty.
                    val hasLabel = label != null && !label.isEmpty()
                    // A group entry is written for grouped markers and for labelled ones.
                    val hasLabelSymbol = markup.isGrouped || hasLabel
                    // Every marker is a 26-point circle in its resolved color with a 2-point white
                    // outline.
                    val symbol = SimpleMarkerSymbol(
                        SimpleMarkerSymbol.Style.CIRCLE, resolveMarkerColor(markup.color, application), 26f
                    )
                    symbol.outline = SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.WHITE, 2f)
                    // Kept as JSON so the arrow below can copy the marker's color.
                    val arrowMarkupJson = symbolToJsonElement(symbol)
                    symbols.pointSymbol = buildFeatureJson(
                        geometryToJsonElement(geometry),
                        toJsonFeature(markup, groupId, hasLabelSymbol),
                        symbolToJsonElement(symbol)
                    )
                    // A grouped marker with no grouped graphics gets no arrow line.
                    if (markup.isGrouped) {
                        val markerPoint = markup.groupedGraphics.firstOrNull()?.geometry
                        markerPoint?.let {
                            symbols.lineSymbol = buildFeatureJson(
                                geometryToJsonElement(markerPoint),
                                buildJsonObject { put("GROUPID", JsonPrimitive(groupId)) },
                                buildJsonObject {
                                    // the line takes the marker's color
                                    put("color", arrowMarkupJson.jsonObject["color"]!!)
                                    put("marker", buildJsonObject {
                                        putString("style", "arrow")
                                        putString("placement", "end")
                                    })
                                    putString("type", "esriSLS")
                                    putString("style", "esriSLSSolid")
                                    put("width", JsonPrimitive(1))
                                }
                            )
                        }
                    }
                    if (hasLabel) {
                        // only the first character of the label is drawn on the marker
                        val label2 = markup.labelFlow.value?.substring(0, 1) ?: ""
                        // A 16-point white letter centered on the marker; a label "Alpha" is drawn
                        // as "A".
                        val labelOptions = TextSymbol(
                            16f,
                            label2,
                            Color.WHITE,
                            TextSymbol.HorizontalAlignment.CENTER,
                            TextSymbol.VerticalAlignment.MIDDLE
                        )
                        symbols.textSymbol = buildFeatureJson(
                            geometryToJsonElement(geometry),
                            buildJsonObject { put("GROUPID", JsonPrimitive(groupId)) },
                            symbolToJsonElement(labelOptions)
                        )
                    }

                    if (hasLabelSymbol) {
                        // Grouped markers are written as callouts, the others as simple groups.
                        val groupType =
                            (if (markup.isGrouped) "pointSymbolCallout" else "simple")
                        symbols.labelSymbol = buildJsonObject {
                            put("groupId", JsonPrimitive(groupId))
                            putString("groupType", groupType)
                        }
                    }
                }

                is MarkupLine -> {
                    // Lines drawn from their own graphic geometry are stored among the fill
                    // symbols with their own symbol.
                    if (markup.useGraphicGeometry) {
                        // convert geometry to JSON
                        val geometry = markup.graphic.geometry
                        symbols.fillSymbol = buildFeatureJson(
                            geometryToJsonElement(geometry),
                            toJsonFeature(markup, groupId, false),
                            symbolToJsonElement(markup.symbolFlow.value)
                        )
                    } else {
                        // convert symbol and geometry to JSON
                        val symbolJson: JsonElement
                        // Arrows are solid width-1 lines with an arrow marker at the end in the
                        // resolved arrow color.
                        if (markup.isArrow) {
                            // use specialized arrow marker
                            val lineColor = resolveLineColor(markup.arrowColor, application)
                            symbolJson = buildJsonObject {
                                putObject("color", ColorRgba(lineColor))
                                put("marker", buildJsonObject {
                                    putString("style", "arrow")
                                    putString("placement", "end")
                                })
                                putString("type", "esriSLS")
                                putString("style", "esriSLSSolid")
                                put("width", JsonPrimitive(1))
                            }
                        } else {
                            // build regular symbol
                            symbolJson = symbolToJsonElement(markup.symbolFlow.value)
                        }

                        // convert geometry to JSON
                        val geometry = markup.graphic.geometry
                        symbols.lineSymbol = buildFeatureJson(
                            geometryToJsonElement(geometry),
                            toJsonFeature(markup, groupId, false),
                            symbolJson
                        )
                    }
                }
            }

            // Only the non-null parts of each element are collected.
            symbols.pointSymbol?.let { pointSymbols.add(it) }
            symbols.lineSymbol?.let { lineSymbols.add(it) }
            symbols.fillSymbol?.let { fillSymbols.add(it) }
            symbols.textSymbol?.let { labelSymbols.add(it) }
            symbols.labelSymbol?.let { labels.add(it) }
        }

        // The extent of the whole markup overlay, written into the layer list.
        val extentEl = markupLayer.graphicsOverlay.extent
        val elem = geometryToJsonElement(extentEl)

        // Create JSON object for all feature layers
        val json = buildJsonObject {
            putString("featureCollectionType", "markup")
            put("opacity", JsonPrimitive(1))
            // The collection is visible and kept out of the legend.
            putNullableBoolean("visibility", true)
            putNullableBoolean("showLegend", false)
            putString("groupIdField", "GROUPID")
            putObject("layers", FeatureLayerList(pointSymbols, elem, lineSymbols, fillSymbols, labelSymbols))

            // The groups array is written only when at least one element needed a group entry.
            if (labels.isNotEmpty()) {
                put("groups", buildJsonArray {
                    for (label in labels) {
                        add(label)
                    }
                })
            }
        }.toString()

        // The JSON string becomes the item's content.
        val params = PortalItemContentParameters.createJsonContent(json)

        // add the portal item to the user's account
        val addMarkupItemResult = sharePortalItemInfo.portalUser.addPortalItemToUser(portalItem, params, null)

        // On success the local portal item object is returned; a failure is returned as is.
        return when (addMarkupItemResult) {
            is Result.Success<*> -> Result.Success(portalItem)
            is Result.Failure<*> -> addMarkupItemResult
        }
    }


    // recenters on the current location, then waits for the map animation (started within a second) to finish
    suspend fun recenterOnLocation() {
        // Each guard returns silently: location off, no map, no location, a point that cannot be
        // projected, or a point outside the map.
        if (locationEnabled.value != true) {
            return
        }
        val map = mapLiveData.value ?: return
        val position = LocationTracker.location.value?.position ?: return
        val point = position.projectTo(map.spatialReference) as? Point ?: return
        if (!map.isPointWithinMap(point)) {
            return
        }
        val mode = LocationDisplay.AutoPanMode.RECENTER
        // Already recentering means no change to wait for, so onLocationRecentered is not called.
        if (autoPanModeLiveData.value == mode) {
            return
        }
        autoPanModeLiveData.value = mode
        if (!mapAnimating.value) {
            // Waits up to 1000 ms for an animation to start. If none starts, the timeout gives
            // null and the wait below ends at once, since the flag is still false.
            withTimeoutOrNull(1000L) { mapAnimating.first { it } }
        }
        mapAnimating.first { !it }
        // Clears the pan-paused flag once the recenter has finished.
        onLocationRecentered()
    }


    val operationIcon = MediatorLiveData<Drawable?>()


    val gpsDeviceName = MutableLiveData<String?>()


    val enableTrackingFabClickEvents = MutableLiveData<Event<Unit>>()


    val addMarkupAction = MutableLiveData<Event<MarkupLayerSelection>>()

  val snappingMapLocation = MutableLiveData<Point>()

  val isDropPinEnabled = MutableLiveData<Boolean>()

  /**
   * Floor picker state whose visibility and facility decide the bottom sheet and selector checks
   * below; onCleared clears its selected level.
   */
  val melriRia = FloorPickerState()

  /**
   * While true in RECENTER mode, the location hint and recenter button are hidden.
   */
  val isCenteredOnLocation = MediatorLiveData<Boolean>()

  /**
   * While true, shouldShowRecenterButton shows the button whatever the other checks say.
   */
  val isAutoPanSuspended = MutableLiveData<Boolean>()

  val uiState = MutableLiveData<MainUiState>()


    val navigationEvent = MutableLiveData<Event<NavigationRequest>>()

  val messageEvent = MutableLiveData<Event<String>>()

  /**
   * Fired by checkLocationPermission when the permission stays denied and cannot be asked for
   * again.
   */
  val promptSettings = MutableLiveData<Event<Unit>>()

  val isOrthomorphicEnabled = MutableLiveData<Boolean>()

  val closeMapEvent = MutableLiveData<Event<Unit>>()

  val isFloorSelectorAvailable = MediatorLiveData<Boolean>()

  val toolbarBottomOffset = MediatorLiveData<Int>()

  val lastSearchText = MutableLiveData<String>()

  /**
   * Fired by onGpsToolClick when it switches into RECENTER from OFF or from compass navigation.
   */
  val recenterEvent = MutableLiveData<Event<Unit>>()

  /**
   * Cleared in onCleared.
   */
  val highlightOverlay = GraphicsOverlay()

  val bookmarkUri = MutableLiveData<Uri>()


  /** Turns snapping and the fading of opaque layers on while a feature is collected or edited. */
  fun updateSnappingState(editingState: MediatorLiveData<Boolean>) {
    // Snapping and layer fading apply only to collect and edit providers.
    val edit = currentEdit.value
    val isEditingFeature = edit is CollectFeatureMenuProvider || edit is EditFeatureMenuProvider
    // Only an explicit true setting counts; a null setting leaves snapping off.
    val isSnappingEnabled = settingsRepository.snappingEnabledFlow.value == true
    if (isEditingFeature && isSnappingEnabled) {
      // Already set up: this returns before the fading and editingState below, leaving them as
      // they are.
      if (attachmentEditor != null) return

      // With no map view, no editor is made, but layers are still faded below.
      val view = currentMapView()
      if (view != null) {
        val snappingEditor = SnappingEditor(view, this, viewModelScope)
        attachmentEditor = MarkupLayerEditor(view, editOverlay, snappingEditor)
        refreshSnappingState() // trigger initial refresh manually
      }
    } else {
      Logger.log("NOT activating snapping because not editing any features yet or it's disabled",
        Logger.LogCategory.Snapping)
      // Disabled before it is dropped, so it stops acting on the map.
      attachmentEditor?.setEnabled(false)
      attachmentEditor = null
    }
    if (isEditingFeature) {
      mapLiveData.value?.let { map ->
        // A fader kept from an earlier call is undone first, or its layers stay faded once the edit ends.
        layerFadeAnimator?.resetOpacity()
        // Only layers at full opacity are dimmed, so layers the user already made transparent keep
        // their opacity; the list is a copy of the map's layers at this moment.
        layerFadeAnimator = LayerOpacityFader(ArrayList(map.operationalLayers.filter { layer -> layer.opacity == 1F }),
          OPACITY_MANDELBROT_VIEWER).apply { applyOpacity() }
      }
    } else {
      layerFadeAnimator?.resetOpacity()
      layerFadeAnimator = null
      // Posted, not set, so this may run off the main thread.
      isMapReady.postValue(true)
    }
    // Set on the main thread, since this uses setValue.
    editingState.value = isEditingFeature
  }


  /**
   * Expanded with a facility whose level count is not exactly 1. A null facility also passes,
   * because null != 1.
   */
  val isBottomSheetExpandable: Boolean
    get() =
      melriRia.visibilityState.value == FloorPanelState.Expanded && melriRia.facility.value?.levels?.size != MIN_FLOOR_LEVELS


  fun canShowFloorSelector(): Boolean {
    val hasEdit = currentEdit.value != null
    val isCollapsed = melriRia.visibilityState.value == FloorPanelState.Collapsed
    val isSingleFacility = melriRia.facility.value?.levels?.size == MIN_FLOOR_LEVELS
    val enabled = melriRia.isMelriRiaEnabled.value
    val isAvailable = isFloorSelectorAvailable.value == true

    // True only with no edit, the selector available and enabled, and the sheet collapsed or the
    // facility single-level. Expanded with three levels gives false.
    return !(hasEdit || !isAvailable || !enabled || !isCollapsed && !isSingleFacility)
  }


  fun shouldShowLocationHint(): Boolean {
    val locationEnabled = isLocationEnabled.value == true
    val shouldRecenter =
      !(autoPanModeLiveData.value == LocationDisplay.AutoPanMode.RECENTER && isCenteredOnLocation.value == true)
    val enabled = messageText.value as? CharSequence

    // Shown only with location on, not already centered in RECENTER mode, and no message text.
    return locationEnabled && shouldRecenter && enabled.isNullOrEmpty()
  }


  fun shouldShowRecenterButton(): Boolean {
    val hasUserPermission = isLocationEnabled.value == true

    return when {
      // Shown when the display started, location is on and the map is not centered in RECENTER
      // mode; otherwise only a suspended auto-pan shows it.
      isLocationDisplayStarted.value == true && hasUserPermission &&
          !(autoPanModeLiveData.value == LocationDisplay.AutoPanMode.RECENTER && isCenteredOnLocation.value == true) -> true
      isAutoPanSuspended.value == true -> true

      else -> false
    }
  }


  /**
   * Checks the location permission and requests it if it isn't granted yet.
   * Signals [promptSettings] if it stays denied and can't be asked for again.
   *
   * @return true if the permission was already granted or has been granted now, false otherwise.
   */
  suspend fun checkLocationPermission(): Boolean {
    if (LocationPermission.status() == LocationPermission.Status.Granted) {
      return true
    }

    LocationPermission.request().run {
      // An empty result, as from a cancelled request, returns false without prompting for
      // settings.
      if (grantResults.isEmpty()) return false

      // Every requested permission must be granted.
      val permissionGrantResult = grantResults.all { result -> result == PackageManager.PERMISSION_GRANTED }

      return if (!permissionGrantResult) {
        // Only when the status is no longer DeniedShouldPrompt is the user sent toward the
        // settings.
        if (LocationPermission.status() != LocationPermission.Status.DeniedShouldPrompt) {
          promptSettings.fire()
        }

        false
      } else permissionGrantResult
    }
  }


  /**
   * Opens [feature] for editing as far as [restriction] allows, or shows its details if nothing may be edited.
   *
   * @return false if the feature's layer can't be edited at all, true otherwise.
   */
  fun handleFeatureEdit(
    mode: EditTarget,
    feature: ArcGISFeature,
    restriction: EditRestriction,
    permissions: EditPermissions
  ): Boolean {
    // Subtype group tables can never be edited here: an alert is shown and false returned.
    if (isSubtypeGroupTable(feature.featureTable)) {
      // Check that this layer can be edited (not a subtype group layer)
      val resources = getApplication<Application>().resources
      alertEvent.send(AlertMessage(
        resources.getString(R.string.edit_failed_title),
        resources.getString(R.string.subtype_group_layer_error_message)
      ))
      return false
    }
    // New features, geometry-only edits and unrestricted features are edited fully in the
    // requested mode, so EditTarget.Geometry never reaches the restriction branches.
    if (isNewFeature(feature) || mode == EditTarget.Geometry || restriction is EditRestriction.None) {
      val editMode = when (mode) {
        // The true argument marks attributes as freely editable, unlike the partial case below.
        EditTarget.Attributes -> EditMode.Attributes(true, null, null)
        EditTarget.Geometry -> EditMode.Geometry
        EditTarget.All -> EditMode.All(null, null)
      }
      editFeature(feature, editMode, permissions) // Edit shape/form/both
    } else if (restriction !is EditRestriction.None) {
      // Edit attributes/geometry when permissions block you from doing both
      when (restriction) {
        is EditRestriction.Partial -> when (mode) {
          // Partial restrictions still allow attribute and combined edits, passing the
          // restriction's reason along.
          EditTarget.Attributes ->
            editFeature(feature, EditMode.Attributes(false, null, restriction.reason), permissions)
          EditTarget.All -> editFeature(feature, EditMode.All(null, restriction.reason), permissions)

          else -> Unit
        }
        is EditRestriction.Blocked -> { // Disable both, show detail panel
          // A blocked feature is shown with its reason, from a background coroutine, instead of
          // being edited.
          val details = FeatureDetails(feature, FeatureDetails.Reason.EditBlocked(restriction.reason), false)
          viewModelScope.launch(backgroundDispatcher) {
            showFeatureDetails(details, mode, feature, restriction, permissions)
          }
        }

        else -> Unit
      }
    }
    // Reached for every table that is not a subtype group table, including blocked ones.
    return true
  }


  fun toggleBottomSheetState() {
    val visibilityState = melriRia.visibilityState
    // Hidden stays hidden; the other two states swap.
    visibilityState.value = when (visibilityState.value) {
      FloorPanelState.Hidden -> FloorPanelState.Hidden
      FloorPanelState.Collapsed -> FloorPanelState.Expanded
      FloorPanelState.Expanded -> FloorPanelState.Collapsed
    }
  }


  /** Cycle GPS state. May just stop and show a permission message. */
  fun onGpsToolClick() {
    viewModelScope.launch {
      // 1. If the location display isn't started yet, it needs the permission and enabled location settings.
      if (isLocationDisplayStarted.value != true) {
        // A refused permission or unsatisfied location settings end the click without changing the
        // mode.
        if (!ensureLocationPermission()) {
          return@launch
        }
        if (LocationSettings.check() != LocationSettingsChecker.Result.Satisfied) {
          return@launch
        }
      }

      // 2. Cycle the auto-pan mode.
      when (autoPanModeLiveData.value) {
        // From OFF, a started display moves to RECENTER and asks the view to recenter; a failed
        // start fires locationStartFailedEvent.
        LocationDisplay.AutoPanMode.OFF ->
          if (startLocationDisplay()) {
            autoPanModeLiveData.value = LocationDisplay.AutoPanMode.RECENTER
            recenterEvent.fire()
          } else {
            locationStartFailedEvent.fire()
          }

        // RECENTER moves on to compass navigation without restarting the display.
        LocationDisplay.AutoPanMode.RECENTER ->
          autoPanModeLiveData.value = LocationDisplay.AutoPanMode.COMPASS_NAVIGATION

        // Compass navigation returns to RECENTER and recenters.
        LocationDisplay.AutoPanMode.COMPASS_NAVIGATION -> {
          autoPanModeLiveData.value = LocationDisplay.AutoPanMode.RECENTER
          recenterEvent.fire()
        }

        else ->
          if (startLocationDisplay()) {
            autoPanModeLiveData.value = LocationDisplay.AutoPanMode.RECENTER
          } else {
            locationStartFailedEvent.fire()
          }
      }
      // After the mode changes, the floor may follow the location.
      autoChangeFloor()

      // 3. Analytics events
      when (autoPanModeLiveData.value) {
        // Both recenter and navigation modes are logged as the same auto-recenter event.
        LocationDisplay.AutoPanMode.RECENTER, LocationDisplay.AutoPanMode.NAVIGATION ->
          GpsEvent.GPSAutoRecenter.track()
        LocationDisplay.AutoPanMode.COMPASS_NAVIGATION -> GpsEvent.GPSAutoPanCompass.track()

        else -> Unit // no-op
      }
    }
  }


  override fun onCleared() {
    // The highlight graphics and selected level are cleared before the base class clears its own
    // state.
    highlightOverlay.graphics.clear()
    melriRia.selectedLevel.value = null
    app.editing.EditCollectState.release(this) // the form's collect state stops following the location
    super.onCleared()
  }


  /** Text describing [element]; empty for graphics of the pin and search result overlays. */
  fun describeElement(element: GeoElement?, point: Point?): String? {
    // Pins and search results get an empty text instead of a location description.
    if (element is Graphic &&
      (element.graphicsOverlay == pinOverlay || element.graphicsOverlay == searchResultOverlay)) {
      return ""
    }
    val markupElement: MarkupElement? = (element as? Graphic)?.let { graphic -> markupElementFor(graphic) }
    val application = getApplication<Application>()
    // Markup graphics are described as markup; everything else by its location.
    return if (markupElement != null) {
      describeMarkup(markupElement, application.resources)
    } else {
      // Elements with no geometry give null.
      element?.geometry?.let { geometry ->
        describeLocation(geometry, point, currentMapView()?.spatialReference, coordinateFormat(), application)
      }
    }
  }


    enum class ConnectionState {
        /**
         * The state connectionState starts with (None) in init.
         */
        ConnectionLost, Reconnecting, ConnectionRestored, None
    }


    var isMapInitialized = false


    var featureEditRequestState: FeatureEditRequestState? = null


    var taskTracker: TaskTracker? = null


    val isOffline = MediatorLiveData<Boolean>()


    val mapLoadState = MutableLiveData<Any?>()


    val selectedLayer = MutableLiveData<Any?>()


    val activeTool = MutableLiveData<Any?>()


    val viewRequestEvent = MutableLiveData<Event<ViewRequest>>()


    val connectionStatus = MutableLiveData<Any?>()


    val syncStatus = MutableLiveData<Any?>()


    val isTracking = MediatorLiveData<Boolean>()




    val featureSelectionEvent = MutableLiveData<Event<FeatureSelection>>()


    val syncManager = SyncManager()


    val mapStatus = MutableLiveData<Any?>()


    enum class ConnectionStatus {
        ConnectionLost,
        Reconnecting,
        ConnectionRestored,
        None
    }


    // Handles the pending app link action, if any, once a map has been opened
    fun processAppURLScheme(map: ArcGISMap?, initial: MapState?, reset: Boolean) {
        // The one pending app link action, if any. Each branch that handles an action clears it so
        // it runs only once.
        val currentAction = PendingActions.actions
        when (currentAction) {
            null -> {
                // The tracks map never recenters on opening.
                if (mapId == "MyTracksItem") return
                val viewpoint = if (initial == null) {
                    null
                } else {
                    val initialViewpoint = initial.orientation
                    if (initialViewpoint == null) {
                        null
                    } else {
                        initialViewpoint.toViewpoint()
                    }
                }
                // With no saved viewpoint to restore and tracking available, the opened map
                // recenters on the location.
                if (
                    viewpoint == null &&
                    this@MainViewModel.isTrackingAvailable()
                ) {
                    this@MainViewModel.trackingPromptReset = false
                    viewModelScope.launch {
                        recenterOnLocation(map)
                    }
                }
            }
            is PendingAction.Navigate -> {
                when (val target = currentAction.target) {
                    is NavigationTarget.Point -> {
                        // A target outside the map only raises an alert; the view does not move.
                        if (map?.isPointWithinMap(target.point) != true) {
                            this@MainViewModel.alertEvent.postEvent(ShowErrorAlert(
                                    resources.getString(R.string.cannot_go_to_location_title),
                                    resources.getString(R.string.location_outside_map_extent)
                                )
                            )
                        } else {
                            viewModelScope.launch {
                                val viewpoint = Viewpoint(target.point, target.scale)
                                // Animates for one second, and the pin is dropped only after the
                                // animation ends.
                                this@MainViewModel.mapView2
                                    ?.setViewpointAsync(viewpoint, 1F)
                                    ?.awaitFuture()
                                val message = target.point
                                this@MainViewModel.addDropPin(message, null)
                            }
                        }
                    }
                    is NavigationTarget.Bookmark -> {
                        // The name is stripped of HTML and matched to the map's bookmarks ignoring
                        // case.
                        val text = target.name.stripHtml()
                        val bookmark =
                            this@MainViewModel.mapView2?.map?.bookmarks
                                ?.find {
                                    it.name.equals(
                                        text,
                                        ignoreCase = true
                                    )
                                }
                        // A missing bookmark and one without a viewpoint both raise the same
                        // alert.
                        if (bookmark?.viewpoint == null) {
                            this@MainViewModel.alertEvent.postEvent(ShowErrorAlert(
                                    resources.getString(R.string.cannot_go_to_location_title),
                                    resources.getString(R.string.bookmark_not_found_message)
                                )
                            )
                        } else {
                            this@MainViewModel.mapView2
                                ?.setViewpointAsync(
                                    bookmark.viewpoint,
                                    1F
                                )
                        }
                    }
                }
                // Cleared after either target, even when an alert was shown.
                PendingActions.clear()
            }
            is PendingAction.ShowPopup -> {
                this@MainViewModel.statusMessage3.postEvent(currentAction.message
                )
                PendingActions.clear()
            }
            is PendingAction.AddFeature -> {
                // Adding needs isTrackingAvailable; otherwise the alert below explains whether the
                // user or the map prevents it.
                if (this@MainViewModel.isTrackingAvailable()) {
                    // Counts as an initial load only when the map was reset and no saved state
                    // exists.
                    val isInitialLoad = reset && initial == null
                    val autoCollect = currentAction.autoCollect
                    val addGeometry = currentAction.geometry
                    // The position source key is matched ignoring case.
                    val hasSourceType = currentAction.attributes?.keys?.any {
                        "esrignss_positionsourcetype".equals(it, ignoreCase = true)
                    } == true
                    // A supplied geometry without a position source is marked as user defined
                    val featureAttributes: Map<String, Any?>? =
                        if (addGeometry != null && !hasSourceType) {
                            // A copy of the action's attributes, so the action's own map is left
                            // unchanged.
                            val attributes = currentAction.attributes?.toMutableMap() ?: LinkedHashMap()
                            // The enum's ordinal is stored, as the attribute holds a number.
                            attributes["esrignss_positionsourcetype"] =
                                GNSSMetadata.PositionSourceType.UserDefined.ordinal
                            attributes
                        } else {
                            currentAction.attributes
                        }
                    // The action's focusOnField, submitPrompt and featureSource under these local
                    // names.
                    val arcGisFeatureLayerInfo = currentAction.focusOnField
                    val string = currentAction.submitPrompt
                    val addFeatureValue = currentAction.featureSource
                    this@MainViewModel.mapLiveData.value
                        ?.let { map ->
                            if (this@MainViewModel.isTrackingAvailable()) {
                                // Looks only at the map's feature layers, by exact service URL.
                                val featureTable =
                                    this@MainViewModel.findFeatureTableInLayers(
                                        addFeatureValue
                                    )
                                if (featureTable != null) {
                                    // A read-only table stops the action with an alert.
                                    if (!featureTable.isEditable) {
                                        this@MainViewModel.alertEvent.postEvent(ShowErrorAlert(
                                                resources.getString(R.string.add_feature_failed),
                                                resources.getString(R.string.layer_not_editable)
                                            )
                                        )
                                        PendingActions.clear()
                                        return
                                    } else if (hasSubtypeGroup(featureTable)) {
                                        this@MainViewModel.alertEvent.postEvent(ShowErrorAlert(
                                                resources.getString(R.string.add_feature_failed),
                                                resources.getString(R.string.subtype_group_layer_error_message)
                                            )
                                        )
                                        PendingActions.clear()
                                        return
                                    }
                                } else {
                                    // An unknown URL also stops the action with an alert.
                                    this@MainViewModel.alertEvent.postEvent(ShowErrorAlert(
                                            resources.getString(R.string.add_feature_failed),
                                            resources.getString(R.string.layer_not_found)
                                        )
                                    )
                                    PendingActions.clear()
                                    return
                                }
                                // A table that does not support adds is only logged.
                                if (featureTable.canAdd()) {
                                    val localArcGisFeatureLayer =
                                        addGeometry?.projectToMap(map.spatialReference)
                                    val point = localArcGisFeatureLayer as? Point
                                    // Only point geometries are checked against the map extent;
                                    // other geometries go on.
                                    if (point != null && !map.isPointWithinMap(point
                                        )
                                    ) {
                                        this@MainViewModel.alertEvent.postEvent(ShowErrorAlert(
                                                resources.getString(R.string.cannot_go_to_location_title),
                                                resources.getString(R.string.location_outside_map_extent)
                                            )
                                        )
                                    } else {
                                        // GNSS metadata is attached only when a point is given and
                                        // the attributes hold at least one GNSS field.
                                        var initializeAttributes: List<VertexMetadata> = emptyList()
                                        if (
                                            featureAttributes != null &&
                                            point != null
                                        ) {
                                            // Keys are lowercased before the lookup, so
                                            // "ESRIGNSS_H_RMS" matches "esrignss_h_rms".
                                            val includes = featureAttributes.entries.any { (key) ->
                                                setOf(
                                                    "esrignss_receiver",
                                                    "esrignss_h_rms",
                                                    "esrignss_v_rms",
                                                    "esrignss_latitude",
                                                    "esrignss_longitude",
                                                    "esrignss_altitude",
                                                    "esrignss_pdop",
                                                    "esrignss_hdop",
                                                    "esrignss_vdop",
                                                    "esrignss_fixtype",
                                                    "esrignss_correctionage",
                                                    "esrignss_stationid",
                                                    "esrignss_numsats",
                                                    "esrignss_fixdatetime",
                                                    "esrignss_direction",
                                                    "esrignss_speed",
                                                    "esrisnsr_azimuth",
                                                    "esrignss_positionsourcetype",
                                                    "esrignss_avg_h_rms",
                                                    "esrignss_avg_v_rms",
                                                    "esrignss_avg_positions",
                                                    "esrignss_h_stddev",
                                                    "esrignss_worst_h_rms",
                                                    "esrignss_worst_v_rms",
                                                    "esrignss_worst_fixtype",
                                                    "esrignss_manual_locations"
                                                ).contains(key.lowercase(Locale.ROOT))
                                            }
                                            if (includes) {
                                                // The vertex key of the point; a missing key becomes
                                                // 0.
                                                val featureVertexId =
                                                    point.toCoordinateKey()
                                                val value =
                                                    GNSSMetadata(featureAttributes)
                                                initializeAttributes = listOf(
                                                    VertexMetadata(
                                                        featureVertexId ?: 0L,
                                                        value
                                                    )
                                                )
                                            }
                                        }
                                        // Holds what the editor should start with; createOnStart
                                        // asks it to create the feature at once.
                                        this@MainViewModel.featureEditRequestState =
                                            FeatureEditRequestState(
                                                vertices = initializeAttributes,
                                                meta = localArcGisFeatureLayer,
                                                initialAttributes = featureAttributes,
                                                pickerHost = arcGisFeatureLayerInfo,
                                                preselectSubtype = string,
                                                createOnStart = true
                                            )
                                        // Automatic collection opens the editor for the table;
                                        // otherwise a feature is created directly.
                                        if (autoCollect) {
                                            // Both the table and its layer must already be loaded.
                                            if (featureTable.layer?.loadStatus !=
                                                LoadStatus.LOADED ||
                                                featureTable.loadStatus !=
                                                LoadStatus.LOADED
                                            ) {
                                                Logger.log(
                                                    "[addFeature] table not loaded",
                                                    Logger.LogCategory.AppIntegration
                                                )
                                                PendingActions.clear()
                                                return
                                            } else if (
                                                featureTable.hasGeometry() &&
                                                this@MainViewModel.featureEditRequestState?.meta == null
                                            ) {
                                                // A table with geometry cannot collect automatically
                                                // without a geometry in the request.
                                                Logger.log(
                                                    "[addFeature] no geometry provided",
                                                    Logger.LogCategory.AppIntegration
                                                )
                                                PendingActions.clear()
                                                return
                                            }
                                            // The editor setup is limited to this one table.
                                            val reference =
                                                FeatureEditorSetup(
                                                    this@MainViewModel,
                                                    FeatureEditorOptions.TableSource(featureTable),
                                                    false
                                                )
                                            viewModelScope.launch {
                                                openFeatureEditor(reference)
                                            }
                                        } else {
                                            // createFeature projects the geometry and opens the
                                            // new feature for editing.
                                            viewModelScope.launch {
                                                createFeature(
                                                    addGeometry,
                                                    isInitialLoad,
                                                    featureTable
                                                )
                                            }
                                        }
                                    }
                                } else {
                                    Logger.log(
                                        "[addFeature] table does not support add",
                                        Logger.LogCategory.AppIntegration
                                    )
                                    PendingActions.clear()
                                    return
                                }
                            } else {
                                Logger.log(
                                    "[addFeature] user cannot edit",
                                    Logger.LogCategory.AppIntegration
                                )
                            }
                        }
                    // Every path through an available map ends here, clearing the action, so the
                    // alert below appears only when tracking is unavailable.
                    PendingActions.clear()
                    return
                }
                this@MainViewModel.alertEvent.postEvent(ShowErrorAlert(
                        resources.getString(R.string.unable_to_add_feature),
                        if (this@MainViewModel.getMapItem()?.isEditable == true) {
                            resources.getString(R.string.user_cannot_edit)
                        } else {
                            resources.getString(R.string.map_is_not_editable)
                        }
                    )
                )
            }
            is PendingAction.AddRelatedFeature -> {
                // Related features follow the same checks as added ones, plus a lookup of the
                // parent table and relationship.
                if (this@MainViewModel.isTrackingAvailable()) {
                    val isInitialLoad = reset && initial == null
                    val fields2 = currentAction.geometry
                    val hasSourceType = currentAction.attributes?.keys?.any {
                        "esrignss_positionsourcetype".equals(it, ignoreCase = true)
                    } == true
                    // A supplied geometry without a position source is marked as user defined
                    val fields: Map<String, Any?>? =
                        if (fields2 != null && !hasSourceType) {
                            val attributes = currentAction.attributes?.toMutableMap() ?: LinkedHashMap()
                            attributes["esrignss_positionsourcetype"] =
                                GNSSMetadata.PositionSourceType.UserDefined.ordinal
                            attributes
                        } else {
                            currentAction.attributes
                        }
                    val focusOnField = currentAction.focusOnField
                    val submitPrompt = currentAction.submitPrompt
                    val fields3 = currentAction.featureSource
                    val fields4 = currentAction.featureId
                    val fields5 = currentAction.foreignKeyField
                    this@MainViewModel.mapLiveData.value
                        ?.let { map ->
                            if (this@MainViewModel.isTrackingAvailable()) {
                                // Projected before the extent check and kept for the related
                                // feature.
                                val fields6 = fields2?.projectToMap(map.spatialReference)
                                val newFeatureLayer = fields6 as? Point
                                if (newFeatureLayer != null && !map.isPointWithinMap(newFeatureLayer
                                    )
                                ) {
                                    this@MainViewModel.alertEvent.postEvent(ShowErrorAlert(
                                            resources.getString(R.string.cannot_go_to_location_title),
                                            resources.getString(R.string.location_outside_map_extent)
                                        )
                                    )
                                } else {
                                    // Looks in the map's layers first, then in its standalone
                                    // tables.
                                    val table =
                                        this@MainViewModel.findFeatureTable(fields3)
                                    if (table == null) {
                                        this@MainViewModel.alertEvent.postEvent(ShowErrorAlert(
                                                resources.getString(R.string.add_feature_failed),
                                                resources.getString(R.string.layer_not_found)
                                            )
                                        )
                                    } else {
                                        // A table without a layer is treated as not found.
                                        if (table.layer == null) {
                                            this@MainViewModel.alertEvent.postEvent(ShowErrorAlert(
                                                    resources.getString(R.string.add_feature_failed),
                                                    resources.getString(R.string.layer_not_found)
                                                )
                                            )
                                        } else {
                                            // The global id field name is lowercased and then
                                            // looked up among the table's field names under that
                                            // key.
                                            val layerName =
                                                table.globalIdField.lowercase(
                                                    Locale.ROOT
                                                )
                                            val layerId =
                                                table.fieldNamesFor(
                                                    setOf(layerName)
                                                )[layerName]
                                            val parentTableName = layerId
                                            // A missing global id field is only logged.
                                            if (parentTableName == null) {
                                                Logger.log(
                                                    "[addRelatedFeature] failed to find table globalid field",
                                                    Logger.LogCategory.AppIntegration
                                                )
                                            } else {
                                                // The relationship whose key field matches the
                                                // action's foreign key field, ignoring case, with
                                                // this table as its origin.
                                                val parentTableGlobalIdField =
                                                    table.layerInfo
                                                        ?.relationshipInfos
                                                        ?.firstOrNull {
                                                            fields5.equals(
                                                                it.keyField,
                                                                ignoreCase = true
                                                            ) &&
                                                                it.role ==
                                                                RelationshipRole.ORIGIN
                                                        }
                                                if (parentTableGlobalIdField == null) {
                                                    this@MainViewModel.alertEvent.postEvent(ShowErrorAlert(
                                                            resources.getString(R.string.add_feature_failed),
                                                            resources.getString(R.string.relationship_not_found)
                                                        )
                                                    )
                                                } else {
                                                    // Builds the related table's URL: drops the last
                                                    // path segment and appends the related table id, so
                                                    // ".../FeatureServer/0" with related table 3 becomes
                                                    // ".../FeatureServer/3".
                                                    val uri =
                                                        fields3.toUri()
                                                    val relatedServiceURL = uri
                                                        .buildUpon()
                                                        .path("")
                                                    val length =
                                                        uri.pathSegments.size -
                                                            1
                                                    repeat(length) { featureSeg ->
                                                        relatedServiceURL.appendPath(
                                                            uri
                                                                .pathSegments[featureSeg]
                                                        )
                                                    }
                                                    relatedServiceURL.appendPath(
                                                        parentTableGlobalIdField
                                                            .relatedTableId
                                                            .toString()
                                                    )
                                                    val string =
                                                        relatedServiceURL.toString()
                                                    val childFeatureTable =
                                                        this@MainViewModel.findFeatureTable(
                                                            string
                                                        )
                                                    // The related table must be found and already
                                                    // loaded; otherwise this is only logged.
                                                    if (childFeatureTable == null ||
                                                        childFeatureTable.loadStatus !=
                                                        LoadStatus.LOADED
                                                    ) {
                                                        Logger.log(
                                                            "[addRelatedFeature] failed to find related table",
                                                            Logger.LogCategory.AppIntegration
                                                        )
                                                    } else {
                                                        viewModelScope.launch {
                                                            createRelatedFeature(
                                                                table,
                                                                this@MainViewModel,
                                                                childFeatureTable,
                                                                parentTableGlobalIdField,
                                                                fields6,
                                                                fields ?: emptyMap(),
                                                                focusOnField ?: "",
                                                                submitPrompt ?: "",
                                                                fields2,
                                                                isInitialLoad,
                                                                parentTableName,
                                                                fields4 ?: "",
                                                                map
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                Logger.log(
                                    "[addRelatedFeature] user cannot edit",
                                    Logger.LogCategory.AppIntegration
                                )
                            }
                        }
                    // Cleared whatever happened above.
                    PendingActions.clear()
                    return
                }
                this@MainViewModel.alertEvent.postEvent(ShowErrorAlert(
                        resources.getString(R.string.unable_to_add_feature),
                        if (this@MainViewModel.getMapItem()?.isEditable == true) {
                            resources.getString(R.string.user_cannot_edit)
                        } else {
                            resources.getString(R.string.map_is_not_editable)
                        }
                    )
                )
            }
            is PendingAction.UpdateFeature -> {
                // Updates need the same tracking check; otherwise the alert below explains why.
                if (this@MainViewModel.isTrackingAvailable()) {
                    val fields = currentAction.attributes
                    val fields2 = currentAction.geometry
                    this@MainViewModel.mapLiveData.value
                        ?.let { map ->
                            if (this@MainViewModel.isTrackingAvailable()) {
                                val featureFeatureTable =
                                    this@MainViewModel.findFeatureTableInLayers(
                                        currentAction.featureSource
                                    )
                                // A found table must be editable and not a subtype group table.
                                if (featureFeatureTable != null) {
                                    if (!featureFeatureTable.isEditable) {
                                        this@MainViewModel.alertEvent.postEvent(ShowErrorAlert(
                                                resources.getString(R.string.update_feature_failed),
                                                resources.getString(R.string.layer_not_editable)
                                            )
                                        )
                                        PendingActions.clear()
                                        return
                                    } else if (hasSubtypeGroup(featureFeatureTable)) {
                                        this@MainViewModel.alertEvent.postEvent(ShowErrorAlert(
                                                resources.getString(R.string.update_feature_failed),
                                                resources.getString(R.string.subtype_group_layer_error_message)
                                            )
                                        )
                                        PendingActions.clear()
                                        return
                                    }
                                }
                                // Not found raises an alert; the action is cleared further down.
                                if (featureFeatureTable == null) {
                                    this@MainViewModel.alertEvent.postEvent(ShowErrorAlert(
                                            resources.getString(R.string.update_feature_failed),
                                            resources.getString(R.string.layer_not_found)
                                        )
                                    )
                                } else {
                                    val parameters =
                                        QueryParameters()
                                    val globalIdField =
                                        featureFeatureTable.globalIdField
                                    // Quotes are doubled so the id cannot break out of the literal
                                    val uppercaseId =
                                        currentAction.featureId
                                            .uppercase(Locale.ROOT)
                                            .replace("'", "''")
                                    // The id sits in braces inside quotes: "ab'c" becomes {AB''C}.
                                    parameters.whereClause =
                                        "$globalIdField='{$uppercaseId}'"
                                    // Features come back in the map's spatial reference.
                                    parameters.outSpatialReference =
                                        map.spatialReference
                                    viewModelScope.launch {
                                        updateFeature(
                                            featureFeatureTable,
                                            parameters,
                                            fields2,
                                            map,
                                            currentAction.focusOnField,
                                            currentAction.submitPrompt,
                                            fields
                                        )
                                    }
                                }
                            } else {
                                Logger.log(
                                    "[updateFeature] user cannot edit",
                                    Logger.LogCategory.AppIntegration
                                )
                            }
                        }
                    // Cleared whatever happened above.
                    PendingActions.clear()
                    return
                }
                this@MainViewModel.alertEvent.postEvent(ShowErrorAlert(
                        resources.getString(R.string.unable_to_update_feature),
                        if (this@MainViewModel.getMapItem()?.isEditable == true) {
                            resources.getString(R.string.user_cannot_edit)
                        } else {
                            resources.getString(R.string.map_is_not_editable)
                        }
                    )
                )
            }
            is PendingAction.ShowLayer -> {
                // Passed on as is for the UI to open the layer.
                this@MainViewModel.layerEvent.postEvent(currentAction
                )
                PendingActions.clear()
            }
            is PendingAction.Reset -> {
                viewModelScope.launch {
                    // handleResetAction resets the map state on Main.
                    handleResetAction()
                }
                PendingActions.clear()
            }
        }
    }

    lateinit var mediatorState: androidx.lifecycle.MediatorLiveData<*>

    /**
     * Kept so updateFloorListeners can remove them from the view before adding new ones.
     */
    private var viewpointListener: MapViewpointListener? = null

    private var floorNavigationListener: ListenerAdapter? = null


    fun autoChangeFloor() {
        // Changes floor only while auto-pan is on and the location is on another floor than the
        // selected one.
        if (autoPanModeLiveData.value != LocationDisplay.AutoPanMode.OFF && isFloorMismatch()) {
            (AppGlobals.state.value)?.floorLevelOrder()?.let { newLevelOrder ->
                attachmentList.selectLevelByOrder(newLevelOrder)
                IndoorsEvent.AutoFloorChanged.track()
            }
        }
    }


    fun loadIpsPositioningTable(bypassPermission: Boolean) {
        // Stops when there is no map, an indoor source is already active, or, unless bypassed, the
        // Bluetooth scan permission is missing.
        val arcgismap = (mapLiveData.value as? ArcGISMap) ?: return
        if (AppGlobals.isIndoorsSourceActive()) {
            return
        }
        if (!bypassPermission && PermissionHelper.getBluetoothScanStatus() != PermissionHelper.PermissionState.Granted) {
            return
        }
        // The positioning table is found by name, ignoring case.
        val table = arcgismap.tables.firstOrNull { table ->
            "ips_positioning".equals(table.tableName, ignoreCase = true)
        } as? ArcGISFeatureTable
        table?.let {
            tryToSetupIPS(it)
        }
    }


    fun startFeatureEdit(
        feature: ArcGISFeature, previousPopups: PopupHistory?
    ): Boolean {
        // Returns false without editing when the table's form data failed or the table is a
        // subtype table; otherwise it opens an editor.
        val ft: ArcGISFeatureTable = feature.featureTable
        // velmeZaDataSource is lateinit and must be assigned before this runs. A table with no
        // entry may still be edited; only an entry flagged as an error blocks editing.
        val entry = velmeZaDataSource.entries[ft]
        // Only an entry flagged as an error blocks editing; a table without an entry goes on.
        if (entry?.isError == true) {
            showAlert.postEvent(
                ShowErrorAlert(
                    resources.getString(R.string.edit_failed_title),
                    resources.getString(R.string.unsupported_form_data_error_message)
                )
            )
            return false
        }
        // Prevent editing if this is a SubtypeGroupLayer feature table (unsupported case).
        if (feature.featureTable.isSubtypeTable) {
            showAlert.postEvent(
                ShowErrorAlert(
                    resources.getString(R.string.edit_failed_title),
                    resources.getString(R.string.subtype_group_layer_error_message)
                )
            )
            return false
        }
        // Clear selection if the feature table has geometry.
        if (feature.featureTable.hasGeometry()) clearAllSelections()

        // Project geometry to the current map spatial reference before opening the editor.
        if (feature.shouldProjectGeometry()) {
            // checkNotNull throws when there is no map view to project into.
            feature.geometry?.let { geometry ->
                feature.geometry = geometry.projectTo(checkNotNull(mapView2?.spatialReference))
            }
        }
        // The editor runs in the current user's coroutine scope.
        val user = checkNotNull(SessionManager.currentUser()?.scope)
        // The editor runs in the signed-in user's scope; checkNotNull above throws when nobody is
        // signed in.
        val featureEditor = FeatureEditor(getApplication(), user, this)
        currentFeatureEditor.value = featureEditor
        featureEditor.setFeature(feature)

        // Post the event containing the arguments so observers can react
        // and start the edit flow on the UI.
        editFeatureArgs.postEvent(EditFeatureArgs(featureEditor, previousPopups))
        // Logged for every edit that got this far.
        EditEvent.Edit.track()
        return true
    }


    suspend fun showUpdateCompleted(message: String) {
        val minDisplayDurationMillis = 1000L
        // Example: 400 ms after the last save it waits another 600 ms, so the saving state shows
        // for at least a second.
        val remainingDisplayTime = minDisplayDurationMillis - (System.currentTimeMillis() - lastSaveTime)
        if (remainingDisplayTime > 0) {
            delay(remainingDisplayTime)
        }
        errorMessageEvent.postEvent(message)
        // The message then stays for another second before the call returns.
        delay(minDisplayDurationMillis)
    }


    suspend fun addDropPin(point: Point, drawable: Drawable?) {
        // Falls back to the default pin drawable; if that also cannot be loaded, it throws.
        val pin = drawable
            ?: run {
                ResourcesCompat.getDrawable(getApplicationContext().resources, R.drawable.ic_pin_dropped_selected, null)
            }
            ?: throw IllegalStateException("Required value was null.")
        // Built on Dispatchers.Default; a null symbol means no pin and no posted location.
        withContext(Dispatchers.Default) { CreateDroppedPinSymbolCoroutine(pin) }?.let { symbol ->
            symbol.height = 56f
            symbol.width = 44f
            // The offset is half the height: 28 for a height of 56.
            symbol.offsetY = symbol.height / 2f
            val graphic = Graphic(point, symbol)
            locationEvents.postEvent(point)
            viewModelScope.launch {
                // The graphic is added from a separate coroutine, so this function may return
                // before the pin shows.
                AddDropPinGraphicCoroutine(this@MainViewModel, graphic)
            }
        }
    }


    fun startAddingFeature(featureTemplateInfo: FeatureSource, popup: PopupHistory?) {
        // Only templates with geometry clear every selection; the current selection and its
        // graphics are always cleared.
        if (featureTemplateInfo.featureTable.hasGeometry()) {
            clearAllSelections()
        }
        clearSelection()
        selectionOverlay.graphics.clear()
        val editFeatureProvider = FeatureEditTask(
            getApplicationContext(),
            viewModelScope,
            this
        )
        val currentEditor = editFeatureProvider
        currentFeatureEditor.setValue(currentEditor)
        // With no pending request every value below is null, and the editor starts from the
        // template alone.
        val info = featureEditRequest
        val result = info?.sourceFeature
        val geometry2 = info?.sourceGeometry
        val metadata = info?.gnssMetadata
        val flag = info?.attributesOnly
        val geometry3 = info?.relatedOriginFeatureInfo
        val a2 = geometry3?.relatedOriginFeature
        val map = info?.initialAttributes
        currentEditor.initialize(featureTemplateInfo, result, geometry2, metadata, flag, a2, map)
        // The editor is set as current before its arguments are posted.
        editArgsEvent.postEvent(EditFeatureArgs(currentEditor, popup))
    }


    fun resetBottomSheet() {
        // Collapses the panel only when it is expanded; other states stay.
        attachmentList.visibilityState.compareAndSet(FloorPanelState.Expanded, FloorPanelState.Collapsed)
    }


    // Finds the markup element drawn by the given graphic in the layer that owns its overlay.
    fun findMarkupElement(graphic: Graphic): MarkupElement? {
        // The layer whose overlay drew the graphic; no markup state or no match gives null.
        val layer = layerStateFlow.value?.layers?.value?.firstOrNull {
            it.graphicsOverlay == graphic.graphicsOverlay
        }
        return layer?.findElement(graphic)
    }


    fun updateFloorListeners(view: MapView) {
        // Old listeners are always removed first, so the view never holds two sets.
        viewpointListener?.let { view.removeViewpointChangedListener(it) }
        floorNavigationListener?.let { view.removeNavigationChangedListener(it) }
        viewpointListener = null
        floorNavigationListener = null
        // With the floor picker disabled, the view is left without floor listeners.
        if (!attachmentList.isMelriRiaEnabled.value) {
            return
        }
        val newViewpointListener = MapViewpointListener(this, view)
        view.addViewpointChangedListener(newViewpointListener)
        viewpointListener = newViewpointListener
        val newNavigationListener = ListenerAdapter(this, 5)
        view.addNavigationChangedListener(newNavigationListener)
        floorNavigationListener = newNavigationListener
    }


    /**
     * Feeds the indoor positioning table, with the optional pathways table, to the managed
     * location source.
     */
    fun tryToSetupIPS(positioningTable: ArcGISFeatureTable) {
        if (AppGlobals.isIndoorsSourceActive()) {
            return
        }
        // Any table not named ips_positioning, ignoring case, is skipped.
        if (!"ips_positioning".equals(positioningTable.tableName, ignoreCase = true)) {
            return
        }
        if (PermissionHelper.getBluetoothConnectStatus() != PermissionHelper.PermissionState.Granted) {
            return
        }
        val map = mapLiveData.value ?: return
        var pathwaysTable: ArcGISFeatureTable? = null
        // The first operational layer whose name contains "Pathways", ignoring case, gives the
        // pathways table when it is a feature layer.
        val pathwaysLayer = map.operationalLayers.firstOrNull {
            it.name.contains("Pathways", true)
        }
        if (pathwaysLayer != null) {
            pathwaysTable = (pathwaysLayer as? FeatureLayer)?.featureTable as? ArcGISFeatureTable
        }
        viewModelScope.launch {
            if (!ensureIndoorsPermissions()) {
                return@launch
            }
            val bluetoothManager = getApplicationContext().getSystemService("bluetooth") as BluetoothManager
            // With Bluetooth off, deleteEvent is triggered and nothing is set up.
            if (!bluetoothManager.adapter.isEnabled) {
                deleteEvent.triggerEvent()
                return@launch
            }
            // Only a managed location source takes the indoor data source.
            val source = AppGlobals.getSession().currentProvider as? ManagedLocationSource
            source?.setIndoorsDataSource(
                IndoorsLocationDataSource(AppGlobals.applicationContext, positioningTable, pathwaysTable)
            )
            // The signed-in user's session follows the map's floor manager.
            AccountSession.currentUser()?.let { user ->
                user.session().floorManager.value = map.floorManager
            }
            MapOpenAction.IpsMap.track()
        }
    }


    fun performGeoElementAction(geoElement: GeoElement, mode: SelectionState, searchHistory: PopupHistory?) {
        // Selections are cleared before every copy.
        clearAllSelections()
        if (mode is SelectionState.Cleared) {
            // A shape copy needs a point; any other geometry returns here, which also skips the
            // analytics below.
            val center = geoElement.geometry as? Point ?: return
            val sourceInfo = when {
                // Features with GNSS fields keep their metadata, other features get Unknown, and
                // graphics count as user-defined.
                geoElement is Feature && hasGnssFields(geoElement) -> GNSSMetadata(geoElement)
                geoElement is Feature -> GNSSMetadata(GNSSMetadata.PositionSourceType.Unknown)
                else -> GNSSMetadata(GNSSMetadata.PositionSourceType.UserDefined)
            }
            featureEditRequest = InitialCollectData(
                listOf(VertexMetadata(center.toCoordinateKey() ?: 0L, sourceInfo)),
                null, center, false, null, null, null, null, null, false, true, 0
            )
            // Opens the picker on every template, with the point as the source geometry.
            startFeatureEdit(TemplateSource.NoneSource.INSTANCE, searchHistory)
            mapView2?.setViewpoint(Viewpoint(center, mapView2?.mapScale ?: 0.0))
        } else if (mode is SelectionState.Empty) {
            val feature = geoElement as? Feature ?: return
            // Turning auto-pan off keeps the map from recentering away from the feature.
            autoPanModeLiveData.value = LocationDisplay.AutoPanMode.OFF
            viewModelScope.launch(Dispatchers.Default, block = editFeatureAction(feature, searchHistory))
        } else if (mode is SelectionState.Selected) {
            val feature = geoElement as? Feature ?: return
            // Copies the attributes only; the new feature starts without the source's shape.
            viewModelScope.launch(block = copyAttributesAction(feature, mode, searchHistory))
        } else if (mode is SelectionState.Pending) {
            // Copies both shape and attributes, like applyFeatureEdit.
            viewModelScope.launch(
                Dispatchers.Default,
                block = copyBothAction(geoElement, mode, searchHistory)
            )
        }

        // Track feature action
        val afeature = geoElement as? ArcGISFeature
        if (afeature != null) {
            // A copy counts as editable only when the table is editable, allows geometry edits and
            // allows adds.
            val editable = afeature.featureTable.isEditable && afeature.featureTable.canEditGeometry() &&
                    afeature.featureTable.canAdd()
            if (mode is SelectionState.Cleared) {
                val reason = if (editable) "copy_editable" else "copy_read_only"
                Analytics.logEvent("Feature Actions", reason, "geometry")
            } else if (mode is SelectionState.Selected) {
                val reason = if (editable) "copy_editable" else "copy_read_only"
                Analytics.logEvent("Feature Actions", reason, "attributes")
            } else if (mode is SelectionState.Pending) {
                val reason = if (editable) "copy_editable" else "copy_read_only"
                Analytics.logEvent("Feature Actions", reason, "both")
            }
            // Geometry-type events are logged only for attribute and full copies.
            if (mode is SelectionState.Selected || mode is SelectionState.Pending) {
                when (afeature.featureTable.geometryType) {
                    GeometryType.POINT -> MapToolEvent.CopyPoint.track()
                    GeometryType.POLYLINE -> MapToolEvent.CopyPolyline.track()
                    GeometryType.POLYGON -> MapToolEvent.CopyPolygon.track()
                    else -> Unit
                }
            }
        }
    }


    fun initMapLayers() {
        // Without a map nothing is loaded.
        val map = mapLiveData.value ?: return
        viewModelScope.launch(dispatcher, block = initLayersBlock(map))
    }


    suspend fun copyGnssMetadata(feature: Feature): List<VertexMetadata> {
        // Point tables get one vertex metadata keyed by the point's coordinates, from its GNSS
        // fields or marked Unknown.
        if (feature.featureTable.geometryType == GeometryType.POINT) {
            val sourceType = if (hasGnssFields(feature)) {
                GNSSMetadata(feature)
            } else {
                GNSSMetadata(GNSSMetadata.PositionSourceType.Unknown)
            }
            val location = feature.geometry as? Point
            return listOf(VertexMetadata(location?.toCoordinateKey() ?: 0L, sourceType))
        } else if (hasGnssFields(feature)) {
            // Other geometries read their metadata from the feature's attachment; non-ArcGIS
            // features give an empty list.
            val table = feature as? ArcGISFeature ?: return emptyList()
            return with(GNSSMetadata) { table.getMetadataAttachment(false)?.let {
                it.retrieveMetadata()
            } } ?: emptyList()
        }
        return emptyList()
    }


    fun refreshSnappingState() {
        // Only logs; the setting below also turns snapping off in this case.
        if (isFilterActive.value == true || averagingLiveData.value == true) {
            Logger.log("deactivating snapping during streaming/averaging", Logger.LogCategory.Snapping)
        }

        // Snapping is on only when saving is off, the map is not recentering, streaming and
        // averaging are explicitly false, and the editor is idle or absent; a null streaming flag
        // keeps it off.
        snappingController?.setSnappingEnabled(
            isSaveEnabled.value != true
                    && !(autoPanModeLiveData.value == LocationDisplay.AutoPanMode.RECENTER)
                    && isFilterActive.value == false
                    && averagingLiveData.value == false
                    && (currentFeatureEditor.value?.isIdle() ?: true)
        )
    }


    fun showNewFavoriteDialog(
        point: Point,
        autopan: String?,
        autoOrient: String?,
    ) {
        // The name typed into the dialog is posted in the address slot of
        // CreateFavoritePromptArgs.
        attachmentEvent.postEvent(
            DialogRequest(
                title = applicationResources.getString(R.string.new_favorite_dialog_title),
                message = "",
                positiveButtonText = applicationResources.getString(R.string.ok),
                placeholder = applicationResources.getString(R.string.new_favorite_dialog_hint_text),
                onResult = newFavoriteCallback(point, autopan, autoOrient),
            ),
        )
    }


    override fun onLoadableLoaded(loadable: Loadable?) {
        (loadable as? ArcGISFeatureTable)?.apply {
            // Every loaded feature table goes through tryToSetupIPS, which ignores all but the
            // positioning table.
            tryToSetupIPS(this)
        }
    }


    /**
     * Find ArcGIS Feature Table in Map
     */
    fun findFeatureTableInLayers(url: String): ArcGISFeatureTable? {
        // Without a map no table is found.
        val map = mapLiveData.value ?: return null
        // The whole service URL must match, so a link to layer 1 never takes layer 10.
        // Tables with no service URL never match.
        return map.getFlattenedOperationalLayers()
            .mapNotNull { (it as? FeatureLayer)?.featureTable as? ArcGISFeatureTable }
            .find { it.getServiceUrl()?.equals(url) == true }
    }


    /**
     * If search url is already in the map's layers, use that table.
     * Otherwise look for it among the map's tables.
     */
    fun findFeatureTable(url: String): ArcGISFeatureTable? {
        // Standalone tables are searched only when no layer table matched.
        return findFeatureTableInLayers(url) ?: run {
            mapLiveData.value?.tables?.filterIsInstance<ArcGISFeatureTable>()
                ?.find { it.getServiceUrl()?.equals(url) == true }
        }
    }


    val selectedCount = MediatorLiveData<Int>()


    override suspend fun loadMap(item: OfflineItem?) = super.loadMap(item).also {
        // After the base load, a change to another map id clears the map state.
        mapIdLiveData.launchLiveDataCollection(
            viewModelScope,
            collectMapIdChanges(item),
        )
        // Signing out (a null user) also clears the map state.
        userSettingsProvider.launchLiveDataCollection(
            viewModelScope,
            collectMapChanges(item),
        )
    }


    val statusTextLiveData = MutableLiveData<String>()


    val trackingStateLiveData = MutableLiveData<TrackingState>()


    override fun onMapViewAttached(view: MapView) {
        // The magnifier is disabled where FormatUtils says so.
        view.interactionOptions?.isMagnifierEnabled = !FormatUtils.shouldDisableMagnifier()

        attachMapViewListeners(view)

        // Each refresh from the signed-in user posts refreshEvent for as long as viewModelScope
        // lives.
        SessionManager.currentUser?.let {
            val refreshChannel = it.refreshChannel
            val collectAction = refreshCollector(it)
            refreshChannel.onEach(collectAction).launchIn(viewModelScope)
        }
    }


    val iconLiveData2 = MediatorLiveData<Drawable>()


    override fun createLayerItem(layer: Layer): Identifiable {
        // Tracks layers get their own list item while the user has a sync state; every other layer
        // uses the base item.
        SessionManager.currentUser?.syncState?.let { syncState ->
            (layer as? TracksFeatureLayer)?.let { sourceLayer ->
                return TracksLayerIdentifier(resources.getString(R.string.tracks_section_header), sourceLayer, syncState, settingsRepository.unitSystemValueFlow.value as UnitSystem)
            }
        }
        return super.createLayerItem(layer)
    }


    val countLiveData = MediatorLiveData<Int>()


    var isInitialized = false

    var isPaused = false

    val signInState = MutableLiveData<AveragingProgress>()

    val melriRiaVisible: LiveData<FloorLevel?> = MutableLiveData()

    val layerErrorsClosedEvent = MutableLiveData<Event<Unit>>()


    /**
     * requireNotNull throws when nobody is signed in.
     */
    val talriRioManagerCache: TalriRioManagerCache
        get() = requireNotNull(SessionManager.currentUser).talriRioManagerCache


    override fun didLoadMap(map: ArcGISMap, state: MapState?) {
        // The map setup below runs in this order: restore the view, clear the cache, log layer
        // types and versions, configure, mark loaded, then handle the app link.
        val onMapLoaded = {
            if (itemId == "MyTracksItem") {
                // The tracks map always opens following the location.
                autoPanModeLiveData.value = LocationDisplay.AutoPanMode.RECENTER
            }
            applyMapState(map, state, true)
            talriRioManagerCache.clear()
            for (layer in map.getAllLayersIncludingBasemap()) {
                Analytics.logEvent("Layer type", layer.javaClass.simpleName)
            }
            for (layer in map.getAllLayersIncludingBasemap().filterIsInstance<ArcGISTiledLayer>()) {
                layer.mapServiceInfo?.let {
                    Analytics.logEvent("Map Tiled Layer Service Version", it.currentVersion)
                }
            }
            for (layer in map.getAllLayersIncludingBasemap().filterIsInstance<ArcGISMapImageLayer>()) {
                layer.mapServiceInfo?.let {
                    Analytics.logEvent("Map Image Service Version", it.currentVersion)
                }
            }
            viewModelScope.launch {
                val featureLayers = map.getAllLayersIncludingBasemap().filterIsInstance<FeatureLayer>()
                // Logged from a coroutine, so the map setup does not wait for it.
                for ((key, value) in featureLayerVersions(featureLayers)) {
                    Analytics.logEvent(key, value)
                }
            }
            configureMap(map, state)
            isMapLoaded.value = true
            // With the map set up, it does what the app link that opened it asked, if any.
            processAppURLScheme(map, state, true)
        }
        // With the permission granted, the setup runs at once on the calling thread.
        if (PermissionHelper.getLocationStatus() == PermissionHelper.PermissionState.Granted) {
            onMapLoaded()
        } else {
            // Wait for the permission request to finish, then continue on the main thread.
            viewModelScope.launch(exceptionHandler) {
                // Waits for every pending permission request, whatever its answer, then runs the
                // setup on Main; failures are only logged.
                awaitPermissions()
                withContext(Dispatchers.Main) {
                    onMapLoaded()
                }
            }
        }
    }


    override fun onMapViewReady(view: MapView?) {
        // Tracks layers are made visible whenever the map view is ready.
        updateTracksLayer(true, null)
        // An attachment editor is set up only while editing is enabled.
        if (isEditing.value == true) {
            val callbacks = AttachmentCallbacks(view, this, viewModelScope)
            this.attachmentEditor = AttachmentEditor(view, locationDisplay, callbacks)
            refreshSnappingState()
        }
    }


    override fun onLayerListClosed() {
        // Only reached after the raldetor layer error dialog's positive button. The flag is
        // cleared first so the next close falls through to the default handling.
        if (isSaving) {
            isSaving = false
            layerErrorsClosedEvent.triggerEvent()
            val view = mapView2 ?: return
            restoreViewpoint(view, mapLiveData.value, mapState, true, null)
        } else {
            super.onLayerListClosed()
        }
    }


    override fun handleRaldetorMonitors(
        manager: RaldetorManager, enable: Boolean, time: Calendar?
    ) {
        // The tracking prompt is not shown again after this call.
        settingsRepository.setShowTrackingPrompt(false)

        if (enable) {
            settingsRepository.setTrackingEnabled(true)
            settingsRepository.setTrackingEndTime(time)
        } else {
            settingsRepository.setTrackingEnabled(false)
            settingsRepository.setTrackingEndTime(null)
        }
        val failedMonitors = manager.failedMonitors.value
        // With no failed monitors this block is skipped and the generic error dialog below is
        // shown.
        if (failedMonitors.isNotEmpty()) {
            // True only when every failed monitor belongs to a layer that failed to load.
            val allMonitorLayersFailedToLoad = failedMonitors.all { monitor ->
                monitor.status == GeotriggerMonitorStatus.FAILED_TO_START &&
                    findRaldetorLayer(monitor.raldetor)?.loadStatus == LoadStatus.FAILED_TO_LOAD
            }

            // Only when every failed monitor belongs to a layer that failed to load does the user
            // get to see those layers.
            if (allMonitorLayersFailedToLoad) {
                dialogEvent.postEvent(
                    AlertDialogData(
                        title = applicationContext.getString(R.string.raldetor_layer_errors_title),
                        message = applicationContext.getString(R.string.raldetor_layer_errors_message),
                        positiveButtonText = applicationContext.getString(R.string.raldetor_layer_errors_positive_button_title),
                        cancelable = true,
                        destructive = true
                    ) {
                        when (it) {
                            ButtonType.Positive -> {
                                // Only the layers that failed to load are listed.
                                val layers = failedMonitors.mapNotNull { monitor ->
                                    findRaldetorLayer(monitor.raldetor)?.takeIf { layer ->
                                        layer.loadStatus == LoadStatus.FAILED_TO_LOAD
                                    }
                                }
                                activeLayers.postEvent(layers)
                                resetTrackingPrompt()
                                // Set last, so the next layer list close restores the viewpoint.
                                isSaving = true
                            }

                            else -> backEvent.triggerEvent()
                        }
                    }
                )
                return
            }
        }
        // The dialog cannot be cancelled, and any button sends the user back.
        dialogEvent.postEvent(
            AlertDialogData(
                title = applicationContext.getString(R.string.raldetor_monitor_error_title),
                message = applicationContext.getString(R.string.raldetor_monitor_error_message),
                positiveButtonText = applicationContext.getString(R.string.ok),
                cancelable = false,
                destructive = false
            ) { _ -> backEvent.triggerEvent() }
        )
    }


    override fun onLocationSharingUnavailable() {
        val dialogData = AlertDialogData(
            title = applicationResources.getString(R.string.location_sharing_required_is_unavailable_title),
            message = applicationResources.getString(R.string.location_sharing_required_unavailable_message),
            positiveButtonText = applicationResources.getString(R.string.tracking_required_continue),
            cancelable = false,
            destructive = false
        ) { buttonType ->
            if (buttonType == ButtonType.Positive) {
                // Only the positive button drops the requirement and goes back; the dialog cannot
                // be cancelled.
                SessionManager.currentUser?.userSettings?.setLocationSharingRequired(false)
                backEvent.triggerEvent()
            }
        }
        dialogEvent.postEvent(dialogData)
    }


    /**
     * Each loadable is handed to the edit coordinator in list order, and to the form data source,
     * which loads its layer's form. An empty list does nothing.
     */
    override fun loadLoadables(loadables: ArrayList<Loadable>) {
        // Handing a loadable to the coordinator comes before handing it to the data source.
        loadables.forEach {
            editCoordinator.add(it)
            velmeZaDataSource.add(it)
        }
    }


    /**
     * Set true in the last init block.
     */
    override val isPrimaryMap: Boolean


    private val socketConnection: MutableLiveData<*> = MutableLiveData<Any?>()


    /**
     * Follows the floor manager's selected level; built in the last init block.
     */
    private val floorFilter: FloorFilterState


    val editingEnabledFlag: androidx.lifecycle.MediatorLiveData<Boolean> = androidx.lifecycle.MediatorLiveData()


    private val exportCompleted: MutableLiveData<*> = MutableLiveData<Any?>()


    private val deepLinkEditRequest = MutableLiveData<Event<DeepLink.Editing.Request>>()


    val favoritesOverlay = GraphicsOverlay()


    private val markupLayers: MutableLiveData<MarkupLayerManager> = MutableLiveData()


    /**
     * Its listeners and statuses are cleared when the map view is destroyed.
     */
    private val loadableTracker: LoadableTracker


    private val collectRequestEvent = MutableLiveData<Event<CollectRequest>>()


    suspend fun identify(point: android.graphics.Point) {
        // Clear selected map point
        onPopupCleared()

        // Identify tapped map point
        val mapPoint = mapView2?.screenToLocation(point)
        // The tapped point stands as the pin location while identify runs.
        dropPinLocation.value = mapPoint

        // Observe identify results
        identifyAt(point) { result ->
            identifyOverlay.graphics.clear()
            // The previous highlights are replaced by those of this result.
            highlightIdentifyResult(result, viewModelScope) { graphics ->
                identifyOverlay.graphics.addAll(graphics)
            }
            // Timeouts and cancellations post the same collector for the tapped point; empty
            // results post the no-results action.
            when (result) {
                is IdentifyState.Timeout -> markupEvent.postEvent(IdentifyCollector(mapPoint))
                is IdentifyState.Empty -> markupEvent.postEvent(NoIdentifyResults)
                is IdentifyState.Found -> {
                    when (val layerResult = result.result.result) {
                        is GraphicsIdentifyResult -> {
                            // A tapped graphic that is a favorite posts that favorite.
                            val popup = layerResult.popups.first()
                            favorites?.findFavoriteItem(popup.geoElement)?.let { favorite ->
                                exportEvent.postEvent(favorite)
                            }
                        }
                        is PlaceSearchIdentifyResult -> {
                            val geoElement = layerResult.popups.first().geoElement
                            // Place search results are shown as their geo element.
                            markupEvent.postEvent(ShowGeoElement(geoElement))
                        }
                        else -> {
                            // Any other layer result shows its first popup, if there is one.
                            layerResult.popups.firstOrNull()?.let { popup ->
                                markupEvent.postEvent(ShowPopup(popup, null, true))
                            }
                        }
                    }
                }
                is IdentifyState.Cancelled -> markupEvent.postEvent(IdentifyCollector(mapPoint))
            }
        }

        // Clear map pin
        if (dropPinLocation.value == mapPoint)
            // Cleared only if no later tap changed the pin location meanwhile.
            dropPinLocation.value = null
    }


    override suspend fun handleUri(uri: Uri): HandlerResult {
        // Only the map screen shown in the activity the link came to takes it (this view model stays registered under the map list).
        val view = applink.AppLinkHandler.view
        // Every other screen or activity leaves the link to the next handler.
        if (view == null || view !== mapView2?.context || !view.isCurrentDestination(R.id.mainFragment)) return HandlerResult.CONTINUE
        val application = getApplication<Application>()
        // A URI that holds no readable shared markup is passed on.
        val markupJson = SharedMarkupLayerJson.read(application.contentResolver, uri)
            ?: return HandlerResult.CONTINUE
        val markupLayer = markupJson.toMarkupLayer(application.resources) ?: return HandlerResult.CONTINUE

        // Ask for the name of the imported markup layer
        val layerName = CompletableDeferred<String?>()
        dialogEvent.postEvent(TextInputDialogRequest(
                resources.getString(R.string.import_markup_title),
                resources.getString(R.string.import_markup_message),
                resources.getString(R.string.import_markup_positive_button_title),
                markupLayer.name ?: "",
                resources.getString(R.string.import_markup_hint)
            ) { name -> layerName.complete(name) }
        )
        // Cancelling the name dialog (a null name) stops the import before anything is added.
        markupLayer.name = layerName.await() ?: return HandlerResult.CONTINUE

        markupLayers.value?.addLayer(markupLayer)
        // The new layer becomes selected only when some layer is already selected.
        if (markupLayers.value?.selectedLayer?.value != null) {
            markupLayers.value?.selectLayer(markupLayer)
        }
        // The imported layer's overlay goes on the map with the rest of the markup, and the collection is kept on the device.
        markupLayers.value?.let { markup -> showMarkup(); aa.DeviceMarkupManager(application).saveMarkup(markup) }

        // Zoom to the shared markup if it lies within the map, otherwise tell the user
        val geometry = markupJson.center?.let { center ->
            mapLiveData.value?.spatialReference?.let { spatialReference -> center.projectTo(spatialReference) }
        }
        // The whole map's extent, not the visible one.
        val extent = mapLiveData.value?.let { map -> map.computeExtent() }
        if (geometry != null && extent != null) {
            // Inside the map it zooms to the markup's scale; outside it waits until the user
            // dismisses the alert.
            if (GeometryEngine.contains(extent, geometry)) {
                val scale = markupJson.scale
                zoomTo(geometry, scale, scale)
            } else {
                val dismissed = CompletableDeferred<Unit>()
                alertDialogEvent.postEvent(AlertDialogRequest(
                        resources.getString(R.string.import_markup_outside_extent_title),
                        resources.getString(R.string.import_markup_outside_extent_message),
                        cancelable = false
                    ) { dismissed.complete(Unit) }
                )
                dismissed.await()
            }
        }
        // Every path returns CONTINUE, so later handlers still see the link.
        return HandlerResult.CONTINUE
    }


    override fun overlayLayers(): List<Any> {
        val layers = super.overlayLayers()
        val favoritesTitle = context.getString(R.string.favorites_graphics_overlay_title)
        // Favorites follow the base overlays, then places, then every markup layer.
        val withFavorites = layers.plusElement(GraphicsOverlayContent(favoritesOverlay, favoritesTitle))
        val placesTitle = context.getString(R.string.places_graphics_overlay_title)
        val withPlaces = withFavorites.plusElement(OverlayLayerItem(placesOverlay, placesTitle))
        // A markup layer without a name is listed with an empty title.
        val markupItems = (markupLayers.value?.layers?.value ?: emptyList()).map { markupLayer ->
            OverlayLayerItem(markupLayer, markupLayer.name ?: "")
        }
        return withPlaces + markupItems
    }


    override fun clearMapState() {
        super.clearMapState()
        val user = AccountManager.currentUser()
        if (user != null) {
            // The user's stored map is cleared after the base state; with nobody signed in only
            // the base state is cleared.
            user.appState().mapLiveData.value = null
        }
    }


    fun showCollectRequest() {
        val request = featureEditRequest
        if (request != null) {
            // A request is posted only when its source is an ArcGIS feature whose table has a
            // layer.
            val layerId = (request.sourceFeature as? ArcGISFeature)?.featureTable?.layer?.id
            if (layerId != null) {
                collectRequestEvent.postEvent(CollectRequest(layerId, null))
            }
        }
    }


    fun validate(mapId: String?, editing: DeepLink.Editing?): Result<Unit, DeepLinkError> {
        // With editing disabled any deep link passes.
        if (editingEnabled.value != true) {
            return Result.Success(Unit)
        }
        // Fails when the link names another map, or editing is not enabled in the link.
        if (mapId != null && mapId != currentMapItem().itemId || editing?.isEnabled != true) {
            return Result.Failure(DeepLinkError.Unsupported)
        }
        return Result.Success(Unit)
    }


    fun handleShowMap(): HandlerResult {
        val map = mapLiveData.value ?: return HandlerResult.UNABLE_TO_HANDLE
        // Shows the map only when it is loaded and ready; otherwise the link cannot be handled.
        if (map.loadStatus == LoadStatus.LOADED && isMapReady.value == true) {
            displayMap(map, null, false)
            return HandlerResult.CONTINUE
        }
        return HandlerResult.UNABLE_TO_HANDLE
    }


    // True when the device location reports a floor other than the selected one
    fun isLocationOnOtherFloor(): Boolean {
        val currentLocation = LocationRepository.location.value ?: return false
        val floorLevel = floorFilter.selectedFloorLevel.value ?: return false
        // False with no location or no selected level, and for locations without a floor.
        return currentLocation.hasFloor() && currentLocation.floorVerticalOrder() != floorLevel.verticalOrder
    }


    // Filters floor-aware layers to the selected floor level
    override fun definitionExpressions(layers: List<FeatureLayer>): Map<String, String> {
        // No selected level gives an empty map, so updateFloorFilter leaves existing expressions
        // as they are.
        val levelId = floorFilter.selectedFloorLevel.value?.levelId ?: return emptyMap()
        val expressions = LinkedHashMap<String, String>()
        for (featureLayer in layers) {
            val floorField = featureLayer.floorDefinition?.floorField ?: continue
            // Example: floor field LEVEL_ID and level L'1 give LEVEL_ID = 'L''1'; layers without a
            // floor definition are left out.
            expressions[featureLayer.id] = "$floorField = '${levelId.replace("'", "''")}'"
        }
        return expressions
    }


    override fun canHandle(uri: Uri): Boolean {
        // Every URI is accepted here; handleUri decides what to do with it.
        return true
    }


    override fun onMapViewDestroyed(view: MapView) {
        val tracker = loadableTracker
        val loadables = tracker.loadables
        for (loadable in loadables) {
            // Each loadable stops reporting to the tracker before the lists are cleared.
            loadable.removeLoadStatusChangedListener(tracker.listener)
        }
        loadables.clear()
        tracker.loadStatuses.clear()
    }


    override fun onPopupSelected(viewModel: PopupResultViewModel) {
        // The popup is shown without a history entry.
        markupEvent.postEvent(ShowPopup(viewModel.popup, null, false))
    }


    private val problemStore = MutableLiveData<Any?>()


    val previousPopupAdapters: MutableMap<PopupDefinition?, MutableList<PreviousPopupAdapter>?> = mutableMapOf()


    private var hasActiveEditor: Boolean = false


    // Event carrying the arguments required to start the edit flow.
    private val editFeatureArgs = MutableLiveData<Event<EditFeatureArgs>>()


    // Holds the arguments required to start the feature creation flow.
    private val newFeatureArgs = MutableLiveData<ShowFeatureTemplatePickerArgs>()


    val editEvent: LiveData<Event<EditFeatureArgs>> = editFeatureArgs

    /**
     * Each args value is wrapped in a new Event.
     */
    val newFeatureEvent: LiveData<Event<ShowFeatureTemplatePickerArgs>?> =
        newFeatureArgs.map { args -> args.let { Event(it) } }

    /**
     * startFeatureEdit posts its refusal alerts here.
     */
    private val showAlert = MutableLiveData<Event<ShowErrorAlert>>()


    val showAlertEvent: LiveData<Event<ShowErrorAlert>> = showAlert

    val notifyFeatureEditAlert = showAlertEvent


    private val showEditingWarning = MutableLiveData<Event<Unit>?>()

    val showEditingWarningEvent: LiveData<Event<Unit>?> = showEditingWarning



    private val showFavoritePrompt = MutableLiveData<CreateFavoritePromptArgs?>()


    private val showMarkupFavoritePrompt = MutableLiveData<Event<MarkupPair>?>()



    private val showBookmarkDialog = MutableLiveData<Event<MapLayerState>?>()


    // Exposes connectionState as read-only LiveData for observers.
    val connectionState: LiveData<ConnectionState> = MutableLiveData()


    /**
     * onPopupCleared posts a new Event on every call.
     */
    private val popupCleared: MutableLiveData<Event<Unit>?> = androidx.lifecycle.MutableLiveData()

    val popupClearedEvent: LiveData<Event<Unit>?> = popupCleared

    val createFavoritePromptEvent: LiveData<CreateFavoritePromptArgs?> = showFavoritePrompt


    val createMarkupFavoritePromptEvent: LiveData<Event<MarkupPair>?> = showMarkupFavoritePrompt


    val bookmarkPromptEvent: LiveData<Event<MapLayerState>?> = showBookmarkDialog


    private val showPointCarouselEvent = MutableLiveData<Event<Unit>>()

    val showPointCarousel: LiveData<Event<Unit>> = showPointCarouselEvent



    private val showAlertRequest = MutableLiveData<AlertMessage?>()

    val showAlertRequestEvent: LiveData<AlertMessage?> = showAlertRequest





    /**
     * The field is declared as LiveData but built as a MutableLiveData, so the cast holds.
     */
    init {
        (connectionState as MutableLiveData<ConnectionState>).value = ConnectionState.None
    }


    // Performs full teardown of map layers, map state, utility network, and caches.
    fun unloadMap() {
        // velmeZaDataSource.clear() at the end throws if velmeZaDataSource was never
        // assigned.
        unloadMapSuper()
        // The sound is closed before the other state is cleared.
        soldaNiaSound?.close()
        soldaNiaSound = null
        unloadSoldaNia()
        unloadLocator()
        // Clear any in-memory caches held by the data source (used during editing).
        velmeZaDataSource.entries.clear()
    }


    /**
     * A point with the name typed for a new favorite and its coordinates text.
     */
    data class CreateFavoritePromptArgs(val point: Point, val address: String?, val coordinates: String?)


    data class ShowFeatureTemplatePickerArgs(
        val source: FeatureEditorSetup, val previousPopup: PopupHistory?
    )


    data class ShowLineTraceToolArgs(
        val popup: Popup?,
        val traceNetworkOperation: SoldaNiaTraceOperation,
        val distanceProvider: LiveData<LocationSample?>,
        val unitSystemProvider: LiveData<UnitSystem>,
        val popupHistory: PopupHistory,
        val callbacks: PopupBinder,
    )


    data class NavigateToSoldaNiaResultsArgs(
        val popup: Popup?,
        val soldaNiaOperation: EditorState,
        val mapViewModel: MapViewModel?,
        val distanceProvider: LiveData<LocationSample?>,
        val unitSystemProvider: LiveData<UnitSystem>,
        val popupHistory: PopupHistory,
        val callbacks: PopupBinder,
    )


    /**
     * Runs after every property initializer above, assigning the vals declared without a value.
     */
    init {
        repository = Repository(getApplication())
        editable = true
        layerVisibilityFlow = kotlinx.coroutines.flow.MutableStateFlow(emptyList<LayerVisibilityInfo>())
        /**
         * Read from the isTablet resource, as in updateBannerText.
         */
        isSplitLayout = applicationResources.getBoolean(R.bool.isTablet)
        hasGeometry = true
        callbackHandler = PopupActionHandler(this)
        melriRiaViewModel = MelriRiaViewModel(this)
        /**
         * Both names point to one floor picker view model.
         */
        attachmentList = melriRiaViewModel
        isPrimaryMap = true
        floorFilter = FloorFilterState(floorManager.selectedFloorLevel)
        loadableTracker = LoadableTracker()
    }


    /** Recomputes a mediator's value after one of its sources changed. */
    fun refreshMediator(mediator: MediatorLiveData<*>) {
        // Mediators are compared by identity; any mediator not listed here keeps its value.
        @Suppress("UNCHECKED_CAST")
        when {
            // Editable only after the map loaded and while isSupported() holds.
            mediator === editEnabled -> editEnabled.value = isMapLoaded.value == true && isSupported()
            mediator === statusMessage -> statusMessage.value = mapTitle.value ?: ""
            mediator === editingEnabled -> editingEnabled.value = navigator.isNavigating.value != true
            mediator === calloutVisible -> calloutVisible.value = isFilterActive.value == true || averagingLiveData.value == true
            mediator === drawableLiveData -> drawableLiveData.value = getOperationIcon(this)
            mediator === isAttachmentsVisible -> isAttachmentsVisible.value = shouldShowBanner(this)
            // Null values count as visible, since each check is against false or true.
            mediator === isLocationButtonVisible -> isLocationButtonVisible.value =
                editingEnabled.value != false && isSketching.value != true && isFilterActive.value != true
            mediator === isMelriRiaVisible -> isMelriRiaVisible.value =
                floorManager.isFloorAware.value && interactionHandler.value == null
            // Busy while a receiver is named and no location has arrived.
            mediator === busyAlpha -> busyAlpha.value = gnssReceiver.value != null && LocationRepository.currentLocation.value == null
            mediator === isCompassButtonVisible -> isCompassButtonVisible.value =
                autoPanModeLiveData.value == LocationDisplay.AutoPanMode.COMPASS_NAVIGATION && isSketching.value != true
            mediator === isFloorLabelVisible -> isFloorLabelVisible.value = floorManager.selectedFloorLevel.value != null
            mediator === isFloorFilterEnabled -> isFloorFilterEnabled.value =
                floorManager.isFloorAware.value && !floorManager.isExpanded.value
            mediator === locationButtonTint -> locationButtonTint.value = getAccuracyColorRes(this)
            mediator === locationButtonBackground -> locationButtonBackground.value = getBannerColorRes(this)
            mediator === locationStatusText -> locationStatusText.value = getGpsStatusText(getApplication(), this)
        }
    }


    fun refreshLocationDisplay() = Companion.refreshLocationDisplay(this)

    /**
     * Only checks; ensureLocationPermission also asks for it.
     */
    suspend fun checkLocationPermitted(): Boolean = LocationPermission.status() == LocationPermission.Status.Granted

    suspend fun ensureLocationPermission(): Boolean = checkLocationPermission()

    /**
     * Only the Bluetooth connect permission counts for indoor positioning.
     */
    suspend fun ensureIndoorsPermissions(): Boolean =
        PermissionHelper.getBluetoothConnectStatus() == PermissionHelper.PermissionState.Granted

    suspend fun onLocationPermissionGranted() {
        // Posted, so it can be called from the default dispatcher in init.
        isLocationPermitted.postValue(true)
    }

    /** Starts the map view's location display; false when there is no map view or it fails. */
    suspend fun startLocationDisplay(): Boolean {
        val display = mapView2?.locationDisplay ?: return false
        // A failed start is caught and stored as false rather than thrown.
        val started = runCatching { display.startAsync().awaitFuture() }.isSuccess
        isLocationDisplayStarted.value = started
        return started
    }

    fun onLocationRecentered() {
        panPaused.value = false
    }

    private suspend fun recenterOnLocation(map: ArcGISMap?) {
        // A null map does nothing.
        if (map != null) LocationRecenterCoroutine(map, this)
    }

    /** Recenters on the current location before a new feature is collected there. */
    suspend fun autoRecenterLocation() = recenterOnLocation()

    fun currentMapView(): MapView? = mapView2

    fun markupElementFor(graphic: Graphic): MarkupElement? = findMarkupElement(graphic)

    /** The coordinate notation locations are described in; null for the default notation. */
    fun coordinateFormat(): String? = null

    fun isFloorMismatch(): Boolean = isLocationOnOtherFloor()

    /**
     * The dispatcher given to the constructor.
     */
    val backgroundDispatcher: CoroutineDispatcher get() = defaultDispatcher

    /**
     * The same object as navigationLiveData.
     */
    val showFeatureTemplatePickerEvent: MutableLiveData<Event<FeatureTemplatePickerArgs>> get() = navigationLiveData

    val mapReady: LiveData<Boolean> get() = isMapReady

    val context: android.content.Context get() = getApplicationContext()

    val locationDisplay: LocationDisplay? get() = mapView2?.locationDisplay

    val mapState: MapState? get() = mapInfoLiveData.value

    val itemId: String? get() = getMapItem()?.itemId

    val mapIdLiveData: LiveData<String?> = MutableLiveData()

    val userSettingsProvider: LiveData<User?> get() = SessionManager.userLiveData

    val favorites: FavoritesManager? get() = SessionManager.currentUser()?.favoritesManager

    /**
     * Logs the message only; failures in coroutines using it are not rethrown.
     */
    val exceptionHandler = kotlinx.coroutines.CoroutineExceptionHandler { _, throwable ->
        Logger.log("MainViewModel: ${throwable.message}", Logger.LogCategory.Debug)
    }

    fun initLayersBlock(map: ArcGISMap): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
        loadLoadables(ArrayList<Loadable>(map.operationalLayers))
    }

    fun editFeatureAction(feature: Feature, searchHistory: PopupHistory?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
        withContext(Dispatchers.Main) { applyFeatureEdit(feature, null, searchHistory) }
    }

    fun copyAttributesAction(feature: Feature, mode: SelectionState, searchHistory: PopupHistory?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
        // Only the values are copied (attributesOnly): the new feature starts without the source's shape.
        featureEditRequest = InitialCollectData(emptyList<Any>(), feature, null, true, null, null, null, null, null, false, false, 0)
        startFeatureEdit(TemplateSource.GeometrySource(feature.geometry.geometryType), searchHistory)
    }

    /**
     * Only features are copied; other geo elements are ignored.
     */
    fun copyBothAction(geoElement: GeoElement, mode: SelectionState, searchHistory: PopupHistory?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
        (geoElement as? Feature)?.let { feature ->
            withContext(Dispatchers.Main) { applyFeatureEdit(feature, null, searchHistory) }
        }
    }

    /** Adds the favorite named in the dialog at the point. */
    fun newFavoriteCallback(point: Point, autopan: String?, autoOrient: String?): (String) -> Unit = { name ->
        dialogActionLiveData.postEvent(CreateFavoritePromptArgs(point, name, autoOrient))
    }

    /**
     * Clears only when both ids are known and differ.
     */
    fun collectMapIdChanges(item: OfflineItem?): suspend (String?) -> Unit = { mapId ->
        if (mapId != null && item != null && mapId != item.itemId) clearMapState()
    }

    /**
     * A signed-out user clears the map state.
     */
    fun collectMapChanges(item: OfflineItem?): suspend (User?) -> Unit = { user ->
        if (user == null) clearMapState()
    }

    fun attachMapViewListeners(view: MapView) {
        updateFloorListeners(view)
    }

    fun refreshCollector(user: User): suspend (Unit) -> Unit = {
        refreshEvent.postEvent(Unit)
    }

    fun applyMapState(map: ArcGISMap, state: MapState?, restoreViewpoint: Boolean) {
        // Without a map view nothing is restored.
        val view = mapView2 ?: return
        if (restoreViewpoint) restoreViewpoint(view, map, state, false, null)
    }

    fun restoreViewpoint(view: MapView, map: ArcGISMap?, state: MapState?, animate: Boolean, fallback: Viewpoint?) {
        // The saved orientation wins, then the fallback, then the map's initial viewpoint; with
        // none of them nothing happens.
        val viewpoint = state?.orientation?.toViewpoint() ?: fallback ?: map?.initialViewpoint ?: return
        if (animate) view.setViewpointAsync(viewpoint) else view.setViewpoint(viewpoint)
    }

    /** The service URL of each feature layer's table, by layer name, for the analytics log. */
    suspend fun featureLayerVersions(featureLayers: List<FeatureLayer>): Map<String, String> =
        featureLayers.mapNotNull { layer ->
            val url = (layer.featureTable as? ArcGISFeatureTable)?.getServiceUrl() ?: return@mapNotNull null
            "Feature Service " + layer.name to url
        }.toMap()

    fun configureMap(map: ArcGISMap, state: MapState?) {
        // A map without an item leaves the title null.
        mapTitle.value = map.item?.title
        // The layers load for editing: the edit coordinator and the forms of their layers.
        loadLoadables(ArrayList<Loadable>(map.operationalLayers))
        // Ready after the loadables are handed over.
        isMapReady.value = true
        // The device's markup shows on the map once it opens, and its layers are listed with the map's.
        viewModelScope.launch { markupLayers.value = showMarkup() }
        // The user's stored favorites are drawn once FavoritesManager has loaded them: its load is queued on Main before this.
        insertGraphicsOverlay(favoritesOverlay)
        // Favorites are drawn only when a user with a favorites manager is signed in.
        if (favorites != null) viewModelScope.launch(Dispatchers.Main) { refreshFavorites(true) }
    }

    suspend fun awaitPermissions() {
        // Takes a snapshot of the pending requests and awaits each in turn.
        PermissionHelper.pendingRequests.values.toList().forEach { it.await() }
    }

    fun updateTracksLayer(visible: Boolean, time: Calendar?) {
        // Every tracks layer in the map gets the same visibility.
        mapLiveData.value?.operationalLayers?.filterIsInstance<TracksFeatureLayer>()?.forEach { it.isVisible = visible }
    }

    fun resetTrackingPrompt() {
        trackingPromptReset = true
    }

    fun onPopupCleared() {
        popupCleared.postValue(Event(Unit))
    }

    fun currentMapItem(): OfflineItem = checkNotNull(getMapItem())

    fun displayMap(map: ArcGISMap, state: MapState?, reset: Boolean) {
        mapLiveData.value = map
        // The app link runs against the map just set.
        processAppURLScheme(map, state, reset)
    }

    fun unloadMapSuper() {
        clearMapState()
    }

    /** The filter the layer list gives [layer] (through the map screen's LayerContentHandler), or null where it has none. */
    fun getLayerFilter(layer: com.esri.arcgisruntime.layers.LayerContent): app.layers.LayerFilter? = layerFilterManager.filterFor(layer)

    fun unloadSoldaNia() {
        // Clears the selection overlay.
        selectionOverlay.graphics.clear()
    }

    fun unloadLocator() {
        // Clears the stored map state.
        mapInfoLiveData.value = null
    }

    suspend fun handleResetAction() {
        withContext(Dispatchers.Main) { resetMapState() }
    }

    fun onDisplayStateChanged() {
        refreshLocationDisplay()
        refreshSnappingState()
    }

    fun onTrackerStatusChanged(status: Any?) {
        Logger.log("tracker status: $status", Logger.LogCategory.Debug)
    }

    fun onTrackerErrorChanged(error: Throwable?) {
        error?.let { alertEvent.postEvent(ShowErrorAlert(resources.getString(R.string.edit_failed_title), it.message ?: "")) }
    }

    suspend fun populateOverlay(overlay: GraphicsOverlay) {
        withContext(Dispatchers.Main) {
            // Only graphics that belong to no overlay are added, so none is taken from another
            // overlay.
            graphicsRepository.items.map { it.graphic }.filter { it.graphicsOverlay == null }.let { overlay.graphics.addAll(it) }
        }
    }

    fun addGraphicsOverlay(overlay: GraphicsOverlay) {
        // Without a map view the overlay is not added.
        mapView2?.graphicsOverlays?.add(overlay)
    }

    fun updateFloorFilter(view: MapView) {
        val map = view.map ?: return
        // Each expression is applied to the layer with the same id; layers missing from the map
        // are skipped.
        for ((id, expression) in definitionExpressions(map.operationalLayers.filterIsInstance<FeatureLayer>())) {
            map.operationalLayers.filterIsInstance<FeatureLayer>().firstOrNull { it.id == id }?.definitionExpression = expression
        }
    }

    fun editFeature(feature: ArcGISFeature, editMode: EditMode, permissions: EditPermissions) {
        // Geometry-only edits mark the geometry as editable before the edit starts.
        if (editMode is EditMode.Geometry) {
            isGeometryEditable.value = true
        }
        startFeatureEdit(feature, null)
    }

    suspend fun showFeatureDetails(
        details: FeatureDetails, mode: EditTarget, feature: ArcGISFeature, restriction: EditRestriction, permissions: EditPermissions
    ) {
        withContext(Dispatchers.Main) {
            // The alert shows the blocked reason, or an empty message for any other restriction.
            alertEvent.postEvent(ShowErrorAlert(resources.getString(R.string.edit_failed_title), (restriction as? EditRestriction.Blocked)?.reason ?: ""))
        }
    }

    suspend fun openFeatureEditor(setup: FeatureEditorSetup) {
        showFeatureTemplatePickerEvent.postEvent(FeatureTemplatePickerArgs(setup, null))
    }

    suspend fun createFeature(geometry: Geometry?, isInitialLoad: Boolean, table: ArcGISFeatureTable) {
        // The table's new feature is cast to ArcGISFeature.
        val feature = table.createFeature() as ArcGISFeature
        // A null geometry leaves the feature without one.
        feature.geometry = geometry?.projectToMap(mapLiveData.value?.spatialReference)
        withContext(Dispatchers.Main) { startFeatureEdit(feature, null) }
    }

    suspend fun updateFeature(
        table: ArcGISFeatureTable, parameters: QueryParameters, geometry: Geometry?, map: ArcGISMap,
        focusOnField: String?, submitPrompt: String?, attributes: Map<String, Any?>?
    ) {
        // Takes the first match; no match ends the update without opening an editor.
        val feature = table.queryFeaturesAsync(parameters).awaitFuture().firstOrNull() as? ArcGISFeature ?: return
        geometry?.projectToMap(map.spatialReference)?.let { feature.geometry = it }
        // The action's attributes overwrite the feature's values before the editor opens.
        attributes?.forEach { (key, value) -> feature.attributes[key] = value }
        withContext(Dispatchers.Main) { startFeatureEdit(feature, null) }
    }

    override fun queryRecords(displayName: String, options: LaunchRequest.Command): Result<Unit, PortalError> =
        Result.Success(Unit)

    /**
     * Handles only while a map is loaded.
     */
    override fun getStatus(): HandlerResult = if (mapLiveData.value != null) HandlerResult.CONTINUE else HandlerResult.UNABLE_TO_HANDLE

    /** Identifies what lies under the screen point on every identifiable layer and overlay. */
    suspend fun identifyAt(point: android.graphics.Point, onResult: (IdentifyState) -> Unit) {
        // Without a map view the callback gets Empty at once.
        val view = mapView2 ?: return onResult(IdentifyState.Empty)
        view.identify(overlayItems, viewModelScope, point, onResult)
    }

    /** Highlight graphics for the geo elements of a found result, in the default sketch symbols. */
    fun highlightIdentifyResult(result: IdentifyState, scope: kotlinx.coroutines.CoroutineScope, onGraphics: (List<Graphic>) -> Unit) {
        // Anything but a found result returns without calling onGraphics.
        val popups = (result as? IdentifyState.Found)?.result?.result?.popups ?: return
        val graphics = popups.mapNotNull { popup ->
            val geometry = popup.geoElement?.geometry ?: return@mapNotNull null
            // Each geometry gets the default symbol for its type; elements without geometry are
            // skipped.
            Graphic(geometry, defaultSymbols.value[geometry.geometryType])
        }
        onGraphics(graphics)
    }

    /** Centers the map on the geometry, at the scale when one is given. */
    fun zoomTo(geometry: Geometry, scale: Double?, maxScale: Double?) {
        val view = mapView2 ?: return
        val center = geometry.extent?.center ?: return
        // Uses the given scale, then the maximum scale, then the current one.
        view.setViewpointAsync(Viewpoint(center, scale ?: maxScale ?: view.mapScale))
    }


    /** Opens the template picker on the templates of the source: one table, a geometry type, or every table. */
    fun startFeatureEdit(source: TemplateSource, previousPopup: PopupHistory?) {
        // The templates are loaded before the picker is posted.
        val setup = SectionLoader(this, source, true)
        viewModelScope.launch {
            setup.loadSections()
            showFeatureTemplatePickerEvent.postEvent(FeatureTemplatePickerArgs(setup, previousPopup))
        }
    }


    /** Opens the line trace tool on a popup's feature (posted on attachmentActionEvent). */
    data class PointAction(
        val popup: Popup?,
        val traceOperation: SoldaNiaTraceOperation?,
        val distanceProvider: LiveData<*>,
        val unitSystemProvider: LiveData<*>,
        val popupHistory: PopupHistory,
        val listener: PopupRefreshListener?
    )

    /** Opens the trace results of a popup's feature (posted on navigateToCurrentMapAndFeatureEvent). */
    data class MapLoadResult(
        val popup: Popup?,
        val editorState: EditorState?,
        val mapViewModel: MapViewModel?,
        val distanceProvider: LiveData<*>,
        val unitSystemProvider: LiveData<*>,
        val popupHistory: PopupHistory?,
        val listener: PopupDetailsListener?
    )

    // Events and state the popup actions, favorites and edit screens use.
    val attachmentActionEvent = MutableLiveData<Event<PointAction>>()

    /**
     * The same object as gestureEvent.
     */
    val navigateToCurrentMapAndFeatureEvent: MutableLiveData<Event<MapLoadResult?>> get() = gestureEvent

    val nextPopupEvent = MutableLiveData<Event<NavigateToPopupArgs>>()

    val navigateToPopupEvent = MutableLiveData<Event<NavigateToPopupArgs>>()

    val navigateToCurrentMapEvent = MutableLiveData<Event<NavigateToPopupArgs>>()

    val mediaActionEvent = MutableLiveData<Event<PopupMediaArgs>>()

    val filterNavigationRequestEvent = MutableLiveData<Event<NavigateToRelateArgs>>()

    val selectedAttachmentsEvent = MutableLiveData<Event<List<QuickLookItem>>>()

    // Raised when a favorite to zoom to lies outside the map.
    val outOfBoundsEvent = MutableLiveData<Event<Unit>>()

    /**
     * Starts false.
     */
    val detailsSelected = MutableLiveData<Boolean?>(false)

    val selectedElement = MutableLiveData<GeoElement?>()

    var mapRotationAngle = 0.0

    val mapSession: MapViewModel.MapSettingsHolder get() = mapSettingsHolder

    val currentMapLiveData: LiveData<ArcGISMap?> get() = mapLiveData

    val canCollect: LiveData<Boolean> get() = editEnabled

    // Scale and whether to center, kept for the next favorite zoomed to.
    var favoriteScale: Double? = null

    var favoriteCenter = false

    // A shared markup layer waiting until the running edit is saved.
    var pendingSharedMarkup: MarkupLayer? = null

    /** The distance and direction from the device to the geometry. */
    fun createSummary(context: android.content.Context, geometry: Geometry): String =
        nearestPositionLabel(context.resources, AppGlobals.mutableState.value, geometry)

    /** The map view the screen shows. */
    @get:JvmName("currentMapViewOrNull")
    val mapView: MapView? get() = mapView2

    /** The user's settings, which give the format of coordinates. */
    val coordinateFormat: AppSettings2? get() = SessionManager.currentUser()?.userSettings

    /** The signed-in user's favorites. */
    val favoritesManager: FavoritesManager get() = checkNotNull(favorites)

    /** Redraws what the user marked on the map: the favorites overlay. */
    fun refreshMarkup() = refreshFavorites(true)

    /** Redraws the favorites overlay from the signed-in user's favorites. */
    fun refreshFavorites(redraw: Boolean) {
        // False leaves the overlay as it is.
        if (!redraw) return
        favoritesOverlay.graphics.clear()
        // Each favorite's graphic leaves its previous overlay first, since a graphic can belong to
        // one overlay only.
        SessionManager.currentUser()?.favoritesManager?.getFavoriteItems()?.forEach { item ->
            item.graphic.graphicsOverlay?.graphics?.remove(item.graphic)
            favoritesOverlay.graphics.add(item.graphic)
        }
    }

    fun getElementDescription(element: GeoElement, clickPoint: Point?): String = describeElement(element, clickPoint) ?: ""

    /** Starts collecting a feature into the related table. */
    suspend fun createRelatedFeature(table: ArcGISFeatureTable, popupHistory: PopupHistory?) {
        // Runs on Main.
        withContext(Dispatchers.Main) { createRelatedElement(table, this@MainViewModel, popupHistory) }
    }

    /** Shows a collected location on the sketch overlay; returns its graphic. */
    fun addCollectedLocation(point: Point): Any? {
        // The point gets the default point symbol.
        val graphic = Graphic(point, defaultSymbols.value[GeometryType.POINT])
        sketchOverlay.graphics.add(graphic)
        return graphic
    }

    /** Zooms in on a collected location by the scale factor. */
    fun zoomToCollectedLocation(point: Point, scaleFactor: Double, added: Any) {
        val view = mapView2 ?: return
        // The scale is divided by the factor: 10000 with factor 2 zooms in to 5000.
        view.setViewpointAsync(Viewpoint(point, view.mapScale / scaleFactor))
    }

    fun storeFavoriteScaleAndCenter(scale: Double, isCenter: Boolean) {
        favoriteScale = scale
        favoriteCenter = isCenter
    }

    /** The markup layer that drew the graphic; null for other graphics. */
    fun findLayerForGraphic(graphic: Graphic): Any? =
        layerStateFlow.value?.layers?.value?.firstOrNull { it.graphicsOverlay == graphic.graphicsOverlay }

    /** Shows the shared markup layer that waited for the edit to be saved. */
    fun postSharedMarkup() {
        // Posts the waiting layer once and then forgets it.
        pendingSharedMarkup?.let { markupLayerEvent.postEvent(it) }
        pendingSharedMarkup = null
    }


    /** True when the map may be edited: its item is editable and the user's licence check accepts (isTrackingAvailable). */
    fun isSupported(): Boolean = editable && isTrackingAvailable()


    /** The popup actions the popup screens call. */
    val popupProvider: popupui.PopupContainerViewModel.PopupActions get() = callbackHandler

    /** Pauses the map view while the map screen is hidden. */
    fun pause() {
        isPaused = true
        // The flag is set before the view pauses.
        mapView2?.pause()
    }


    /** The signed-in user's name, recorded as the editor of features edited here. */
    val editorName: String? get() = SessionManager.currentUser()?.username

    /** Location was turned on in the device settings. */
    fun onLocationEnabled() {
        isLocationEnabled.value = true
    }


    /** Where the favorite details' bottom navigation leads. */
    val destination = MutableLiveData<com.esri.fieldmaps.favorites.BottomNavigationDestination?>()

    /** The tracking prompt's outcome; null when the caller already wrote the tracking settings. */
    fun onTrackingStatusChanged(event: app.tracking2.DurationEvent?) {
        // A null event leaves the tracking settings as they are.
        event?.let { updateTrackingDuration(it) }
    }

    /** The tracking duration picked: none stops tracking, indefinite tracks with no end, timed ends after the duration. */
    fun updateTrackingDuration(event: app.tracking2.DurationEvent) {
        // None stops tracking; Timed ends after the duration; any other event tracks without an
        // end.
        when (event) {
            is app.tracking2.DurationEvent.NoneEvent -> {
                settingsRepository.setTrackingEnabled(false)
                settingsRepository.setTrackingEndTime(null)
            }
            is app.tracking2.DurationEvent.TimedEvent -> {
                val end = Calendar.getInstance()
                // The end is now plus the duration: a two-hour event ends two hours from now.
                end.timeInMillis = java.time.Instant.now().plus(event.duration).toEpochMilli()
                settingsRepository.setTrackingEnabled(true)
                settingsRepository.setTrackingEndTime(end)
            }
            else -> {
                settingsRepository.setTrackingEnabled(true)
                settingsRepository.setTrackingEndTime(null)
            }
        }
    }


    /** Starts an edit (a delete runs as one). */
    fun beginEdit() {
        (isEditing as MutableLiveData<Boolean>).value = true
    }

    // The device location the popup header follows, and whether a popup is shown.
    @JvmField
    val locationChange: LiveData<app.location.LocationSample?> = LocationRepository.currentLocation

    /**
     * Starts false.
     */
    @JvmField
    val showPopup = MutableLiveData(false)

}
