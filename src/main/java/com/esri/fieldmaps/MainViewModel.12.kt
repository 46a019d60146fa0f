package com.esri.fieldmaps

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dialog.host.Event
import app.dialog.host.ShowErrorAlert
import app.dialog.host.postEvent
import app.velmeza.VelmeZaDataSource
import app.location.LocationSample
import app.map.MapViewModel
import app.map.projectTo
import app.maptools.EditEvent
import app.session2.SessionManager
import app.soldania.EditorState
import app.soldania.SoldaNiaTraceOperation
import app.map.support.RelatedRecordsSource
import app.map.support.UriHandler
import solvadex.isSubtypeTable
import featureutils.shouldProjectGeometry
import mapevents.MapEventsListener
import com.esri.arcgisruntime.UnitSystem
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.mapping.popup.Popup
import com.esri.fieldmaps.beta.R
import markup.MapLayerState
import markup.MarkupElement
import featureeditor.FeatureEditor
import featureeditor.FeatureEditorSetup
import popupui.PopupHistory
import soldania.SoldaNiaResultsViewModel.PopupBinder

/**
 * Holds map screen state and the one-shot events the UI observes for alerts, prompts and the
 * feature edit flow.
 */
class MainViewModel(application: Application) : MapViewModel(application),
    PopupListener,
    UriHandler,
    RelatedRecordsSource,
    MapEventsListener {

    private val problemStore = MutableLiveData<Any?>()

    val previousPopupAdapters: MutableMap<PopupDefinition?, MutableList<PreviousPopupAdapter>?> = mutableMapOf()

    private var hasActiveEditor: Boolean = false

    lateinit var velmeZaDataSource: VelmeZaDataSource

    // Backing field for the current feature editor. When this value changes,
    // the observers of currentFeatureEditor will be notified
    val currentFeatureEditor = MutableLiveData<FeatureEditor?>()

    // Event carrying the arguments required to start the edit flow.
    private val editFeatureArgs = MutableLiveData<Event<EditFeatureArgs>>()

    // Holds the arguments required to start the feature creation flow.
    private val newFeatureArgs = MutableLiveData<ShowFeatureTemplatePickerArgs>()

    val editEvent: LiveData<Event<EditFeatureArgs>> = editFeatureArgs
    /**
     * Each non-null value set on newFeatureArgs is wrapped in a new Event before observers receive
     * it.
     */
    val newFeatureEvent: LiveData<Event<ShowFeatureTemplatePickerArgs>?> =
        newFeatureArgs.mapNotNull { args -> args.let { Event(it) } }
    private val showAlert = MutableLiveData<Event<ShowErrorAlert>>()

    val showAlertEvent: LiveData<Event<ShowErrorAlert>> = showAlert
    /**
     * This is the same LiveData as showAlertEvent, so both names deliver the same alerts.
     */
    val notifyFeatureEditAlert = showAlertEvent

    private val showEditingWarning = MutableLiveData<Event<Unit>?>()
    val showEditingWarningEvent: LiveData<Event<Unit>?> = showEditingWarning


    private val showFavoritePrompt = MutableLiveData<CreateFavoritePromptArgs?>()

    private val showMarkupFavoritePrompt = MutableLiveData<Event<MarkupPair>?>()


    private val showBookmarkDialog = MutableLiveData<Event<MapLayerState>?>()

    // True when we enter the editing flow; false when we exit editing.
    var isEditing = false
        private set

    // Exposes connectionState as read-only LiveData for observers.
    val connectionState: LiveData<ConnectionState>

    private val popupCleared: MutableLiveData<Event<Unit>?> = androidx.lifecycle.MutableLiveData()
    val popupClearedEvent: LiveData<Event<Unit>?> = popupCleared
    val createFavoritePromptEvent: LiveData<CreateFavoritePromptArgs?> = showFavoritePrompt

    val createMarkupFavoritePromptEvent: LiveData<Event<MarkupPair>?> = showMarkupFavoritePrompt

    val bookmarkPromptEvent: LiveData<Event<MapLayerState>?> = showBookmarkDialog

    private val showPointCarouselEvent = MutableLiveData<Event<Unit>>()
    val showPointCarousel: LiveData<Event<Unit>> = showPointCarouselEvent

    /**
     * Returns true once an editor is created and the edit event is posted. Returns false, after
     * posting an alert, when the table's form entry is in error or the table is a subtype table.
     */
    fun startFeatureEdit(
        feature: ArcGISFeature, previousPopups: PopupHistory?
    ): Boolean {
        val ft: ArcGISFeatureTable = feature.featureTable
        // velmeZaDataSource is lateinit and must be assigned before this runs. A table with no
        // entry may still be edited; only an entry flagged as an error blocks editing.
        val entry = velmeZaDataSource.entries[ft]
        // Both checks run before selection is cleared, so a rejected edit leaves the current
        // selection in place.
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
        if (feature.featureTable.isSubtypeTable()) {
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
            // A feature without geometry is left as is. Projection throws if there is no map view
            // or the map has no spatial reference yet.
            feature.geometry?.let { geometry ->
                feature.geometry = projectTo(geometry, checkNotNull(mapView?.spatialReference))
            }
        }
        // The editor runs in the current user's coroutine scope.
        val user = checkNotNull(SessionManager.currentUser()?.scope)
        val featureEditor = FeatureEditor(app, user, this)
        // This uses setValue, so startFeatureEdit must be called on the main thread.
        currentFeatureEditor.value = featureEditor
        featureEditor.setFeature(feature)

        // Post the event containing the arguments so observers can react
        // and start the edit flow on the UI.
        editFeatureArgs.postEvent(EditFeatureArgs(featureEditor, previousPopups))
        // Tracked only on the success path, after the edit event is posted.
        EditEvent.Edit.track()
        return true
    }


    private val showAlertRequest = MutableLiveData<AlertMessage?>()
    val showAlertRequestEvent: LiveData<AlertMessage?> = showAlertRequest




    init {
        // Exposes the session's LiveData reference rather than a copy, so every connection change
        // reaches observers here.
        connectionState = SessionManager.connectionState
    }

    // Performs full teardown of map layers, map state, utility network, and caches.
    fun unloadMap() {
        // velmeZaDataSource.clear() at the end throws if velmeZaDataSource was never
        // assigned.
        unloadMapSuper()
        soldaNiaSound?.close()
        // Set to null after closing, so a second unloadMap does not close it again.
        soldaNiaSound = null
        unloadSoldaNia()
        unloadLocator()
        // Clear any in-memory caches held by the data source (used during editing).
        velmeZaDataSource.clear()
    }

    data class CreateFavoritePromptArgs(val point: Point, val address: String?, val coordinates: String?)

    data class MarkupPair(val layer: MapLayerState, val element: MarkupElement)

    data class EditFeatureArgs(val featureEditor: FeatureEditor, val previousPopup: PopupHistory?)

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

    enum class ConnectionState {
        ConnectionLost, Reconnecting, ConnectionRestored, None
    }

    companion object
}
