package com.esri.fieldmaps

import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.devices.getDeviceName
import app.dialog.host.Event
import app.dialog.host.PopupMenuDialog
import app.dispatch.ListenerAdapter
import app.editing.CollectFeatureMenuProvider
import app.editing.FeatureEditor
import app.editing.FeatureEditorOptions
import app.feature.FeatureEditorCallback
import app.floors.FloorPanelState
import app.floors.MelriRiaViewModel
import app.location.AppGlobals
import app.location.LocationProvider
import app.map.MapViewModel
import app.map.applicationResources
import app.map.launchLiveDataCollection
import app.map.support.RelatedRecordsSource
import app.map.support.UriHandler
import app.markup2.MarkupElement
import app.markup2.MarkupLayer
import app.notification.showNotification
import app.placesearch.PlaceSearchItem
import app.popup.PopupController
import app.session2.SessionManager
import app.util.isBleSource
import solvadex.LinearUnits
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.mapping.view.LocationDisplay
import com.esri.fieldmaps.beta.R
import java.text.NumberFormat
import kotlinx.coroutines.Job
import popupui.PopupHistory

class MainViewModel : MapViewModel(), PopupController.PopupListener, UriHandler, RelatedRecordsSource, FeatureEditorCallback {

    data class EditFeatureArgs(val featureEditor: FeatureEditor, val previousPopup: PopupHistory?)

    data class MarkupPair(val layer: MarkupLayer, val element: MarkupElement)

    /** States shown as a location connection notification. */
    enum class ConnectionState2 {
        ConnectionLost,
        Reconnecting,
        ConnectionRestored,
        None
    }

    /**
     * Holds the connection-state collector. Replaced, after cancelling the old one, on each
     * successful service start.
     */
    var connectionJob: Job? = null

    var hasPendingEdits: Boolean = false

    var isEditing: Boolean = false

    var navigationHost: ListenerAdapter? = null

    val editEnabled = MediatorLiveData<Boolean>()

    val currentFeatureEditor = MutableLiveData<FeatureEditor?>()

    val currentEdit = MutableLiveData<EditMenuProvider?>()

    var listItems: List<PlaceSearchItem>? = null

    val attachmentList = MelriRiaViewModel()

    val isAnimating = MutableLiveData<Boolean>(false)

    val editingEnabled = MediatorLiveData<Boolean>()

    val operationIcon = MediatorLiveData<Drawable?>()

    val isFilterActive = MutableLiveData<Boolean>(false)

    val averagingLiveData = MutableLiveData<Boolean>(false)

    val calloutVisible = MediatorLiveData<Boolean>()

    val isGeometryEditable = MutableLiveData<Boolean>(false)

    val bannerTitle = MutableLiveData<String?>()

    val editResultLiveData = MutableLiveData<Event<PopupMenuDialog>>()

    val gpsStatusText = MutableLiveData<String?>()

    val gpsDeviceName = MutableLiveData<String?>()

    val editErrorEvents = MutableLiveData<Event<PointAction>>()

    val locationEvents = MutableLiveData<Event<Point>>()

    val actionLiveData = MutableLiveData<Event<Unit>>()

    val isAddVisible = MediatorLiveData<Boolean>()

    val accuracyColor = MediatorLiveData<Int>()

    /**
     * Created on first use with the default locale at that moment.
     */
    val accuracyFormatter: NumberFormat by lazy { NumberFormat.getNumberInstance() }

    val bannerText = MutableLiveData<String?>()

    val markupEvents = MutableLiveData<Event<MarkupLayer>>()

    val enableTrackingFabClickEvents = MutableLiveData<Event<Unit>>()

    val errorLiveData = MutableLiveData<Event<Int>>()

    val addMarkupAction = MutableLiveData<Event<MarkupLayerSelection>>()

    companion object {

        /** Shows or cancels the notification about the GPS device connection. */
        @JvmStatic
        fun showConnectionNotification(viewModel: MainViewModel, state: ConnectionState2) {
            // The first active device names the notifications. With none, the unknown-provider
            // string is used.
            val gpsDevice = SessionManager.currentUser()?.userSettings?.devices?.value?.firstOrNull { it.active }
            val gpsDeviceName = gpsDevice?.getDeviceName(viewModel.applicationResources)
                ?: viewModel.applicationResources.getString(R.string.location_provider_unknown)

            // None, and any state not listed, removes the notification.
            when (state) {
                ConnectionState2.ConnectionLost -> {
                    val intent = Intent(viewModel.applicationContext, MainActivity::class.java).apply {
                        action = Intent.ACTION_VIEW
                        // Opens MainActivity with a reference context that asks it to start the
                        // location service, which the reconnect action relies on.
                        data = Uri.parse("arcgis-fieldmaps?referenceContext=startLocationService")
                    }
                    // Request code 0 with an equal intent matches the same pending intent on every
                    // lost-connection notification. The immutable flag keeps the intent from being
                    // altered by the receiver.
                    val pendingIntent = PendingIntent.getActivity(viewModel.applicationContext, 0, intent, PendingIntent.FLAG_IMMUTABLE)
                    val action = NotificationCompat.Action.Builder(
                        R.drawable.ic_sync_black_24dp,
                        viewModel.applicationResources.getString(R.string.reconnect_notification_action),
                        pendingIntent
                    ).build()
                    val style = NotificationCompat.BigTextStyle()
                        .bigText(viewModel.applicationResources.getString(R.string.connection_lost_notification_message, gpsDeviceName))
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
            // Snapshot taken once per call. The collector below uses this value for every later
            // state, so notifications follow whether editing was on when the service started, not
            // the live flag.
            val isEditing = viewModel.isEditing
            val isPermitted = viewModel.checkLocationPermitted()

            // Without location permission nothing starts and any existing connection job is kept.
            if (!isPermitted) {
                return
            }

            val result = AppGlobals.startService()

            // Any other start result leaves the connection job unchanged.
            if (result is LocationProvider.StartResult.Started) {
                viewModel.loadIpsPositioningTable(true)
                // Cancel any earlier collector before replacing it, so repeated calls never leave
                // two collectors updating the color and posting notifications.
                viewModel.connectionJob?.cancel()
                viewModel.connectionJob = launchLiveDataCollection(viewModel.locationConnectionState, viewModel.viewModelScope) { state ->
                    when (state) {
                        LocationProvider.ConnectionState.Disconnected -> {
                            viewModel.accuracyColor.value = R.color.transparent_overlay
                            // Only the accuracy color changes outside editing; no notification is
                            // posted then.
                            if (isEditing) {
                                showConnectionNotification(viewModel, ConnectionState2.ConnectionLost)
                            }
                        }
                        LocationProvider.ConnectionState.Reconnecting -> {
                            viewModel.accuracyColor.value = getAccuracyColorRes(viewModel)
                            if (isEditing) {
                                showConnectionNotification(viewModel, ConnectionState2.Reconnecting)
                            }
                        }
                        else -> {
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
            val provider = viewModel.currentEdit.value as? CollectFeatureMenuProvider
            val isFilterActive = viewModel.isFilterActive

            // A collect provider decides alone: a table source disables recenter only when its
            // table has no geometry. Without a provider, every condition below must hold, and a
            // null value counts as not met.
            viewModel.isRecenterEnabled.value = provider?.let { menuProvider ->
                val editorOptions = menuProvider.viewModel.editTask.options
                if (editorOptions is FeatureEditorOptions.TableSource) {
                    editorOptions.table.hasGeometry()
                } else {
                    true
                }
            } ?: (viewModel.editingEnabled.value == true && viewModel.currentFeatureEditor.value?.isActive() == true && isFilterActive.value == false && viewModel.currentFeatureEditor.value?.feature?.featureTable?.hasGeometry() == true)

            val locationDisplay = viewModel.mapView?.locationDisplay
            if (locationDisplay != null) {
                // A factor of 0 recenters the map on every location update, used while recentering
                // or a filter is active. 0.5 lets the location drift halfway toward the edge
                // first.
                locationDisplay.wanderExtentFactor = if (viewModel.isRecenterEnabled.value == true || isFilterActive.value == true) 0f else 0.5f
            }

            viewModel.refreshSnappingState()
        }

        /** Binary accuracy condition. Whether accuracy is within set threshold. */
        @JvmStatic
        fun getAccuracyColorRes(viewModel: MainViewModel): Int {
            // Color only applies while recentering. Tracking that is null counts as enabled.
            return if (viewModel.autoPanMode.value == LocationDisplay.AutoPanMode.RECENTER &&
                viewModel.trackingEnabled.value != false
            ) {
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
            // An edit in progress always sets the banner, with an empty string when it has no
            // title.
            target.value = if (viewModel.currentEdit.value != null) {
                viewModel.currentEdit.value?.getTitle() ?: ""
            } else {
                // Phones show no page title. On tablets the page title may still be null.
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
            // Returns early only when both are explicitly false. A null value in either continues
            // to the icon choice.
            if (viewModel.isFilterActive.value == false && viewModel.averagingLiveData.value == false) {
                return null
            }

            // A null geometry-editable value, or editable with unknown accuracy, falls to else and
            // shows no icon.
            val resId: Int = when {
                viewModel.isGeometryEditable.value == false -> R.drawable.operation_in_progress_animation
                viewModel.isGeometryEditable.value == true && viewModel.accuracyGood.value == true -> R.drawable.operation_paused
                viewModel.isGeometryEditable.value == true && viewModel.accuracyGood.value == false -> R.drawable.operation_paused_poor_accuracy
                else -> return null
            }

            return ResourcesCompat.getDrawable(viewModel.applicationResources, resId, null)
        }

        /** Formats an accuracy in meters with the unit chosen in the settings. */
        @JvmStatic
        fun formatAccuracy(viewModel: MainViewModel, context: Application, accuracy: Double): String {
            var unit = if (viewModel.settingsRepository.isMetric()) LinearUnits.meters else LinearUnits.feet
            var result = unit.fromMeters(accuracy)
            // Below one whole unit, switch to the smaller unit. For example, 0.5 m gives 50 cm. In
            // imperial, 0.2 m is about 0.66 ft, so it shows about 7.87 in. Zero also switches.
            if (result < 1) {
                unit = if (viewModel.settingsRepository.isMetric()) LinearUnits.centimeters else LinearUnits.inches
                result = unit.fromMeters(accuracy)
            }
            return context.getString(R.string.formatted_accuracy, viewModel.accuracyFormatter.format(result), unit.abbreviation)
        }

        /** Text for the GPS status card from the current location status. */
        @JvmStatic
        fun getGpsStatusText(application: Application, viewModel: MainViewModel): String {
            // A banner text, when set, overrides every connection and accuracy message.
            val bannerText = viewModel.bannerText.value
            if (bannerText != null) {
                return bannerText
            }

            // Connection problems take precedence over the last location sample.
            when (viewModel.locationConnectionState.value) {
                LocationProvider.ConnectionState.Disconnected ->
                    return application.getString(R.string.gps_not_available)
                LocationProvider.ConnectionState.Reconnecting ->
                    return application.getString(R.string.gps_device_connecting)
                LocationProvider.ConnectionState.NotConnected ->
                    return application.getString(R.string.gps_device_not_connected)
                else ->
                    Unit
            }
            // No sample yet means a fix is still being acquired.
            val locationSample = AppGlobals.state.value ?: return application.getString(R.string.gps_acquiring_location)
            val horizontalAccuracy = locationSample.horizontalAccuracy  // horizontal accuracy in meter from GNSS receiver
            var isIpsUsed = locationSample.isBleSource() // bool value to check if we are using IPS as location source.
            val isCalloutShowing = viewModel.calloutVisible.value == true // bool value to check if we are showing callout on screen
            val qualityText: String

            // With the callout showing, IPS positions get a plain label without a quality rating.
            if (isIpsUsed && isCalloutShowing) {
                qualityText = application.getString(R.string.ips_location)
            } else if (locationSample.isBleSource()) {
                // IPS quality by accuracy: 0 or less is unknown, up to 2 is good, up to 5 is
                // acceptable, anything above is poor. For example, 3.5 gives acceptable.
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
            } else if (locationSample.horizontalAccuracy <= viewModel.accuracyStore.threshold.value || isCalloutShowing) {
                qualityText = application.getString(R.string.gps_accuracy_good, formatAccuracy(viewModel, application, locationSample.horizontalAccuracy))
            } else {
                // The message carries both the current accuracy and the threshold, each in its own
                // unit. For example, 0.4 m against a 1 m threshold shows 40 cm and 1 m.
                qualityText = application.getString(R.string.gps_accuracy_bad, formatAccuracy(viewModel, application, locationSample.horizontalAccuracy), formatAccuracy(viewModel, application, viewModel.accuracyStore.threshold.value))
            }

            return qualityText
        }

        /** Banner color based on binary position accuracy. */
        @JvmStatic
        fun getBannerColorRes(viewModel: MainViewModel): Int {
            // Same rule as the accuracy color, but a paused pan also falls back to the background
            // color. A null pause state counts as not paused.
            return if (viewModel.autoPanMode.value == LocationDisplay.AutoPanMode.RECENTER && viewModel.trackingEnabled.value != false && viewModel.panPaused.value != true
            ) {
                if (viewModel.accuracyGood.value == true) R.color.good_accuracy else R.color.insufficient_accuracy
            } else {
                R.color.color_on_background
            }
        }

        /** Condition to toggle banner visibility. */
        @JvmStatic
        fun shouldShowBanner(viewModel: MainViewModel): Boolean {
            val isAttachmentVisible = viewModel.attachmentList.visibilityState.value == FloorPanelState.Expanded
            // Each flag must be exactly true, or exactly false for animation. A null value hides
            // the banner.
            return viewModel.editEnabled.value == true && viewModel.mapReady.value == true && viewModel.currentEdit.value == null && !isAttachmentVisible && viewModel.isAnimating.value == false
        }
    }

}
