package com.esri.fieldmaps

import alerts.Alert
import analytics.AnalyticsEvent
import android.app.Application
import android.graphics.drawable.Drawable
import android.os.VibrationEffect
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import attachments.AttachmentRequest
import base.BaseMapViewModel
import base.observeIn
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.mapping.floor.FloorLevel
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay
import com.esri.arcgisruntime.mapping.view.LocationDisplay
import com.esri.arcgisruntime.mapping.view.MapView
import com.esri.mapping.tools.layers.LayerFilterManager
import compass.CompassNavigationViewModel
import dialogs.ConfirmationDialog
import editing.FeatureEditor
import editing.SymbolSelection
import events.MapEventListener
import extensions.floorOrder
import extensions.isIndoors
import extensions.vibratorService
import files.mapDataDirectory
import floors.FloorManager
import app.velmeza.VelmeZaDataSource
import graphics.MapGraphic
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import labels.LocationTextObserver
import app.placesearch.PlaceSearchItem
import location.LocationRepository
import popups.Popups
import session.AccountManager
import sketch.SketchCommand
import sketch.SketchEditListener
import sketch.SketchListener
import storage.openLocalStore
import app.dialog.DialogRequest
import app.dialog.host.Event
import util.Permissions
import util.SnackbarMessage

/**
 * Holds the map screen's state as LiveData and receives popup, sketch, sketch-edit and map events
 * through the listener interfaces it implements. Property initializers and init blocks run top to
 * bottom, so a mediator can only take sources declared above it or in the base class. Moving a
 * source below its user would read it before it is set.
 */
class MainViewModel(
        application: Application,
        val compassNavigationViewModel: CompassNavigationViewModel,
        defaultDispatcher: CoroutineDispatcher
) : BaseMapViewModel(application),
        Popups.PopupListener,
        SketchListener,
        SketchEditListener,
        MapEventListener
{
    var hasStarted = false
    // Nothing here resets this flag, so the indoor vibration plays at most once per view model.
    var hasVibratedForIndoor = false
    // The status shown for the current acquisition; null when not acquiring.
    var acquisitionStatus: StatusMessage? = null
    var isResumed = false

    val editable = true
    val editEnabled = MediatorLiveData<Boolean>().apply {
        addSource(isMapLoaded, SourceObserver(this, this@MainViewModel, 0))
        addSource(isMapOffline, StateObserver(this, this@MainViewModel, 2))
    }

    val currentFeatureEditor = MutableLiveData<FeatureEditor?>(null)
    val loadingState = MutableLiveData(false)

    val interactionHandler = MutableLiveData<InteractionHandler?>(null).apply {
        observeIn(viewModelScope) {
            // A new interaction handler cancels the interaction still running.
            interactionJob?.cancel(null)
            interactionJob = null
        }
    }

    var listItems: List<PlaceSearchItem> = emptyList()

    val isSaveEnabled = MutableLiveData(false)
    val isDeleteEnabled = MutableLiveData<Boolean>()

    val dropPinLocation = MutableLiveData<Point>()
    // The same instance as dropPinLocation, so a write through either name is seen by both.
    val currentDropPinLocation = dropPinLocation

    val floorManager = FloorManager(this)

    val statusMessage = MediatorLiveData<String>().apply {
        addSource(interactionHandler, ValueObserver(this, this@MainViewModel, 4))
        addSource(mapTitle, ChangeObserver(this, this@MainViewModel, 6))
    }

    val isAnimating = MutableLiveData(false)
    val editingEnabled = MediatorLiveData<Boolean>().apply {
        addSource(interactionHandler, UpdateObserver(this@MainViewModel, this, 8))
        addSource(navigator.isNavigating.asLiveData(), UpdateObserver(this@MainViewModel, this, 9))
    }

    val errorState = androidx.lifecycle.Transformations.map(interactionHandler, InteractionModeMapper())

    val isFilterActive = MutableLiveData(false)
    val averagingLiveData = MutableLiveData(false)

    val calloutVisible = MediatorLiveData<Boolean>().apply {
        addSource(isFilterActive, SourceObserver(this, this@MainViewModel, 8))
        addSource(averagingLiveData, StateObserver(this, this@MainViewModel, 8))
    }

    val selectedSymbol = MutableLiveData(SymbolSelection.None)
    val isGeometryEditable = MutableLiveData(false)
    val statusMessage2 = MutableLiveData("")
    val currentStatus = MutableLiveData<StatusMessage?>(null)

    val drawableLiveData = MediatorLiveData<Drawable>().apply {
        addSource(isGeometryEditable, ValueObserver(this, this@MainViewModel, 8))
        addSource(isFilterActive, ChangeObserver(this, this@MainViewModel, 9))
        addSource(averagingLiveData, StateObserver(this, this@MainViewModel, 0))
        addSource(locationStatus, ValueObserver(this, this@MainViewModel, 0))
    }

    val isAttachmentsVisible = MediatorLiveData<Boolean>().apply {
        addSource(editEnabled, ChangeObserver(this, this@MainViewModel, 0))
        addSource(isSketching, UpdateObserver(this, this@MainViewModel, 0))
        addSource(interactionHandler, SourceObserver(this, this@MainViewModel, 1))
        addSource(floorManager.isFloorAware.asLiveData(), StateObserver(this, this@MainViewModel, 1))
        addSource(isAnimating, ValueObserver(this, this@MainViewModel, 1))
    }

    // True while a location is being acquired.
    val busyAlpha = MediatorLiveData<Boolean>().apply {
        addSource(gnssReceiver, ChangeObserver(this, this@MainViewModel, 1))
        addSource(LocationRepository.currentLocation, UpdateObserver(this, this@MainViewModel, 1))
    }

    // Each underscore property and its public twin refer to the same LiveData object.
    val _closeSheetEvent = MutableLiveData<Event<Unit>>()
    val closeSheetEvent = _closeSheetEvent
    val _mapMessageEvent = MutableLiveData<Event<MapMessage>>()
    val mapMessageEvent = _mapMessageEvent
    val _isMapInteractive = MutableLiveData(true)
    val isMapInteractive = _isMapInteractive
    val _featureRequestEvent = MutableLiveData<Event<FeatureRequest>>()
    val featureRequestEvent = _featureRequestEvent
    val _alertEvent = MutableLiveData<Event<Alert>>()
    val alertEvent = _alertEvent
    val _showLayersEvent = MutableLiveData<Event<Unit>>()
    val showLayersEvent = _showLayersEvent
    val _dialogEvent = MutableLiveData<Event<DialogRequest>>()
    val dialogEvent = _dialogEvent
    val _attachmentEvent = MutableLiveData<Event<AttachmentRequest>>()
    val attachmentEvent = _attachmentEvent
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

    val isLocationButtonVisible = MediatorLiveData<Boolean>().apply {
        addSource(selectionMode, SourceObserver(this, this@MainViewModel, 2))
        addSource(isSketching, ValueObserver(this, this@MainViewModel, 2))
        addSource(autoPanMode, ChangeObserver(this, this@MainViewModel, 2))
        addSource(editingEnabled, UpdateObserver(this, this@MainViewModel, 2))
        addSource(isFilterActive, SourceObserver(this, this@MainViewModel, 3))
    }

    val isCompassButtonVisible = MediatorLiveData<Boolean>().apply {
        addSource(locationAccuracy, StateObserver(this, this@MainViewModel, 3))
        addSource(isSketching, ValueObserver(this, this@MainViewModel, 3))
        addSource(autoPanMode, ChangeObserver(this, this@MainViewModel, 3))
        addSource(editingEnabled, UpdateObserver(this, this@MainViewModel, 3))
        addSource(isFilterActive, SourceObserver(this, this@MainViewModel, 4))
        addSource(floorManager.selectedFloorLevel.asLiveData(), StateObserver(this, this@MainViewModel, 4))
    }

    val isFloorLabelVisible = MediatorLiveData<Boolean>().apply {
        addSource(floorManager.selectedFloorLevel.asLiveData(), ChangeObserver(this, this@MainViewModel, 4))
        addSource(LocationRepository.currentLocation, UpdateObserver(this, this@MainViewModel, 4))
    }

    val isMelriRiaVisible = MediatorLiveData<Boolean>().apply {
        addSource(interactionHandler, SourceObserver(this, this@MainViewModel, 5))
        addSource(isLocationButtonVisible, StateObserver(this, this@MainViewModel, 5))
        addSource(floorManager.isFilterEnabled.asLiveData(), ValueObserver(this, this@MainViewModel, 5))
        addSource(floorManager.isExpanded.asLiveData(), ChangeObserver(this, this@MainViewModel, 5))
        addSource(floorManager.isFloorAware.asLiveData(), UpdateObserver(this, this@MainViewModel, 5))
    }

    val isFloorFilterEnabled = MediatorLiveData<Boolean>().apply {
        addSource(floorManager.isFloorAware.asLiveData(), SourceObserver(this, this@MainViewModel, 6))
        addSource(floorManager.isExpanded.asLiveData(), StateObserver(this, this@MainViewModel, 6))
    }

    val selectedFloorName = androidx.lifecycle.Transformations.map(floorManager.selectedFloorLevel.asLiveData(), FloorNameMapper())

    init {
        locationButtonTint = MediatorLiveData<Int>().apply {
            addSource(autoPanMode, ValueObserver(this, this@MainViewModel, 6))
            addSource(locationStatus, UpdateObserver(this, this@MainViewModel, 6))
            addSource(locationAccuracy, SourceObserver(this, this@MainViewModel, 7))
        }
        locationButtonBackground = MediatorLiveData<Int>().apply {
            addSource(autoPanMode, StateObserver(this, this@MainViewModel, 7))
            addSource(locationStatus, ValueObserver(this, this@MainViewModel, 7))
            addSource(locationProvider, ChangeObserver(this, this@MainViewModel, 7))
            addSource(locationAccuracy, UpdateObserver(this, this@MainViewModel, 7))
        }
        // Default symbols are built on first access, not during construction.
        defaultSymbols = lazy(DefaultSymbolsInitializer)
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
        // With no signed-in user, portal name, display name and thumbnail URL are all null.
        portalName = AccountManager.currentUser()?.profile?.portalName
        displayName = AccountManager.currentUser()?.profile?.displayName?.asLiveData()
        thumbnailUrl = AccountManager.currentUser()?.profile?.thumbnailUrl?.asLiveData()
        _zoomToFeatureEvent = MutableLiveData()
        zoomToFeatureEvent = _zoomToFeatureEvent
        MediatorLiveData<Any>().apply {
            addSource(autoPanMode, ChangeObserver(this, this@MainViewModel, 8))
        }

        val overlay = GraphicsOverlay()
        // populateOverlay runs in its own coroutine. The overlay is registered and filled with
        // repository graphics without waiting for it.
        viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) { populateOverlay(overlay) }
        addGraphicsOverlay(overlay)
        // Graphics the repository already holds when the view model is created.
        val graphics = graphicsRepository.items.map { it.graphic }
        // A graphic can belong to one overlay only, so it leaves its old one first.
        for (graphic in graphics) {
            graphic.graphicsOverlay?.graphics?.remove(graphic)
        }
        // After the loop no graphic belongs to another overlay, so all of them can be added here.
        overlay.graphics.addAll(graphics)
        // The sketch overlay is this same overlay object.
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

        viewModelScope.launch {
            // collect suspends until its flow ends, so added and removed graphics each need their
            // own coroutine; otherwise one would never start.
            graphicsRepository.added.collect(GraphicAddedCollector(this@MainViewModel))
        }
        viewModelScope.launch {
            graphicsRepository.removed.collect(GraphicRemovedCollector(this@MainViewModel))
        }
        // Permission is checked only once, at creation. The follow-up work runs on the injected
        // dispatcher.
        if (Permissions.locationStatus() == Permissions.Status.Granted) {
            viewModelScope.launch(defaultDispatcher) {
                onLocationPermissionGranted()
            }
        }
        autoPanMode.observeIn(viewModelScope) {
            // The location display is refreshed whenever auto-pan mode changes.
            refreshLocationDisplay()
        }
        isSaveEnabled.observeIn(viewModelScope) {
            // Save state also affects the location display, so a change refreshes it.
            refreshLocationDisplay()
        }
        editingEnabled.observeIn(viewModelScope) {
            // Editing, filtering and the current feature editor all feed onDisplayStateChanged.
            onDisplayStateChanged()
        }
        isFilterActive.observeIn(viewModelScope) {
            onDisplayStateChanged()
        }
        currentFeatureEditor.observeIn(viewModelScope) {
            onDisplayStateChanged()
        }
        // While acquiring, a new progress status replaces whatever status is current. When
        // acquisition ends, the stored one is dropped. A false value with no stored status does
        // nothing.
        busyAlpha.observeIn(viewModelScope) { isAcquiring ->
            if (isAcquiring) {
                val status = StatusMessage(getApplication())
                status.showProgress.value = true
                status.isVisible.value = true
                acquisitionStatus = status
                currentStatus.value = acquisitionStatus
            } else if (acquisitionStatus != null) {
                // Clear the shown status only if it is still the acquisition one, so a message set
                // elsewhere during acquisition stays on screen.
                if (currentStatus.value == acquisitionStatus) {
                    currentStatus.value = null
                }
                acquisitionStatus = null
            }
        }
        // Turning location off also ends filtering and averaging.
        isLocationEnabled.observeIn(viewModelScope) { enabled ->
            if (!enabled) {
                // setValue notifies observers even when the value is unchanged, so each flag is
                // only written when it is true.
                if (isFilterActive.value == true) {
                    isFilterActive.value = false
                }
                if (averagingLiveData.value == true) {
                    averagingLiveData.value = false
                }
            }
        }
        // Withdrawing location permission ends filtering and averaging, as disabling location
        // does.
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
        LocationRepository.currentLocation.observeIn(viewModelScope) { location ->
            if (location == null) {
                // A null location changes neither floor nor vibration state.
                return@observeIn
            }
            if (location.isIndoors()) {
                // Vibrate once when the first indoor location arrives.
                if (!hasVibratedForIndoor) {
                    // Set before the vibrator is looked up, so a missing map view or vibrator
                    // still counts as vibrated and nothing retries.
                    hasVibratedForIndoor = true
                    // Waveform of 20 ms on, 200 ms off and 20 ms on. Amplitude 255 is full
                    // strength and 0 is off, and repeat index -1 plays the pattern once.
                    val timings = longArrayOf(20L, 200L, 20L)
                    val amplitudes = intArrayOf(255, 0, 255)
                    // Without amplitude control, createWaveform(timings, -1) reads the timings as
                    // alternating off and on, starting with off: a 20 ms wait, 200 ms on, then a
                    // 20 ms wait. If there is no map view or vibrator service, no vibration
                    // happens.
                    mapView?.context?.vibratorService()?.let { vibrator ->
                        vibrator.vibrate(
                                if (vibrator.hasAmplitudeControl()) VibrationEffect.createWaveform(timings, amplitudes, -1)
                                else VibrationEffect.createWaveform(timings, -1)
                        )
                    }
                }
                // A location with no floor order leaves the selected floor unchanged.
                location.floorOrder()?.let { floor ->
                    val selected: FloorLevel? = floorManager.selectedFloorLevel.value
                    // Switch only when the floor differs, auto floor is on and auto-pan is not
                    // OFF. For example, floor order 2 with level 1 selected switches to 2 and
                    // tracks one event, while floor order 2 with level 2 selected does nothing.
                    if ((selected == null || floor != selected.verticalOrder) && floorManager.isAutoFloorEnabled
                            && autoPanMode.value != LocationDisplay.AutoPanMode.OFF) {
                        floorManager.setSelectedFloor(floor)
                        AnalyticsEvent.AutoFloorChanged.track()
                    }
                }
            }
        }
        tracker.observeIn(viewModelScope) { session ->
            session?.status?.observeIn(viewModelScope) { onTrackerStatusChanged(it) }
            session?.error?.observeIn(viewModelScope) { onTrackerErrorChanged(it) }
        }
        viewModelScope.launch {
            // checkNotNull throws IllegalStateException when there is no map data directory. That
            // ends this coroutine before the store opens, and localStore keeps no value.
            val file = checkNotNull(mapDataDirectory())
            val store = openLocalStore(getApplication(), file)
            // Published before collecting, because the collect below does not return while changes
            // keep arriving.
            _localStore.value = store
            // A fresh holder, starting null, shared by the collector across all change emissions.
            store.changes.collect(LocalStoreCollector(this@MainViewModel, Ref.ObjectRef<Any?>()))
        }
        floorManager.isFilterEnabled.onEach {
            // If there is no map view yet, this floor filter change is not applied.
            val view: MapView = mapView ?: return@onEach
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
        interactionListener = MainInteractionListener(this)
    }
}
