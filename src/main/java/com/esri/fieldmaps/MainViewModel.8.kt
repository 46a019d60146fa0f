package com.esri.fieldmaps

import account.AccountSession
import app.analytics.MapOpenAction
import android.app.Application
import android.bluetooth.BluetoothManager
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.location.IndoorsLocationDataSource
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.arcgisruntime.mapping.view.LocationDisplay
import com.esri.arcgisruntime.mapping.view.MapView
import com.esri.fieldmaps.beta.R
import app.dialog.host.Event
import app.dialog.host.PermissionHelper
import common.postEvent
import common.triggerEvent
import contracts.ScreenContract
import app.dispatch.ListenerAdapter
import app.editing.FeatureEditTask
import app.editing.FeatureSource
import app.editing.InitialCollectData
import app.editing.LocationStatus
import app.editing.SectionLoader
import app.editing.TemplateSource
import extensions.floorLevelOrder
import app.floors.FloorPanelState
import app.floors.MelriRiaViewModel
import app.identify.results.PopupResultViewModel
import java.text.NumberFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.location.AppGlobals
import location.ManagedLocationSource
import app.map.MapViewModel
import markup.MapLayerState
import markup.MarkupElement
import app.markup2.OfflineMap
import app.analytics2.IndoorsEvent
import popupui.PopupHistory
import app.map.support.RelatedRecordsSource
import app.map.support.UriHandler

class MainViewModel(application: Application) : MapViewModel(application), UriHandler, ScreenContract,
    RelatedRecordsSource, PopupResultViewModel.PopupListener {

    val currentFeatureEditor  = MutableLiveData<FeatureEditTask?>()
    var featureEditRequest = null as InitialCollectData?
    val dropPinLocation    = MutableLiveData<Point?>()
    val connectionStateLiveData = androidx.lifecycle.MutableLiveData(null)
    lateinit var attachmentList: MelriRiaViewModel
    lateinit var isAutoPanEnabled: androidx.lifecycle.MediatorLiveData<Boolean>
    lateinit var isAddVisible: androidx.lifecycle.MediatorLiveData<Boolean>
    lateinit var isBusy: androidx.lifecycle.MediatorLiveData<Boolean>
    lateinit var isNavigating: androidx.lifecycle.MediatorLiveData<Boolean>
    lateinit var isMelriRiaVisible: androidx.lifecycle.MediatorLiveData<Boolean>
    lateinit var mediatorState: androidx.lifecycle.MediatorLiveData<*>
    val bottomSheetState: MutableLiveData<LocationStatus?> = MutableLiveData()
    val statusMessage2: MutableLiveData<String?> = MutableLiveData()
    private var isEditing = false
    /**
     * Stays 0 until set. showUpdateCompleted then sees a large elapsed time and posts its message
     * at once.
     */
    private var lastSaveTime = 0L
    private var viewpointListener: MapViewpointListener? = null
    private var navigationListener: ListenerAdapter? = null
    val editArgsEvent: MutableLiveData<Event<EditFeatureArgs>> = MutableLiveData()
    val locationDisplayState = MutableLiveData<LocationDisplayState?>()
    val locationEvents: MutableLiveData<Event<Point>> = MutableLiveData()
    val deleteEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    lateinit var pendingCount: androidx.lifecycle.MediatorLiveData<Int>
    val accuracyFormatter by lazy { NumberFormat.getNumberInstance() }
    val layerStateFlow = MutableLiveData<OfflineMap?>()
    val confirmState = MutableLiveData<ConfirmAction?>()
    val errorMessageEvent: MutableLiveData<Event<String>> = MutableLiveData<Event<String>>()
    val errorLiveData = MutableLiveData<String?>()

    fun autoChangeFloor() {
        // Floors change automatically only while auto-pan is on and the current floor differs.
        if (autoPanMode.value != LocationDisplay.AutoPanMode.OFF && isFloorMismatch()) {
            (AppGlobals.state.value)?.floorLevelOrder()?.let { newLevelOrder ->
                attachmentList.selectLevelByOrder(newLevelOrder)
                IndoorsEvent.AutoFloorChanged.track()
            }
        }
    }

    fun loadIpsPositioningTable(bypassPermission: Boolean) {
        val arcgismap = (currentMap.value as? ArcGISMap) ?: return
        if (AppGlobals.isIndoorsSourceActive()) {
            return
        }
        // bypassPermission skips only the Bluetooth scan check. tryToSetupIPS still requires the
        // connect permission.
        if (!bypassPermission && PermissionHelper.getBluetoothScanStatus() != PermissionHelper.PermissionState.Granted) {
            return
        }
        val table = arcgismap.tables.firstOrNull { table ->
            he.n.g0("ips_positioning", table.tableName)
        } as? ArcGISFeatureTable
        table?.let {
            tryToSetupIPS(it)
        }
    }

    fun startFeatureEdit(templateSource: TemplateSource?,  popup: PopupHistory?) {
        val sectionsProvider = SectionLoader(this, templateSource, appSettings.sectionsEnabled.value)
        viewModelScope.launch() {
            CreateFeaturePanelCoroutine(sectionsProvider, popup)
        }
    }

    /**
     * Holds the message back until at least 1000 ms have passed since lastSaveTime, then keeps the
     * caller suspended another 1000 ms while it shows. For example, a save 300 ms ago gives a 700
     * ms wait. With lastSaveTime still 0 the remaining time is negative, so there is no wait.
     */
    private suspend fun showUpdateCompleted(message: String) {
        val minDisplayDurationMillis = 1000L
        val remainingDisplayTime = minDisplayDurationMillis - (System.currentTimeMillis() - lastSaveTime)
        if (remainingDisplayTime > 0) {
            delay(remainingDisplayTime)
        }
        errorMessageEvent.postEvent(message)
        delay(minDisplayDurationMillis)
    }

    suspend fun addDropPin(point: Point, drawable: Drawable?) {
        val pin = drawable
            ?: run {
                ResourcesCompat.getDrawable(getApplicationContext().resources, R.drawable.ic_pin_dropped_selected, null)
            }
            ?: throw IllegalStateException("Required value was null.")
        // The symbol is built off the main thread. If it comes back null, no graphic is added and
        // no location event is posted.
        withContext(Dispatchers.Default) { CreateDroppedPinSymbolCoroutine(pin) }?.let { symbol ->
            symbol.height = 56f
            symbol.width = 44f
            // Shifts the symbol by half its height, 28 for a height of 56, so the pin is drawn
            // relative to its base rather than its centre.
            symbol.offsetY = symbol.height / 2f
            val graphic = Graphic(point, symbol)
            locationEvents.postEvent(point)
            viewModelScope.launch {
                AddDropPinGraphicCoroutine(graphic)
            }
        }
    }

    fun startAddingFeature(featureTemplateInfo: FeatureSource, popup: PopupHistory?) {
        // Selections are cleared across the map only for tables with geometry. The local selection
        // and overlay are cleared in every case.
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
        // The editor is published before initialize. Observers may see it in its uninitialized
        // state.
        currentFeatureEditor.setValue(currentEditor)
        // With no pending request, every initial value passed to initialize is null.
        val info = featureEditRequest
        val result = info?.sourceFeature
        val geometry2 = info?.sourceGeometry
        val metadata = info?.gnssMetadata
        val flag = info?.attributesOnly
        val geometry3 = info?.relatedOriginFeatureInfo
        val a2 = geometry3?.relatedOriginFeature
        val map = info?.initialAttributes
        currentEditor.initialize(featureTemplateInfo, result, geometry2, metadata, flag, a2, map)
        // Posted only after initialize, so receivers get a ready editor.
        editArgsEvent.postEvent(EditFeatureArgs(currentEditor, popup))
    }

    private fun resetBottomSheet() {
        // Collapses only when currently expanded, and leaves every other panel state as is.
        attachmentList.visibilityState.compareAndSet(FloorPanelState.Expanded, FloorPanelState.Collapsed)
    }

    // Finds the markup element drawn by the given graphic in the layer that owns its overlay.
    fun findMarkupElement(graphic: Graphic): MarkupElement? {
        // Returns null when there is no offline map or no layer owns the graphic's overlay.
        val layer = layerStateFlow.value?.layers?.value?.firstOrNull {
            it.graphicsOverlay == graphic.graphicsOverlay
        }
        return layer?.findElement(graphic)
    }

    fun updateFloorListeners(view: MapView) {
        // Old listeners are detached first so repeated calls never stack them on the view. The
        // fields are cleared so an inactive picker leaves none attached.
        viewpointListener?.let { view.removeViewpointChangedListener(it) }
        navigationListener?.let { view.removeNavigationChangedListener(it) }
        viewpointListener = null
        navigationListener = null
        if (!attachmentList.isActive.value) {
            return
        }
        val newViewpointListener = MapViewpointListener(this, view)
        view.addViewpointChangedListener(newViewpointListener)
        viewpointListener = newViewpointListener
        val newNavigationListener = ListenerAdapter(this, 5)
        view.addNavigationChangedListener(newNavigationListener)
        navigationListener = newNavigationListener
    }

    fun tryToSetupIPS(positioningTable: ArcGISFeatureTable) {
        if (AppGlobals.isIndoorsSourceActive()) {
            return
        }
        // The name check is repeated here because this method can be called directly with any
        // table.
        if (!he.n.g0("ips_positioning", positioningTable.tableName)) {
            return
        }
        if (PermissionHelper.getBluetoothConnectStatus() != PermissionHelper.PermissionState.Granted) {
            return
        }
        val map = currentMap.value ?: return
        // Stays null when no "Pathways" feature layer exists, and the indoors source is then built
        // without one.
        var pathwaysTable: ArcGISFeatureTable? = null
        val pathwaysLayer = map.operationalLayers.firstOrNull {
            he.q.l0(it.name, "Pathways", true)
        }
        if (pathwaysLayer != null) {
            pathwaysTable = (pathwaysLayer as? FeatureLayer)?.featureTable as? ArcGISFeatureTable
        }
        viewModelScope.launch {
            if (!ensureIndoorsPermissions()) {
                return@launch
            }
            val bluetoothManager = getApplicationContext().getSystemService("bluetooth") as BluetoothManager
            // With Bluetooth off, deleteEvent is raised and no indoors source is set. The map's
            // floor manager is left unassigned.
            if (!bluetoothManager.adapter.isEnabled) {
                deleteEvent.triggerEvent()
                return@launch
            }
            // If the active source is not a ManagedLocationSource, the call is skipped, but the
            // floor manager is still set and the event tracked.
            val source = AppGlobals.locationManager().activeSource() as? ManagedLocationSource
            source?.setIndoorsDataSource(
                IndoorsLocationDataSource(AppGlobals.applicationContext, positioningTable, pathwaysTable)
            )
            AccountSession.currentUser()?.let { user ->
                user.session().floorManager.value = map.floorManager
            }
            MapOpenAction.IpsMap.track()
        }
    }

    data class EditFeatureArgs(val featureEditor: FeatureEditTask, val previousPopup: PopupHistory?)

    data class MarkupPair(val layer: MapLayerState, val element: MarkupElement)

    companion object
}
