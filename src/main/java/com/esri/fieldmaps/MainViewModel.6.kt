package com.esri.fieldmaps

import analytics.AnalyticsEvent
import android.app.Application
import android.content.pm.PackageManager
import android.net.Uri
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.mapping.GeoElement
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay
import com.esri.arcgisruntime.mapping.view.LocationDisplay
import com.esri.fieldmaps.beta.R
import details.FeatureDetails
import editing.EditRestriction
import editing.isSubtypeGroupTable
import features.isNewFeature
import app.floors.FloorPanelState
import floor.FloorPickerState
import gnss.LocationSource
import kotlinx.coroutines.launch
import location.LocationSettings
import location.LocationSettingsChecker
import logging.Logger
import app.map.MapViewModel
import mapview.describeLocation
import mapview.describeMarkup
import markup.MarkupElement
import app.markup2.MarkupLayer
import permissions.EditPermissions
import popup.FeatureActionListener
import app.identify.results.PopupListener
import snapping.MarkupLayerEditor
import snapping.SnappingEditor
import snapping.SnappingHost
import app.editing.CollectFeatureMenuProvider
import app.editing.EditFeatureMenuProvider
import ui.LayerOpacityFader
import util.AlertMessage
import app.dialog.host.Event
import util.LocationPermission
import util.fire
import util.send

class MainViewModel(
  application: Application
) : MapViewModel(application), LocationSource.Listener, PopupListener, FeatureActionListener, SnappingHost {
  companion object {
    private const val OPACITY_MANDELBROT_VIEWER = 0.75f
    private const val MIN_FLOOR_LEVELS = 1
  }

  var layerFadeAnimator: LayerOpacityFader? = null
  var isEditing = false
  var attachmentEditor: MarkupLayerEditor? = null
  val currentEdit = MutableLiveData<FeatureMenuProvider>()
  val snappingMapLocation = MutableLiveData<Point>()
  val isDropPinEnabled = MutableLiveData<Boolean>()
  val melriRia = FloorPickerState()
  val isCenteredOnLocation = MediatorLiveData<Boolean>()
  val isAutoPanSuspended = MutableLiveData<Boolean>()
  val uiState = MutableLiveData<MainUiState>()
  val isMapReady = MutableLiveData<Boolean>()
  val connectionStateLiveData = MutableLiveData<ConnectionState>()
  val alertTitle = MutableLiveData<CharSequence?>()
  val navigationEvent = MutableLiveData<Event<Destinations>>()
  val dropPinLocation = MutableLiveData<Event<Point>>()
  val alertMessage = MutableLiveData<CharSequence?>()
  val alertEvent = MutableLiveData<Event<AlertMessage>>()
  val messageEvent = MutableLiveData<Event<String>>()
  val promptSettings = MutableLiveData<Event<Unit>>()
  val isOrthomorphicEnabled = MutableLiveData<Boolean>()
  val closeMapEvent = MutableLiveData<Event<Unit>>()
  val confirmState = MutableLiveData<Boolean>()
  val isFloorSelectorAvailable = MediatorLiveData<Boolean>()
  val editingEnabled = MediatorLiveData<Boolean>()
  val toolbarBottomOffset = MediatorLiveData<Int>()
  val lastSearchText = MutableLiveData<String>()
  val recenterEvent = MutableLiveData<Event<Unit>>()
  val highlightOverlay = GraphicsOverlay()
  val markupLayerEvent = MutableLiveData<Event<MarkupLayer>>()
  val clearEvent = MutableLiveData<Event<Unit>>()
  val bookmarkUri = MutableLiveData<Uri>()

  /** Turns snapping and the fading of opaque layers on while a feature is collected or edited. */
  fun updateSnappingState(editingState: MediatorLiveData<Boolean>) {
    val edit = currentEdit.value
    val isEditingFeature = edit is CollectFeatureMenuProvider || edit is EditFeatureMenuProvider
    val isSnappingEnabled = preferences.snappingEnabled.value
    if (isEditingFeature && isSnappingEnabled) {
      // Snapping is already active for this edit, so nothing is rebuilt. This return also skips
      // the layer fading and the editingState update below.
      if (attachmentEditor != null) return

      val view = currentMapView()
      if (view != null) {
        val snappingEditor = SnappingEditor(view, this, viewModelScope)
        attachmentEditor = MarkupLayerEditor(view, editOverlay, snappingEditor)
        refreshSnappingState() // trigger initial refresh manually
      }
    } else {
      Logger.log("NOT activating snapping because not editing any features yet or it's disabled",
        Logger.Category.Snapping)
      attachmentEditor?.setEnabled(false)
      attachmentEditor = null
    }
    if (isEditingFeature) {
      map.value?.let { map ->
        layerFadeAnimator = LayerOpacityFader(map.operationalLayers.filter { layer -> layer.opacity == 1F },
          OPACITY_MANDELBROT_VIEWER).apply { applyOpacity() }
      }
    } else {
      layerFadeAnimator?.restoreOpacity()
      layerFadeAnimator = null
      // postValue delivers the value on the main thread later, not immediately.
      isMapReady.postValue(true)
    }
    editingState.value = isEditingFeature
  }

  val isBottomSheetExpandable: Boolean
    get() =
      melriRia.visibilityState.value == FloorPanelState.Expanded && melriRia.facility.value?.levels?.size != MIN_FLOOR_LEVELS

  fun canShowFloorSelector(): Boolean {
    val hasEdit = currentEdit.value != null
    val isCollapsed = melriRia.visibilityState.value == FloorPanelState.Collapsed
    val isSingleFacility = melriRia.facility.value?.levels?.size == MIN_FLOOR_LEVELS
    val enabled = melriRia.isMelriRiaEnabled.value
    val isAvailable = isFloorSelectorAvailable.value == true

    // True only when no edit is open, the selector is available and enabled, and the panel is
    // collapsed or the facility has exactly one level. An expanded panel with 3 levels gives
    // false; with 1 level it gives true.
    return !(hasEdit || !isAvailable || !enabled || !isCollapsed && !isSingleFacility)
  }

  fun shouldShowLocationHint(): Boolean {
    val locationEnabled = isLocationEnabled.value == true
    val shouldRecenter =
      !(autoPanMode.value == LocationDisplay.AutoPanMode.RECENTER && isCenteredOnLocation.value == true)
    // The hint is hidden while any message text is showing.
    val enabled = messageText.value as? CharSequence

    return locationEnabled && shouldRecenter && enabled.isNullOrEmpty()
  }

  fun shouldShowRecenterButton(): Boolean {
    val hasUserPermission = isLocationEnabled.value == true

    return when {
      isLocationDisplayStarted.value == true && hasUserPermission &&
          !(autoPanMode.value == LocationDisplay.AutoPanMode.RECENTER && isCenteredOnLocation.value == true) -> true
      // A suspended auto-pan shows the button even when the display or permission checks above
      // fail.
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
      // An empty result set counts as denied and does not prompt for settings.
      if (grantResults.isEmpty()) return false

      val permissionGrantResult = grantResults.all { result -> result == PackageManager.PERMISSION_GRANTED }

      return if (!permissionGrantResult) {
        // The settings prompt fires for any status other than DeniedShouldPrompt, so it is skipped
        // when the system dialog can still be shown.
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
    if (isSubtypeGroupTable(feature.featureTable)) {
      // Check that this layer can be edited (not a subtype group layer)
      val resources = getApplication<Application>().resources
      alertEvent.send(AlertMessage(
        resources.getString(R.string.edit_failed_title),
        resources.getString(R.string.subtype_group_layer_error_message)
      ))
      return false
    }
    // New features, geometry-only edits and unrestricted features ignore any restriction. Their
    // attribute mode gets true where the restricted branch passes false.
    if (isNewFeature(feature) || mode == EditTarget.Geometry || restriction is EditRestriction.None) {
      val editMode = when (mode) {
        EditTarget.Attributes -> EditMode.Attributes(true, null, null)
        EditTarget.Geometry -> EditMode.Geometry
        EditTarget.All -> EditMode.All(null, null)
      }
      editFeature(feature, editMode, permissions) // Edit shape/form/both
    } else if (restriction !is EditRestriction.None) {
      // Edit attributes/geometry when permissions block you from doing both
      when (restriction) {
        is EditRestriction.Partial -> when (mode) {
          EditTarget.Attributes ->
            editFeature(feature, EditMode.Attributes(false, null, restriction.reason), permissions)
          // Passing restriction.reason lets the edit mode carry why the edit is partial.
          EditTarget.All -> editFeature(feature, EditMode.All(null, restriction.reason), permissions)

          else -> Unit
        }
        is EditRestriction.Blocked -> { // Disable both, show detail panel
          val details = FeatureDetails(feature, FeatureDetails.Reason.EditBlocked(restriction.reason), false)
          // Feature details are prepared on backgroundDispatcher, not the main thread.
          viewModelScope.launch(backgroundDispatcher) {
            showFeatureDetails(details, mode, feature, restriction, permissions)
          }
        }

        else -> Unit
      }
    }
    // This is also true when editing is blocked and only the details panel is shown.
    return true
  }

  fun toggleBottomSheetState() {
    val visibilityState = melriRia.visibilityState
    visibilityState.value = when (visibilityState.value) {
      // A hidden panel stays hidden, so the toggle only swaps collapsed and expanded.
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
        if (!ensureLocationPermission()) {
          return@launch
        }
        if (LocationSettings.check() != LocationSettingsChecker.Result.Satisfied) {
          return@launch
        }
      }

      // 2. Cycle the auto-pan mode.
      when (autoPanMode.value) {
        // If the start fails, the mode stays OFF and only the failure event fires.
        LocationDisplay.AutoPanMode.OFF ->
          if (startLocationDisplay()) {
            autoPanMode.value = LocationDisplay.AutoPanMode.RECENTER
            recenterEvent.fire()
          } else {
            locationStartFailedEvent.fire()
          }

        // Taps cycle RECENTER to COMPASS_NAVIGATION and back to RECENTER. Only the way back fires
        // recenterEvent.
        LocationDisplay.AutoPanMode.RECENTER ->
          autoPanMode.value = LocationDisplay.AutoPanMode.COMPASS_NAVIGATION

        LocationDisplay.AutoPanMode.COMPASS_NAVIGATION -> {
          autoPanMode.value = LocationDisplay.AutoPanMode.RECENTER
          recenterEvent.fire()
        }

        else ->
          if (startLocationDisplay()) {
            autoPanMode.value = LocationDisplay.AutoPanMode.RECENTER
          } else {
            locationStartFailedEvent.fire()
          }
      }
      // This runs after every branch, including a failed start.
      autoChangeFloor()

      // 3. Analytics events
      when (autoPanMode.value) {
        // NAVIGATION is tracked as a recenter, but only a mode set elsewhere can produce it here.
        LocationDisplay.AutoPanMode.RECENTER, LocationDisplay.AutoPanMode.NAVIGATION ->
          AnalyticsEvent.GPSAutoRecenter.track()
        LocationDisplay.AutoPanMode.COMPASS_NAVIGATION -> AnalyticsEvent.GPSAutoPanCompass.track()

        else -> Unit // no-op
      }
    }
  }

  override fun onCleared() {
    // Graphics and the selected level are reset before super.onCleared().
    highlightOverlay.graphics.clear()
    melriRia.selectedLevel.value = null
    super.onCleared()
  }

  /** Text describing [element]; empty for graphics of the pin and search result overlays. */
  fun describeElement(element: GeoElement?, point: Point?): String? {
    // Pin and search result graphics give an empty string, while null means the element has no
    // geometry.
    if (element is Graphic &&
      (element.graphicsOverlay == pinOverlay || element.graphicsOverlay == searchResultOverlay)) {
      return ""
    }
    val markupElement: MarkupElement? = (element as? Graphic)?.let { graphic -> markupElementFor(graphic) }
    val application = getApplication<Application>()
    return if (markupElement != null) {
      describeMarkup(markupElement, application.resources)
    } else {
      element?.geometry?.let { geometry ->
        describeLocation(geometry, point, currentMapView()?.spatialReference, coordinateFormat(), application)
      }
    }
  }

  enum class ConnectionState {
    ConnectionLost,
    Reconnecting,
    ConnectionRestored,
    None
  }

  data class MarkupPair(val layer: MarkupLayer, val element: MarkupElement)
}
