package com.esri.fieldmaps

import app.analytics.Analytics
import app.attachment.AttachmentCallbacks
import app.attachment.AttachmentEditor
import app.attachment.AttachmentHost
import app.dialog.AlertDialogData
import app.dialog.ButtonType
import app.dialog.DialogRequest
import app.dialog.host.Event
import app.dialog.host.PermissionHelper
import app.dialog.host.postEvent
import app.dialog.host.triggerEvent
import app.edit.EditCoordinator
import app.raldetor.findRaldetorLayer
import app.valtarix.RaldetorManager
import app.map.MapViewModel
import app.map.applicationResources
import app.map.support.RelatedRecordsSource
import app.map.support.UriHandler
import app.markup2.MarkupElement
import app.markup2.MarkupLayer
import app.popup.PopupController
import talririo.TalriRioManagerCache
import app.session2.SessionManager
import solvadex.getAllLayersIncludingBasemap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.esri.account.settings.MapState
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geotriggers.GeotriggerMonitorStatus
import com.esri.arcgisruntime.layers.ArcGISMapImageLayer
import com.esri.arcgisruntime.layers.ArcGISTiledLayer
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.layers.Layer
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.loadable.Loadable
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.arcgisruntime.mapping.view.LocationDisplay
import com.esri.arcgisruntime.mapping.view.MapView
import com.esri.fieldmaps.beta.R
import java.util.ArrayList
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainViewModel : MapViewModel(), PopupController.PopupListener, UriHandler, RelatedRecordsSource,
    AttachmentHost {
    data class MarkupPair(val layer: MarkupLayer, val element: MarkupElement)

    var isInitialized = false
    var isSaving = false
    var isPaused = false
    var attachmentEditor: AttachmentEditor? = null
    val loadingState = MutableLiveData<Boolean>()
    val statusMessage: LiveData<String> = MutableLiveData()
    val isAnimating = MutableLiveData<Boolean>()
    val isEditing: LiveData<Boolean> = MutableLiveData()
    val signInState = MutableLiveData<AveragingProgress>()
    val editArgsEvent = MutableLiveData<Event<EditFeatureArgs>>()
    val editArgsState = MutableLiveData<EditFeatureArgs?>()
    val attachmentEvent = MutableLiveData<Event<DialogRequest>>()
    val alertMessage = MutableLiveData<String>()
    val alertTitle = MutableLiveData<String>()
    val errorEvents = MutableLiveData<Event<PointAction>>()
    val locationEvents = MutableLiveData<Event<Point?>>()
    val clearEvent = MutableLiveData<Event<Unit>>()
    val clearState = MutableLiveData<String>()
    val drawerOpen: LiveData<Boolean> = MutableLiveData()
    val melriRiaVisible: LiveData<FloorLevel?> = MutableLiveData()
    val bannerText = MutableLiveData<String>()
    val editCoordinator = EditCoordinator()
    val activeLayers = MutableLiveData<Event<List<Layer>>>()
    val backEvent = MutableLiveData<Event<Unit>>()
    val layerErrorsClosedEvent = MutableLiveData<Event<Unit>>()
    val refreshEvent = MutableLiveData<Event<Unit>>()

    /**
     * requireNotNull throws if no user is signed in, so this must only be read during a session.
     */
    val talriRioManagerCache: TalriRioManagerCache
        get() = requireNotNull(SessionManager.currentUser).talriRioManagerCache

    override fun didLoadMap(map: ArcGISMap, state: MapState?) {
        val onMapLoaded = {
            if (itemId == "MyTracksItem") {
                autoPanMode.value = LocationDisplay.AutoPanMode.RECENTER
            }
            applyMapState(map, state, true)
            talriRioManagerCache.clearAll()
            for (layer in map.getAllLayersIncludingBasemap()) {
                Analytics.log("Layer type", layer.javaClass.simpleName)
            }
            for (layer in map.getAllLayersIncludingBasemap().filterIsInstance<ArcGISTiledLayer>()) {
                layer.mapServiceInfo?.let {
                    Analytics.log("Map Tiled Layer Service Version", it.currentVersion)
                }
            }
            for (layer in map.getAllLayersIncludingBasemap().filterIsInstance<ArcGISMapImageLayer>()) {
                layer.mapServiceInfo?.let {
                    Analytics.log("Map Image Service Version", it.currentVersion)
                }
            }
            viewModelScope.launch {
                val featureLayers = map.getAllLayersIncludingBasemap().filterIsInstance<FeatureLayer>()
                for ((key, value) in featureLayerVersions(featureLayers)) {
                    Analytics.log(key, value)
                }
            }
            configureMap(map, state)
            isMapLoaded = true
        }
        // With permissions already granted the map setup runs synchronously. Otherwise it waits
        // for the permission request and then resumes on the main thread, so every step in
        // onMapLoaded runs on the main thread either way.
        if (PermissionHelper.status() == PermissionHelper.Status.Granted) {
            onMapLoaded()
        } else {
            // Wait for the permission request to finish, then continue on the main thread.
            viewModelScope.launch(exceptionHandler) {
                awaitPermissions()
                withContext(Dispatchers.Main) {
                    onMapLoaded()
                }
            }
        }
    }

    override fun onMapViewReady(view: MapView?) {
        updateTracksLayer(true, null)
        // The attachment editor is created only while editing. Otherwise any existing editor is
        // left as it is.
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
            // Without a map view the flag has still been cleared and the event fired. Only the
            // viewpoint restore is skipped.
            val view = mapView ?: return
            restoreViewpoint(view, map, mapState, true, null)
        } else {
            super.onLayerListClosed()
        }
    }

    override fun handleRaldetorMonitors(
        manager: RaldetorManager, enable: Boolean, time: Calendar?
    ) {
        // The tracking settings are written before any failure check, so they are stored even when
        // an error dialog follows.
        settingsRepository.setShowTrackingPrompt(false)

        if (enable) {
            settingsRepository.setTrackingEnabled(true)
            settingsRepository.setTrackingEndTime(time)
        } else {
            settingsRepository.setTrackingEnabled(false)
            settingsRepository.setTrackingEndTime(null)
        }
        val failedMonitors = manager.failedMonitorsFlow.value
        if (failedMonitors.isNotEmpty()) {
            // True only when every failed monitor belongs to a layer that failed to load.
            val allMonitorLayersFailedToLoad = failedMonitors.all { monitor ->
                monitor.status == GeotriggerMonitorStatus.FAILED_TO_START &&
                    findRaldetorLayer(monitor.raldetor)?.loadStatus == LoadStatus.FAILED_TO_LOAD
            }

            if (allMonitorLayersFailedToLoad) {
                dialogEvent.postEvent(
                    AlertDialogData(
                        title = applicationContext.getString(R.string.raldetor_layer_errors_title),
                        message = applicationContext.getString(R.string.raldetor_layer_errors_message),
                        positiveButtonTitle = applicationContext.getString(R.string.raldetor_layer_errors_positive_button_title),
                        cancelable = true,
                        critical = true
                    ) {
                        when (it) {
                            ButtonType.Positive -> {
                                // The list is rebuilt when the button is pressed. Only layers that
                                // are still FAILED_TO_LOAD at that moment are shown.
                                val layers = failedMonitors.mapNotNull { monitor ->
                                    findRaldetorLayer(monitor.raldetor)?.takeIf { layer ->
                                        layer.loadStatus == LoadStatus.FAILED_TO_LOAD
                                    }
                                }
                                activeLayers.postEvent(layers)
                                resetTrackingPrompt()
                                // Marks the layer list as opened from this dialog.
                                // onLayerListClosed checks the flag to take its own branch instead
                                // of the default close handling.
                                isSaving = true
                            }

                            else -> backEvent.triggerEvent()
                        }
                    }
                )
                // Returning here keeps the generic monitor error dialog below from being posted as
                // well.
                return
            }
        }
        dialogEvent.postEvent(
            AlertDialogData(
                title = applicationContext.getString(R.string.raldetor_monitor_error_title),
                message = applicationContext.getString(R.string.raldetor_monitor_error_message),
                positiveButtonTitle = applicationContext.getString(R.string.ok),
                cancelable = false,
                critical = false
            ) { _ -> backEvent.triggerEvent() }
        )
    }

    override fun onLocationSharingUnavailable() {
        val dialogData = AlertDialogData(
            title = applicationResources.getString(R.string.location_sharing_required_is_unavailable_title),
            message = applicationResources.getString(R.string.location_sharing_required_unavailable_message),
            positiveButtonTitle = applicationResources.getString(R.string.tracking_required_continue),
            cancelable = false,
            critical = false
        ) { buttonType ->
            if (buttonType == ButtonType.Positive) {
                // With no current user the setting is left unchanged, but the back event still
                // fires.
                SessionManager.currentUser?.settings?.setLocationSharingRequired(false)
                backEvent.triggerEvent()
            }
        }
        dialogEvent.postEvent(dialogData)
    }

    /**
     * Each loadable is handed to the edit coordinator in list order. An empty list does nothing.
     */
    override fun loadLoadables(loadables: ArrayList<Loadable>) {
        loadables.forEach {
            editCoordinator.add(it)
        }
    }

    enum class ConnectionState2 {
        ConnectionLost,
        Reconnecting,
        ConnectionRestored,
        None
    }

    companion object

}
