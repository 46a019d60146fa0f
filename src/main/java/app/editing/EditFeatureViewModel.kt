/*
 * Drives the feature edit form and its map sketch. The sketch geometry lives in a LiveData, and
 * every change to it redraws the feature, vertex, selected-vertex and rubber-band graphics. Points
 * come from the map center or from device locations, through addPoint, averaging or streaming, and
 * carry GNSS metadata built here. Form rows are built from the form definition or from the popup
 * fields, and expression results, calculated values and contingent values are re-applied as fields
 * change. Collection flags, the auto-pan mode and the sketch overlay are shared with the main view
 * model. Saving or discarding runs through stopEditing, which finishes the edit task and reports
 * through finishEdit.
 */
package app.editing

import actions.ActionItem
import app.editing.applyAttributes
import app.editing.evaluatedTitle
import solvadex.existsInTable
import solvadex.hasObjectId
import app.editing.isWithinMapArea
import solvadex.objectId
import solvadex.queryFeaturesResult
import app.editing.renderer
import analytics.CollectAnalytics
import android.app.Application
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.attachments.AttachmentItem
import collectrules.isEditingRestricted
import collectrules.meetsAccuracyRequirement
import collectrules.meetsFixTypeRequirement
import com.esri.arcgisruntime.data.CodedValueDomain
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.data.FieldGroup
import com.esri.arcgisruntime.data.GeodatabaseFeatureTable
import com.esri.arcgisruntime.data.QueryParameters
import com.esri.arcgisruntime.arcgisservices.RelationshipRole
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.GeometryType
import com.esri.arcgisruntime.geometry.Multipart
import com.esri.arcgisruntime.geometry.Multipoint
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.PointCollection
import com.esri.arcgisruntime.geometry.Polygon
import com.esri.arcgisruntime.geometry.Polyline
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.location.NmeaFixType
import com.esri.arcgisruntime.mapping.Viewpoint
import com.esri.arcgisruntime.mapping.popup.PopupField
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.arcgisruntime.mapping.view.LocationDisplay
import com.esri.arcgisruntime.symbology.SimpleFillSymbol
import com.esri.arcgisruntime.symbology.SimpleLineSymbol
import com.esri.arcgisruntime.symbology.SimpleMarkerSymbol
import com.esri.arcgisruntime.symbology.Symbol
import com.esri.fieldmaps.ProgressState
import com.esri.fieldmaps.beta.R
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaField
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaGroup
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaInputTypeRadioButtons
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaInputTypeSwitch
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaRelationship
import com.esri.mapping.tools.location.GNSSMetadata
import com.esri.mapping.tools.location.GNSSMetadata.PositionSourceType
import com.esri.mapping.tools.location.VertexMetadata
import com.esri.offline.AutomaticCollectionMode
import com.esri.offline.ManualLocations
import com.esri.utilities.attachments.QuickLookItem
import app.dialog.host.EditHistory
import app.dialog.host.Event
import app.dialog.host.BaseItemViewModel
import app.dialog.host.PopupMenuDialog.Item as MenuItem
import app.dialog.host.PopupMenuDialog
import app.dialog.host.Result
import app.dialog.host.observeEventIn
import app.dialog.host.postEvent
import app.dialog.host.triggerEvent
import app.dialog.host.valueOrNull
import app.dialog.ButtonType
import app.dialog.AlertDialogData
import dialogs.TextInputDialogData
import velmeza.AttributeListItem
import velmeza.AttributePopupField
import velmeza.ChangeStatus
import velmeza.FeatureEditor
import velmeza.VelmeZaGroupListItem
import velmeza.PopupTextAreaField
import velmeza.FieldBinding
import velmeza.FieldType
import velmeza.RadioButtonsViewModel
import velmeza.ReadOnlyListItem
import velmeza.SwitchListItemViewModel
import velmeza.TextBoxListItemViewModel
import featureutil.isVersioned
import app.geo.getRelatedKeyFields
import featureutil.subtypeFieldName
import app.analytics2.ContingentValueEvent
import popupui.PopupHistory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.location.AltitudeType
import location.AveragedLocation
import app.location.LocationFix2
import location.LocationRepository
import app.location.LocationSample
import app.location.ProviderType
import location.gnssFieldMap
import location.hasGnssFields
import location.isFromIntegratedProvider
import location.toMetadataValue
import location.toPositionSourceType
import mapview.isContingencyViolation
import mapview.observeIn
import app.map.projectTo as projectedTo
import app.map.applicationResources
import app.attachments.AttachmentRenameListener
import analytics.Analytics
import java.security.InvalidParameterException
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The edit task supplies the feature, its editor and the main view model that most state is shared
 * with. initialInfo only seeds construction: focus field, hidden field, dropped first point, GNSS
 * metadata and initial attributes. defaultDispatcher runs the background refresh of calculated
 * values and the timer that ends the success flash of the collect button.
 */
class EditFeatureViewModel(
    private val _feature: FeatureEditTask,
    initialInfo: InitialCollectData?,
    private val _popupHistory: PopupHistory,
    application: Application,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) : EditViewModel(application, _feature.mainViewModel) {

    /**
     * The same task instance as the constructor parameter, exposed as a plain field for Java
     * callers.
     */
    @JvmField val editTask: FeatureEditTask = _feature
    private val resources get() = applicationResources
    var statusJob: Job? = null
    /**
     * Holds the running averaging collector. The isAveraging observer in the second init block
     * replaces it, submit asks for confirmation while it is non-null, and metadataForLocation
     * accepts collector samples by checking its type.
     */
    var activeCollector: LocationCollector? = null
    var hasFocusedField = false
    var dropPointInfo: AnimateDropPointInfo? = null
    var lastEditTime = 0L
    var isSaving = false
    /**
     * Combined with the editor not being read-only, this decides whether updateForExpressionChange
     * shows validation on the rows.
     */
    var validateAll = false
    /**
     * Re-entry guard for autoCompleteContingentValues. It stays set across that function's
     * suspension, so calls that arrive while one run is filling fields return at once.
     */
    var isAutoCompleting = false
    var hasPendingChanges = false
    var pointUpdatedJob: Job? = null
    /**
     * Set by the constructor from the initial attributes, or else from the feature's own subtype
     * value. It stays null when the table has no subtype field or the value is not a String.
     */
    var initialSubtype: String? = null
    /**
     * The first expression evaluation started in init. submitWithoutValidating cancels it before
     * saving.
     */
    var initJob: Job? = null

    /** The text box that has the focus, if any. */
    val focusedTextItem = MutableLiveData<TextBoxListItemViewModel?>()

    /** Asks the form to show the keyboard for a text box. */
    val keyboardEvent = MutableLiveData<Event<KeyboardRequest>>()

    /** The floor level the feature being edited is placed on (picked from the floor menu). */
    @JvmField val selectedLevel = MutableLiveData<com.esri.arcgisruntime.mapping.floor.FloorLevel?>()

    /** Set once the map was recentered on the location for collecting. */
    @JvmField val recentered = MutableLiveData(false)

    /** A stop of averaging waits for the user's confirmation. */
    @JvmField val stopAveragingPending = MutableLiveData(false)

    /** The user pressed Back on the form: the form cancels as its X (the toolbar's navigation click) does. */
    @JvmField val cancelEvent = MutableLiveData<Event<Unit>>()

    /** The submit menu item was tapped. */
    @JvmField val submitClickEvent = MutableLiveData<Event<Unit>>()

    /** Set while the form shows the validation errors of every field (before a submit). */
    @JvmField var validating = false

    /** Asks the map to clear the selected vertex or part. */
    @JvmField val resetSelectionEvent = MutableLiveData<Event<Unit>>()

    /** Rows of the form changed size: the form lays out again. */
    val layoutChangedEvent = MutableLiveData<Event<Unit>>()

    /**
     * Sync state is read from the main view model's sync monitor. The form title is recomputed
     * whenever status emits, as set up in init.
     */
    val syncStatus = _feature.mainViewModel.syncMonitor.status
    val isSyncSupported: Boolean = _feature.mainViewModel.syncMonitor.isSupported
    val syncEvents = _feature.mainViewModel.syncMonitor.events

    /**
     * Construction fails with an IllegalArgumentException when the task has no editor. Every later
     * use of featureEditor relies on it being present.
     */
    val featureEditor: FeatureEditor = requireNotNull(_feature.featureEditor) { "Required value was null." }

    // starting attributes are only kept for features that are not stored yet
    val originalAttributes: Map<String, Any?>? =
        if (featureEditor.feature.objectId() == null) featureEditor.feature.attributes.toMutableMap() else null

    /**
     * Consumed once. rebuildItemsIfNeeded posts the name as a focus event and then clears it, so
     * only the first rebuild moves the focus.
     */
    var focusOnFieldName: String? = initialInfo?.focusOnFieldName

    /** The field the form leaves out (see InitialCollectData.hiddenFieldName). */
    val hiddenFieldName: String? = initialInfo?.hiddenFieldName

    /**
     * Maps each binding to the two coroutines observeBinding started for it. Observing the same
     * binding again cancels the old pair before storing the new one, so one binding never has two
     * collectors.
     */
    val bindingJobs = LinkedHashMap<AttributePopupField, List<Job>>()
    val receiverState = mainViewModel.receiverState()
    val collectionSettings = mainViewModel.collectionSettings

    /**
     * Computed at construction and recomputed in rebuildItemsIfNeeded after expressions run. The
     * lazy featureGraphic takes whatever value it holds on first access.
     */
    var featureSymbol: Symbol? = symbolForFeature()
    val featureGraphic: Graphic by lazy { Graphic().apply { symbol = featureSymbol } }
    /**
     * A circle with color 0 and size 0.
     */
    val hiddenMarkerSymbol = SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, 0, 0.0f)
    /**
     * These lazy graphics, apart from animationGraphic, are created and added to the main view
     * model's sketch overlay by the third init block. updateGraphics then sets their geometries.
     */
    val selectedVertexGraphic: Graphic by lazy { Graphic() }
    val verticesGraphic: Graphic by lazy { Graphic() }
    val rubberBandGraphic: Graphic by lazy { Graphic() }
    val animationGraphic: Graphic by lazy { Graphic() }

    var isFirstGeometryUpdate = true

    /** Whether a vertex of the sketch is selected (updateGraphics reads it). */
    @JvmField val isVertexSelected = MutableLiveData(false)

    /**
     * Starts from the feature's geometry. Each change redraws the sketch through updateGraphics,
     * and when the geometry may be edited, that also writes the value back onto the feature.
     */
    val geometry = MutableLiveData<Geometry?>(_feature.feature?.geometry).also {
        it.observeIn(viewModelScope) { updateGraphics() }
    }

    /**
     * -1 means no vertex or part is selected. updateGraphics reads a negative selectedPart as the
     * last part. An index past the end of the part's points gives no selected vertex and no rubber
     * band.
     */
    var selectedPointIndex = -1
    var selectedPart = -1
    val viewpoint = MutableLiveData<Viewpoint>()
    /**
     * UNKNOWN when the task has no feature or the feature has no table.
     */
    @JvmField
    val geometryType: GeometryType = _feature.feature?.featureTable?.geometryType ?: GeometryType.UNKNOWN
    /**
     * Point and averaged-point updates run through it as commands.
     */
    @JvmField
    val editHistory = EditHistory(100)
    /**
     * Every row of the form, hidden ones included, with the attachments item appended last when it
     * exists. visibleItemsSnapshot filters this list into _visibleItems.
     */
    var items: List<BaseItemViewModel> = emptyList()

    /**
     * Each new visible list makes refreshTypeField reset the type field's display text.
     */
    private val _visibleItems = MutableLiveData<List<BaseItemViewModel>>().also {
        it.observeIn(viewModelScope) { refreshTypeField() }
    }
    val visibleItems: LiveData<List<BaseItemViewModel>> = _visibleItems

    private val _showFieldTypePickerEvent = MutableLiveData<Event<FieldType>>()
    val showFieldTypePickerEvent: LiveData<Event<FieldType>> = _showFieldTypePickerEvent
    private val _showMenuEvent = MutableLiveData<Event<Pair<View, List<MenuItem>>>>()
    val showMenuEvent: LiveData<Event<Pair<View, List<MenuItem>>>> = _showMenuEvent
    private val _autoCompletedFieldsEvent = MutableLiveData<Event<List<AttributeListItem>>>()
    val autoCompletedFieldsEvent: LiveData<Event<List<AttributeListItem>>> = _autoCompletedFieldsEvent
    private val _dismissEvent = MutableLiveData<Event<Unit>>()
    val dismissEvent: LiveData<Event<Unit>> = _dismissEvent

    init {
        MutableLiveData<Event<Unit>>()
    }

    private val _editGeometryEvent = MutableLiveData<Event<Unit>>()
    val editGeometryEvent: LiveData<Event<Unit>> = _editGeometryEvent

    val pointUpdated = MutableLiveData(false)

    private val _collectIcon = MutableLiveData<Drawable?>(null)
    val collectIcon: LiveData<Drawable?> = _collectIcon

    /**
     * The collect panel shows only while no edit tool is active, that is, while the shared tool
     * state is null.
     */
    val showCollectPanel = mainViewModel.editToolState.map { it == null }

    private val _title = MutableLiveData(formTitle())
    @JvmField
    val title: LiveData<String> = _title

    /**
     * Updated only when the geometry changes. collectButtonText follows more sources through the
     * same function.
     */
    val addPointCaption = MediatorLiveData<CharSequence?>().apply {
        addSource(geometry) { value = collectButtonTextFor(application) }
    }

    val hasLocation = mainViewModel.hasLocation
    val isAccuracyAcceptable = mainViewModel.isAccuracyAcceptable

    // false when the layer needs z values but has no usable default
    val canSupplyZ: Boolean = _feature.feature?.featureTable?.let { table ->
        !(table.layerInfo.hasZ() &&
            (!table.layerInfo.isZDefaultsEnabled || table.layerInfo.zDefault.isNaN()))
    } ?: true

    /**
     * Only a Create action counts as new. It controls the drop animation, the initial viewpoint
     * and the analytics of addPoint.
     */
    val isNewFeature: Boolean = _feature.action == FeatureEditTask.EditAction.Create

    /**
     * Location collection means the auto-pan mode is exactly RECENTER. isUsingLocation reads the
     * same mode directly from the value.
     */
    val isLocationCollect = mainViewModel.autoPanModeLiveData.map { mode ->
        mode == LocationDisplay.AutoPanMode.RECENTER
    }

    val editToolState: MutableLiveData<EditToolState> = _feature.mainViewModel.editToolState

    /**
     * The progress indicator starts hidden at 0.
     */
    val progressState = ProgressState(getApplication()).apply {
        isVisible.value = false
        progress.value = 0
    }

    /**
     * Gets this model itself, so streaming can drive the same geometry and flags.
     */
    val streamingController = StreamingController(this, application)

    val streamingStatusText: MutableLiveData<String> = _feature.mainViewModel.streamingStatusText

    /**
     * Shared with the main view model. The sketch is redrawn on each change because the rubber
     * band's anchor is the device location while streaming and the map center otherwise.
     */
    @JvmField
    val isStreaming: MutableLiveData<Boolean> = _feature.mainViewModel.isStreaming.also {
        it.observeIn(viewModelScope) { updateGraphics() }
    }

    /**
     * Shared with the main view model. Whenever averaging is not true, the success flash of the
     * collect button is cleared.
     */
    @JvmField
    val isAveraging: MutableLiveData<Boolean> = _feature.mainViewModel.isAveraging.also {
        it.observeIn(viewModelScope) { averaging -> if (averaging != true) pointUpdated.value = false }
    }

    /**
     * While any dialog shows, map interaction is turned off in the main view model.
     */
    val isDialogShowing: MutableLiveData<Boolean> = _feature.mainViewModel.isDialogShowing.also {
        it.observeIn(viewModelScope) { showing -> mainViewModel.isMapInteractive.value = showing != true }
    }

    /**
     * True while streaming or while the map recenters on the location. Each source re-evaluates
     * both.
     */
    val locationCollectActive = MediatorLiveData<Boolean>().apply {
        addSource(isLocationCollect) { value = isLocationCollectActive() }
        addSource(isStreaming) { value = isLocationCollectActive() }
    }

    private val _attachmentsChangedEvent = MutableLiveData<Event<Unit>>()
    val attachmentsChangedEvent: LiveData<Event<Unit>> = _attachmentsChangedEvent

    /**
     * Kept as a single instance so the same observer can be removed from the collector's result
     * when averaging stops.
     */
    val averagingObserver = Observer<LocationSample?> { onAveragingComplete(it) }

    /**
     * Each averaging change first tears down any running averaging collector, then starts a new
     * one only when averaging turned on. At most one averaging collector runs, and its observer,
     * added with observeForever and so not tied to a lifecycle, is always detached here.
     */
    init {
        // Averaging on (the collect button's Start averaging) runs an average of the locations whose
        // result averagingObserver applies; averaging off ends it.
        isAveraging.observeIn(viewModelScope) { averaging ->
            (activeCollector as? AveragingCollector)?.let {
                // Stopping and detaching before clearing the field keeps an old collector from
                // delivering a result after a new one has started.
                it.stop()
                it.result.removeObserver(averagingObserver)
                activeCollector = null
            }
            if (averaging == true) {
                activeCollector = AveragingCollector(collectionSettings.averagingCount) {
                    // A sample counts toward the average only if it meets the accuracy and
                    // fix-type requirements and is not stale. The averaging count comes from the
                    // collection settings.
                    meetsAccuracyRequirement(it, collectionSettings) && meetsFixTypeRequirement(it, collectionSettings) && !it.isStale()
                }.apply {
                    result.observeForever(averagingObserver)
                    start()
                }
            }
        }
    }

    /**
     * The label is recomputed from six sources. collectButtonTextFor decides the text from the
     * current values, so the order in which the sources fire does not matter.
     */
    val collectButtonText = MediatorLiveData<String?>().apply {
        addSource(geometry) { value = collectButtonTextFor(application) }
        addSource(pointUpdated) { value = collectButtonTextFor(application) }
        addSource(isStreaming) { value = collectButtonTextFor(application) }
        addSource(isAveraging) { value = collectButtonTextFor(application) }
        addSource(isDialogShowing) { value = collectButtonTextFor(application) }
        addSource(mainViewModel.autoPanModeLiveData) { value = collectButtonTextFor(application) }
    }

    /**
     * The color is recomputed whenever any input of collectButtonColorRes changes. The
     * settings-changed observer in init also writes this LiveData directly.
     */
    val collectButtonColor = MediatorLiveData<Int>().apply {
        addSource(isLocationCollect) { value = collectButtonColorRes() }
        addSource(pointUpdated) { value = collectButtonColorRes() }
        addSource(mainViewModel.autoPanModeLiveData) { value = collectButtonColorRes() }
        addSource(isAccuracyAcceptable) { value = collectButtonColorRes() }
        addSource(hasLocation) { value = collectButtonColorRes() }
        addSource(isStreaming) { value = collectButtonColorRes() }
        addSource(isAveraging) { value = collectButtonColorRes() }
    }

    private val _takePhotoEvent = MutableLiveData<Event<Unit>>()
    val takePhotoEvent: LiveData<Event<Unit>> = _takePhotoEvent
    private val _recordVideoEvent = MutableLiveData<Event<Unit>>()
    val recordVideoEvent: LiveData<Event<Unit>> = _recordVideoEvent
    private val _recordAudioEvent = MutableLiveData<Event<Unit>>()
    val recordAudioEvent: LiveData<Event<Unit>> = _recordAudioEvent
    private val _pickFileEvent = MutableLiveData<Event<Unit>>()
    val pickFileEvent: LiveData<Event<Unit>> = _pickFileEvent
    private val _quickLookEvent = MutableLiveData<Event<List<QuickLookItem>>>()
    val quickLookEvent: LiveData<Event<List<QuickLookItem>>> = _quickLookEvent
    private val _attachmentActionsEvent = MutableLiveData<Event<PopupMenuDialog>>()
    val attachmentActionsEvent: LiveData<Event<PopupMenuDialog>> = _attachmentActionsEvent
    private val _sketchEvent = MutableLiveData<Event<Unit>>()
    val sketchEvent: LiveData<Event<Unit>> = _sketchEvent

    /**
     * Exists only when the popup manager has an attachment manager. Each of the item's events is
     * re-posted on one of this model's own events, so the form observes attachment actions on this
     * model alone.
     */
    @JvmField
    val attachmentsItem: EditFeatureAttachmentsItem? =
        if (featureEditor.popupManager.attachmentManager != null) {
            val attachmentManager = requireNotNull(featureEditor.popupManager.attachmentManager) { "Required value was null." }
            val scope = viewModelScope
            val app: Application = getApplication()
            val feature = requireNotNull(_feature.feature) { "Required value was null." }
            EditFeatureAttachmentsItem(scope, app, feature, attachmentManager, collectionSettings).also { item ->
                item.photoCaptureEventView.observeEventIn(viewModelScope) { _takePhotoEvent.postEvent(it) }
                item.videoCaptureEventView.observeEventIn(viewModelScope) { _recordVideoEvent.postEvent(it) }
                item.mapViewEventView.observeEventIn(viewModelScope) { _recordAudioEvent.postEvent(it) }
                item.fileSelectEventView.observeEventIn(viewModelScope) { _pickFileEvent.postEvent(it) }
                item.attachmentListEventView.observeEventIn(viewModelScope) { _quickLookEvent.postEvent(it) }
                item.optionsEventView.observeEventIn(viewModelScope) { _attachmentActionsEvent.postEvent(it) }
                item.pickImageEvent.observeEventIn(viewModelScope) { _pickImageEvent.postEvent(it) }
                item.scanCodeEvent.observeEventIn(viewModelScope) { _scanCodeEvent.postEvent(it) }
                item.openSettingsEvent.observeEventIn(viewModelScope) { _openSettingsEvent.postEvent(it) }
                item.permissionDeniedEvent.observeEventIn(viewModelScope) { _permissionDeniedEvent.postEvent(it) }
                item.errorEvent.observeEventIn(viewModelScope) { _errorEvent.postEvent(it) }
                item.messageEventView.observeEventIn(viewModelScope) { _attachmentAddedEvent.postEvent(it) }
                item.attachmentRemovedEvent.observeEventIn(viewModelScope) { _attachmentRemovedEvent.postEvent(it) }
                item.attachmentsChangedEvent.observeEventIn(viewModelScope) { _attachmentsChangedEvent.postEvent(it) }
            }
        } else {
            null
        }

    private val _pickImageEvent = MutableLiveData<Event<Unit>>()
    val pickImageEvent: LiveData<Event<Unit>> = _pickImageEvent
    private val _focusFieldEvent = MutableLiveData<Event<String>>()
    val focusFieldEvent: LiveData<Event<String>> = _focusFieldEvent
    private val _messageEvent = MutableLiveData<Event<String>>()
    val textMessageEvent: LiveData<Event<String>> = _messageEvent
    private val _scanCodeEvent = MutableLiveData<Event<Unit>>()
    val scanCodeEvent: LiveData<Event<Unit>> = _scanCodeEvent
    private val _openSettingsEvent = MutableLiveData<Event<Unit>>()
    val openSettingsEvent: LiveData<Event<Unit>> = _openSettingsEvent
    private val _permissionDeniedEvent = MutableLiveData<Event<Unit>>()
    val permissionDeniedEvent: LiveData<Event<Unit>> = _permissionDeniedEvent
    private val _errorEvent = MutableLiveData<Event<String>>()
    val errorEvent: LiveData<Event<String>> = _errorEvent
    private val _textInputDialogEvent = MutableLiveData<Event<TextInputDialogData>>()
    val textInputDialogEvent: LiveData<Event<TextInputDialogData>> = _textInputDialogEvent
    private val _attachmentAddedEvent = MutableLiveData<Event<Unit>>()
    val attachmentAddedEvent: LiveData<Event<Unit>> = _attachmentAddedEvent
    private val _attachmentRemovedEvent = MutableLiveData<Event<Unit>>()
    val attachmentRemovedEvent: LiveData<Event<Unit>> = _attachmentRemovedEvent
    /**
     * Posted by init to center an existing geometry at the layer's preferred scale.
     */
    val viewpointEvent = MutableLiveData<Event<ViewpointRequest>>()

    /**
     * Sync status is shown only where the sync monitor supports it and the feature is versioned.
     */
    val showSyncStatus: Boolean = isSyncSupported && featureEditor.feature.isVersioned()
    /**
     * True when the add-point caption is neither null nor empty.
     */
    val hasAddPointCaption = addPointCaption.map { !it.isNullOrEmpty() }
    val syncStatusText = syncStatus.asLiveData().map { status -> status?.toString() }
    /**
     * Makes stopEditing run once at a time. It is cleared again when stopEditing returns normally.
     */
    val isStopping = AtomicBoolean(false)

    /*
     * The edit toolbar's view of this model (ToolbarControlsBinding reads these as Java fields).
     */

    /** The floor facility the feature is placed in (picked with its level from the floor menu). */
    @JvmField val selectedFacility = MutableLiveData<com.esri.arcgisruntime.mapping.floor.FloorFacility?>()

    /** Asks the toolbar to show the floor menu: the anchor view and the levels to pick from. */
    @JvmField val floorMenuEvent = MutableLiveData<Event<Pair<View, List<*>>>>()

    /** Asks the toolbar to show a menu (the geometry tools). */
    @JvmField val popupMenuEvent = MutableLiveData<Event<PopupMenuDialog>>()

    /**
     * Taken from the application, so it outlives any screen.
     */
    @JvmField val appContext: android.content.Context = application.applicationContext

    /** The sketch geometry. */
    @JvmField val currentGeometry: LiveData<Geometry?> = geometry

    /** Whether the collect button adds points from the location. */
    @JvmField val hasLocationFix: LiveData<Boolean> = hasLocation

    /** The open map's settings (mapState.mapSettings: the map's own settings, if any). */
    @JvmField val appSettings = EditMapSettings(mainViewModel.mapSettingsHolder)

    /** The feature whose floor the toolbar checks (value). */
    @JvmField val floorState = EditFloorState(_feature.feature)

    /** Whether the map's settings allow streaming collection (isStreamingAllowed). */
    @JvmField val streamingSettings = EditStreamingSettings(
        MutableLiveData(mainViewModel.mapSettingsHolder.mapSettings?.collection?.streaming?.isEnabled ?: true)
    )

    /** Where offsets from the location come from: the user's offset provider app. */
    @JvmField val locationSources = EditLocationSources { mainViewModel.settingsRepository.getOffsetProviderOption() }

    /** Set while the "stop averaging?" question is shown. */
    @JvmField val isStopAveragingPromptShown = MutableLiveData(false)

    /** The toolbar's alerts go to the form's dialog event. */
    @JvmField val alertEvent: MutableLiveData<Event<AlertDialogData>> = _dialog

    /**
     * These toolbar fields are the same LiveData objects as the form's own collect button, status,
     * icon and success flash. Writes to either name reach both.
     */
    @JvmField val addPointButtonText: LiveData<String?> = collectButtonText

    @JvmField val addPointButtonColor: LiveData<Int> = collectButtonColor

    /** The status line shows while points come from the location (streaming or recentered). */
    @JvmField val isStatusVisible: LiveData<Boolean> = locationCollectActive

    @JvmField val statusMessage: LiveData<String> = streamingStatusText

    @JvmField val modeIcon: LiveData<Drawable?> = collectIcon

    /** The success flash of the collect button. */
    @JvmField val isIndicatorVisible: MutableLiveData<Boolean> = pointUpdated

    /** The picked floor level's short name. */
    @JvmField val floorLabel: LiveData<String> = selectedLevel.map { it?.shortName ?: "" }

    /** The geometry tools show only where the geometry may be edited. */
    @JvmField val areEditButtonsVisible: LiveData<Boolean> = MutableLiveData(_feature.canEditGeometry())

    /** Points can be added while no dialog is in the way. */
    @JvmField val isAddPointEnabled: LiveData<Boolean> = isDialogShowing.map { it != true }

    /** The map has floors, so the floor menu is offered. */
    @JvmField val isFloorAware: Boolean = mainViewModel.mapLiveData.value?.floorDefinition != null

    /**
     * The attributes button shows only while at least one row is visible.
     */
    @JvmField val isAttributesButtonVisible: LiveData<Boolean> = visibleItems.map { it.isNotEmpty() }


    /**
     * Runs after every field above is set. It adds the sketch graphics, draws them, hides the
     * feature in its layer so only the sketch shows, and then places the viewpoint or the first
     * point. stopEditing makes the feature visible in the layer again.
     */
    init {
        // The graphics are added in this order, with the feature graphic last.
        mainViewModel.sketchOverlay.graphics.addAll(
            listOf(selectedVertexGraphic, verticesGraphic, rubberBandGraphic, featureGraphic)
        )
        updateGraphics()
        // The layer's own drawing of the feature is hidden while the sketch shows it.
        _feature.feature?.let { feature ->
            (feature.featureTable.layer as? FeatureLayer)?.setFeatureVisible(feature, false)
        }
        // Viewpoint and point handling apply only to tables with geometry. Here a missing map view
        // throws an IllegalStateException.
        if (_feature.feature?.featureTable?.hasGeometry() == true) {
            val mapView = checkNotNull(mainViewModel.mapView()) { "Required value was null." }
            if (geometry.value != null) {
                // A new point feature is centered at the current map scale, and its drop animation
                // is prepared from the feature symbol.
                if (isNewFeature && geometry.value is Point) {
                    val point = geometry.value as Point
                    mapView.setViewpoint(Viewpoint(point, mapView.mapScale))
                    featureSymbol?.let { symbol ->
                        viewModelScope.launch {
                            // dropPointInfo is set in a coroutine, so it is assigned after
                            // construction finishes.
                            dropPointInfo = AnimateDropPointInfo(symbol, point, null)
                        }
                    }
                } else {
                    // Other geometries are centered on their extent's center. The layer's
                    // preferred scale is used when the main view model has one, and the current
                    // scale otherwise.
                    geometry.value?.extent?.center?.let { center ->
                        var scale = mapView.mapScale
                        _feature.feature?.featureTable?.layer?.let { layer ->
                            mainViewModel.preferredScaleFor(layer)?.let { scale = it.toDouble() }
                        }
                        viewpointEvent.postEvent(ViewpointRequest(Viewpoint(center, scale)))
                    }
                }
                (geometry.value as? Multipart)?.let { multipart ->
                    selectedPart = multipart.parts.size - 1
                    // The last vertex of the last part is selected. For example, a polyline whose
                    // second part has 4 points gives selectedPart 1 and selectedPointIndex 3.
                    selectedPointIndex = multipart.parts[selectedPart].pointCount - 1
                    updateGraphics()
                    val lastPoint = multipart.parts[selectedPart].points.lastOrNull()
                    // Only new features animate the drop of that last vertex.
                    if (isNewFeature && lastPoint != null) {
                        viewModelScope.launch {
                            featureSymbol?.let { dropPointInfo = AnimateDropPointInfo(it, lastPoint, null) }
                        }
                    }
                }
                val current = geometry.value
                // A geometry without Z is dropped when the layer cannot supply Z. For example, a
                // layer with Z and defaults disabled, or with a NaN zDefault, gives canSupplyZ
                // false, so the copied geometry is cleared and a message is posted. A layer
                // without Z, or no table at all, gives true.
                if (current != null && !current.hasZ() && !canSupplyZ) {
                    geometry.value = null
                    _messageEvent.postEvent(application.getString(R.string.unable_to_copy_z))
                }
            } else {
                // With no geometry and averaging on, any automatic collection mode except
                // NoChanges recenters on the location. CenterAndAddPoint also starts averaging
                // right away, and the averaging result later adds the point.
                if (isAveragingEnabled() &&
                    collectionSettings.automaticCollectionMode() != AutomaticCollectionMode.NoChanges
                ) {
                    mainViewModel.autoPanModeLiveData.value = LocationDisplay.AutoPanMode.RECENTER
                    if (collectionSettings.automaticCollectionMode() == AutomaticCollectionMode.CenterAndAddPoint) {
                        isAveraging.value = true
                    }
                } else if (collectionSettings.automaticCollectionMode() == AutomaticCollectionMode.CenterAndAddPoint) {
                    // A manual first point needs the map not to be following the location, a layer
                    // able to supply Z, manual locations set to Allow, and a dropped initial point
                    // requested.
                    val addManually = !isUsingLocation() && canSupplyZ &&
                        collectionSettings.manualLocations() == ManualLocations.Allow &&
                        initialInfo?.dropInitialPoint == true
                    // A location point needs the current location to meet the fix-type rule,
                    // accuracy to be exactly true and the stale flag to be exactly false. A
                    // missing location or a null flag blocks it.
                    val addFromLocation = isUsingLocation() &&
                        LocationRepository.currentLocation.value?.let {
                            meetsFixTypeRequirement(it, collectionSettings)
                        } == true &&
                        mainViewModel.isAccuracyAcceptable.value == true &&
                        mainViewModel.isLocationStale.value == false
                    if (addManually || addFromLocation) {
                        // Only the metadata of the first entry of the initial GNSS metadata is
                        // passed on.
                        val gnssMetadata = initialInfo?.gnssMetadata?.getOrNull(0)?.metadata
                        // animate evaluates the same table check as the enclosing branch, so it is
                        // true at this point.
                        addPoint(
                            metadata = gnssMetadata,
                            animate = _feature.feature?.featureTable?.hasGeometry() == true
                        )
                    }
                }
            }
        }

        // Read only for tables with a non-empty subtype field name. The initial attributes take
        // precedence over the feature's own value.
        initialSubtype = _feature.feature
            ?.takeIf { !it.subtypeFieldName().isNullOrEmpty() }
            ?.let { feature ->
                initialInfo?.initialAttributes?.get(feature.subtypeFieldName()) as? String
                    ?: feature.attributes[feature.subtypeFieldName()] as? String
            }

        // The title is recomputed whenever the sync status emits.
        syncStatus.asLiveData().observeIn(viewModelScope) { _title.value = formTitle() }
        // The rows must be built before field groups are applied and expressions evaluated, since
        // both read items.
        items = buildListItems() + (if (attachmentsItem != null) listOf(attachmentsItem) else emptyList())
        _visibleItems.value = visibleItemsSnapshot()
        // Field group restrictions are set on the rows before the first expression evaluation
        // starts.
        applyFieldGroups(featureEditor.fieldGroups())
        // The first expression evaluation runs in its own coroutine. Every observeBinding call
        // made while building the rows has already launched one evaluation as well.
        initJob = viewModelScope.launch { evaluateExpressionsAndUpdateUI(expressionDrivenItems()) }
        // A settings change can alter the accuracy or fix-type rules, so the button color is
        // recomputed.
        collectionSettings.settingsChanged.asLiveData().observeIn(viewModelScope) {
            collectButtonColor.value = collectButtonColorRes()
        }
        // The map is also zoomed to the layer's preferred scale when there is one, independent of
        // the viewpoint chosen above.
        _feature.feature?.featureTable?.layer?.let { layer ->
            mainViewModel.preferredScaleFor(layer)?.let { scale ->
                mainViewModel.mapView()?.setViewpointScaleAsync(scale)
            }
        }
        // Calculated values are worked out off the main thread on defaultDispatcher.
        viewModelScope.launch(defaultDispatcher) { refreshInBackground() }
        viewModelScope.launch { updateAttributeItemsForExpressionChange() }
        // A feature type change announced by the main view model resets the type field's display
        // text.
        mainViewModel.featureTypeChangedEvent.observeEventIn(viewModelScope) { refreshTypeField() }
    }

    /**
     * Returns a list of the same length and order, replacing matching rows with new instances of
     * the other input type. Only a text box becomes a switch and only a switch becomes a text box,
     * so other rows in either list stay as they are. Original values are looked up by fieldCode
     * for text boxes and by fieldName for switches.
     */
    private fun replaceInputTypes(
        list: List<BaseItemViewModel>,
        toSwitch: List<AttributeListItem>,
        toTextBox: List<AttributeListItem>
    ): List<BaseItemViewModel> = list.map { item ->
        var newItem = item
        if (toSwitch.contains(item)) {
            (item as? TextBoxListItemViewModel)?.let { textBox ->
                newItem = createSwitchListItem(textBox.provider, originalAttributes?.get(textBox.fieldCode))
            }
        } else if (toTextBox.contains(item)) {
            (item as? SwitchListItemViewModel)?.let { switchItem ->
                newItem = createTextBoxListItem(switchItem.provider, originalAttributes?.get(switchItem.fieldName))
            }
        }
        newItem
    }

    /**
     * Fills empty fields from the contingent values of the binding's current value. It applies
     * only to coded-value fields that belong to field groups and hold a value. Other fields whose
     * keys match, case-insensitively, are filled, and an event lists the trigger row plus every
     * filled row.
     */
    private suspend fun autoCompleteContingentValues(binding: AttributePopupField) {
        if (binding.fieldGroups.isEmpty() || binding.currentValue == null || binding.domain !is CodedValueDomain) {
            return
        }
        // Filling a field raises that field's events, which call back into this function through
        // observeBinding. The flag makes those nested calls return.
        if (isAutoCompleting) {
            return
        }
        isAutoCompleting = true
        val allItems = allAttributeItems()
        // The trigger row goes first in the list. first throws when no row has the binding's key,
        // so the binding must belong to one of the rows.
        val updated = mutableListOf(allItems.first { it.item.key == binding.key })
        // Contingent values are computed on Dispatchers.Default.
        val values = withContext(Dispatchers.Default) { binding.contingentValues() }
        // With no contingent values, the guard is released and nothing is posted.
        if (values == null) {
            isAutoCompleting = false
            return
        }
        for ((key, value) in values) {
            val item = allItems.firstOrNull { it.item.key.equals(key, ignoreCase = true) }
            // Read-only rows, and keys with no row, are skipped.
            if (item == null || item is ReadOnlyListItem) {
                continue
            }
            val itemBinding = item.item
            // A field that already holds a value is never overwritten, so only empty fields get
            // filled.
            if (itemBinding.currentValue != null) {
                continue
            }
            itemBinding.autoCompleteValue(value, true)
            item.item.autoCompleted = true
            item.resetDisplayText()
            updated.add(item)
        }
        // The list starts with the trigger row, so a size above 1 means at least one field was
        // filled. For example, trigger A filling B and C posts [A, B, C] and tracks one analytics
        // event.
        if (updated.size > 1) {
            _autoCompletedFieldsEvent.postEvent(updated)
            ContingentValueEvent.AutoComplete.track()
        }
        isAutoCompleting = false
    }

    /**
     * Compares each row's current widget with what its provider now supports. A compatible row
     * that is not a switch goes to toSwitch, and a switch that is no longer compatible goes to
     * toTextBox. Returns null when neither list has entries.
     */
    private fun findUpdatedInputTypes(list: List<AttributeListItem>): UpdatedInputTypesInfo? {
        val toSwitch = ArrayList<AttributeListItem>()
        val toTextBox = ArrayList<AttributeListItem>()
        for (item in list) {
            if (item.item.provider.isSwitchCompatible() && item !is SwitchListItemViewModel) {
                toSwitch.add(item)
                continue
            }
            if (!item.item.provider.isSwitchCompatible() && item is SwitchListItemViewModel) {
                toTextBox.add(item)
            }
        }
        return if (toSwitch.isEmpty() && toTextBox.isEmpty()) null else UpdatedInputTypesInfo(toSwitch, toTextBox)
    }

    /**
     * The extra withContext is harmless when the caller already runs on defaultDispatcher.
     */
    private suspend fun refreshInBackground() {
        withContext(defaultDispatcher) { updateCalculatedValues() }
    }

    /**
     * Turns the averaging result into a point through UpdateAveragedPointCommand, then turns
     * averaging off. A null sample still yields a point from the map center, with its source type
     * taken from pointWithSourceType.
     */
    private fun onAveragingComplete(location: LocationSample?) {
        var point = pointForLocation(location)
        if (point != null) {
            var metadata = location?.let { metadataForLocation(it) }
            // With no location metadata, the source type is Snapped or UserDefined, and the point
            // may be replaced by the snapped point.
            if (metadata == null) {
                val withSource = pointWithSourceType(point)
                metadata = GNSSMetadata(withSource.positionSourceType)
                point = withSource.point
            }
            editHistory.execute(UpdateAveragedPointCommand(this, point, metadata))
        }
        // Turning averaging off also runs the averaging observer in init, which stops and detaches
        // the collector.
        if (isAveraging.value == true) {
            isAveraging.value = false
        }
    }

    /**
     * While streaming or averaging, the color is always primary. Otherwise the checks run in
     * order: success flash, then disabled when not recentering, then insufficient accuracy. For
     * example, recentering with hasLocation true and accuracy false gives insufficient_accuracy.
     * Recentering with hasLocation false gives primary.
     */
    private fun collectButtonColorRes(): Int {
        if (isStreaming.value != true && isAveraging.value != true) {
            if (pointUpdated.value == true) {
                return R.color.color_collect_action_succeeded
            }
            // Compared with false exactly, so a LiveData with no value yet does not count as
            // disabled.
            if (isLocationCollect.value == false) {
                return R.color.color_collect_action_disabled
            }
            // Insufficient accuracy is shown only while recentering and while hasLocation is not
            // false.
            if (isAccuracyAcceptable.value != true && isUsingLocation() && hasLocation.value != false) {
                return R.color.insufficient_accuracy
            }
        }
        return R.color.color_primary
    }

    /**
     * Returns null during the success flash, so the caption hides. Otherwise the first matching
     * case wins: stop streaming, stop averaging, start averaging, update point, then add point.
     */
    private fun collectButtonTextFor(application: Application): String? {
        if (pointUpdated.value == true) {
            return null
        }
        val resId = when {
            isStreaming.value == true -> R.string.stop_streaming
            isAveraging.value == true -> R.string.stop_averaging
            // Start averaging needs isAveraging to be false exactly, averaging to be enabled and
            // the map to be recentering.
            isAveraging.value == false && isAveragingEnabled() && isUsingLocation() -> R.string.start_averaging
            // Update rather than add is shown only for point layers that already have a geometry.
            geometry.value != null && geometryType == GeometryType.POINT -> R.string.edit_feature_update_point_caption
            else -> R.string.edit_feature_add_point_caption
        }
        return application.getString(resId)
    }

    /**
     * Adds or moves a point from a location sample or the map center. Analytics record the case
     * first. The point and its GNSS metadata are then resolved. The map area check and the
     * manual-location policy decide whether processUpdatingPoint applies it directly or only after
     * a dialog.
     */
    fun addPoint(
        location: LocationSample? = null,
        metadata: GNSSMetadata? = null,
        animate: Boolean = false,
        attributes: Map<String, Any?>? = null,
        problem: GpsPointProblem? = null
    ) {
        // No geometry yet means an add. Otherwise it is an update of the selected point. Problems
        // are tracked only for adds.
        if (geometry.value == null) {
            if (isAveragingEnabled() && !isUsingLocation()) {
                CollectAnalytics.ManualLocationWhenAveraging.track()
            } else if (isUsingLocation() && location != null) {
                CollectAnalytics.AddUsingGPSLocation.track()
            } else {
                CollectAnalytics.AddUsingManualLocation.track()
            }
            if (problem != null) {
                if (problem.isStale) {
                    CollectAnalytics.AddUsingGPSStaleLocation.track()
                }
                if (problem.isNotAccurate) {
                    CollectAnalytics.AddUsingGPSLocationPoorAccuracy.track()
                }
                if (problem.doesNotHaveRequiredFixType) {
                    CollectAnalytics.AddUsingLocationInadequateFixType.track()
                }
            }
        } else if (isUsingLocation() && location != null) {
            CollectAnalytics.UpdateSelectedPointUsingGPS.track()
        } else {
            CollectAnalytics.UpdateSelectedPointManualLocation.track()
        }

        // An explicit sample is used first. Without one, the current location is used only while
        // recentering, and a null sample leads pointForLocation to take the map center.
        val sample = location ?: if (isUsingLocation()) LocationRepository.currentLocation.value else null
        // Nothing happens when there is neither a sample nor a map center.
        var point = pointForLocation(sample) ?: return
        // Metadata passed in wins over metadata built from the sample.
        var gnssMetadata = metadata ?: sample?.let { metadataForLocation(it) }
        // Manual points get metadata from pointWithSourceType, and the point may be swapped for
        // the snapped geometry.
        if (gnssMetadata == null) {
            val withSource = pointWithSourceType(point)
            gnssMetadata = GNSSMetadata(withSource.positionSourceType)
            point = withSource.point
        }
        val finalPoint = point
        val finalMetadata: GNSSMetadata = gnssMetadata

        // The map area check applies only to point layers. Leaving the area also ends averaging.
        if (geometryType == GeometryType.POINT && !isPointInMapArea(finalPoint)) {
            showLocationOutsideMapArea()
            if (isAveraging.value == true) {
                isAveraging.value = false
            }
        } else if (!isUsingLocation() && location == null) {
            // A stored feature, or one copied from a source feature, counts as an update, which
            // chooses the dialog wording.
            val isUpdate = _feature.feature?.hasObjectId() == true || mainViewModel.pendingCollectData?.sourceFeature != null
            val sourceType = finalMetadata.positionSourceType
            val onPointAction = { action: PointAction ->
                if (action == PointAction.UsePoint) {
                    processUpdatingPoint(finalPoint, finalMetadata, animate, attributes)
                } else if (action == PointAction.Recenter) {
                    mainViewModel.autoPanModeLiveData.value = LocationDisplay.AutoPanMode.RECENTER
                }
            }
            if (_feature.feature?.hasGnssFields() != true) {
                onPointAction(PointAction.UsePoint)
            } else if (sourceType == PositionSourceType.Snapped) {
                // The manual-location policy applies only to layers with GNSS fields and only to
                // points that are not snapped.
                onPointAction(PointAction.UsePoint)
            } else {
                // Only UsePoint changes the geometry in onPointAction. Recenter switches to
                // location mode, and Recenter and Cancel leave the geometry as it was.
                when (collectionSettings.manualLocations()) {
                    // Allow applies the point without asking. Warn asks first, and only the
                    // positive button applies it.
                    ManualLocations.Allow -> onPointAction(PointAction.UsePoint)
                    ManualLocations.Warn -> {
                        val message = resources.getString(
                            if (isUpdate) R.string.confirm_update_manual_message
                            else R.string.confirm_add_manual_message
                        )
                        _dialog.postEvent(
                            AlertDialogData(
                                resources.getString(R.string.confirm_manual_title),
                                message,
                                resources.getString(R.string.continue_label),
                                resources.getString(R.string.cancel_button),
                                onResult = { type ->
                                    if (type == ButtonType.Positive) onPointAction(PointAction.UsePoint)
                                }
                            )
                        )
                        CollectAnalytics.ManualLocationWarned.track()
                    }
                    // Block never applies the point. The dialog can at most switch to following
                    // the location.
                    ManualLocations.Block -> {
                        val title: String
                        val message: String
                        if (isUpdate) {
                            title = resources.getString(R.string.unable_to_update_point_title)
                            message = resources.getString(R.string.reject_update_manual_message)
                        } else {
                            title = resources.getString(R.string.unable_to_add_point_title)
                            message = resources.getString(R.string.reject_add_manual_message)
                        }
                        // Recenter is offered only when a current location exists and lies inside
                        // the map area. Otherwise a single-button dialog closes with Cancel, which
                        // changes nothing.
                        val currentPosition = if (mainViewModel.hasLocation.value == true) {
                            LocationRepository.currentLocation.value?.position
                        } else {
                            null
                        }
                        if (currentPosition != null && isPointInMapArea(currentPosition)) {
                            _dialog.postEvent(
                                AlertDialogData(
                                    title,
                                    message,
                                    resources.getString(R.string.recenter_button_title),
                                    resources.getString(R.string.cancel_button),
                                    onResult = { type ->
                                        if (type == ButtonType.Positive) onPointAction(PointAction.Recenter)
                                    }
                                )
                            )
                        } else {
                            _dialog.postEvent(
                                AlertDialogData(title, message, null, onResult = { onPointAction(PointAction.Cancel) })
                            )
                        }
                        CollectAnalytics.ManualLocationBlocked.track()
                    }
                    else -> {}
                }
            }
        } else {
            // Points taken from the location, or given as an explicit sample, skip the manual
            // policy.
            processUpdatingPoint(finalPoint, finalMetadata, animate, attributes)
        }
    }

    private fun isLocationCollectActive(): Boolean =
        isStreaming.value == true || isLocationCollect.value == true

    /**
     * True only while the auto-pan mode is RECENTER.
     */
    fun isUsingLocation(): Boolean = mainViewModel.autoPanModeLiveData.value == LocationDisplay.AutoPanMode.RECENTER

    /**
     * While an averaging or streaming collector runs, the user must confirm before submitting. The
     * dialog flag disables adding points until any button closes it.
     */
    fun submit() {
        if (activeCollector != null) {
            val message = resources.getString(
                if (isAveraging.value == true) R.string.submit_feature_averaging_message
                else R.string.submit_feature_streaming_message
            )
            val dialog = AlertDialogData(
                resources.getString(R.string.submit_feature_streaming_title),
                message,
                resources.getString(R.string.submit_edit_feature_menu_title),
                resources.getString(R.string.cancel_button),
                onResult = { type ->
                    isDialogShowing.value = false
                    if (type == ButtonType.Positive) submitWithoutValidating()
                }
            )
            isDialogShowing.value = true
            _dialog.postEvent(dialog)
        } else {
            submitWithoutValidating()
        }
    }

    /**
     * Applies a point through UpdatePointCommand. With animate, the command runs in a launched
     * coroutine after the drop animation info is set, so the geometry changes after this function
     * returns. While streaming it stops there. Otherwise it ends averaging, flashes success and
     * applies the given attributes.
     */
    fun processUpdatingPoint(point: Point, metadata: GNSSMetadata, animate: Boolean, attributes: Map<String, Any?>?) {
        if (animate) {
            viewModelScope.launch {
                featureSymbol?.let { dropPointInfo = AnimateDropPointInfo(it, point, metadata) }
                editHistory.execute(UpdatePointCommand(this@EditFeatureViewModel, point, metadata))
            }
        } else {
            editHistory.execute(UpdatePointCommand(this, point, metadata))
        }
        if (isStreaming.value == true) {
            return
        }
        // Setting averaging to false here also stops any averaging collector through the init
        // observer.
        isAveraging.value = false
        pointUpdated.value = true
        // A new point cancels the running timer, so two points in quick succession restart the
        // full 750 ms flash.
        pointUpdatedJob?.cancel(null)
        // postValue is used because the timer runs on defaultDispatcher, not the main thread.
        pointUpdatedJob = viewModelScope.launch(defaultDispatcher) {
            delay(750L)
            pointUpdated.postValue(false)
        }
        // The attributes are copied, and the layer's GNSS field names are removed before the rest
        // is applied to the feature.
        if (attributes != null) {
            val newAttributes = attributes.toMutableMap()
            val gnssFields = _feature.feature?.featureTable?.gnssFieldMap()
            gnssFields?.forEach { (_, fieldName) -> newAttributes.remove(fieldName) }
            _feature.feature?.applyAttributes(getApplication(), newAttributes)
        }
    }

    /**
     * Replaces the binding's coroutines. One collects every value change of the field, runs
     * contingent auto-complete and re-validates all rows. The other evaluates the form's
     * expressions once right away, so each row created through the factories below starts one
     * evaluation.
     */
    fun observeBinding(binding: AttributePopupField) {
        bindingJobs[binding]?.forEach { it.cancel(null) }
        bindingJobs[binding] = listOf(
            // A value of the form changed (typed, picked or filled): after the auto-complete, every row
            // checks its validation again, as a contingent values warning depends on the other fields.
            viewModelScope.launch { binding.sharedEvents.collect { autoCompleteContingentValues(binding); allAttributeItems().forEach { it.validationEvent.triggerEvent() } } },
            viewModelScope.launch { evaluateExpressionsAndUpdateUI(expressionDrivenItems()) }
        )
    }

    /**
     * Runs in a coroutine. Every row and group updates its field type first. Input types are then
     * recomputed, first inside groups, which observe their new rows, and then for top-level rows,
     * whose replacement republishes the visible list.
     */
    override fun didUpdateFeatureType() {
        viewModelScope.launch {
            for (item in items) {
                if (item is AttributeListItem) {
                    item.updateFieldType()
                    continue
                }
                if (item is VelmeZaGroupListItem) {
                    item.updateFieldType()
                }
            }
            for (group in items.filterIsInstance<VelmeZaGroupListItem>()) {
                val info = findUpdatedInputTypes(group.items)
                if (info != null) {
                    val replaced = replaceInputTypes(group.items, info.updateToSwitch, info.updateToTextBox)
                        .filterIsInstance<AttributeListItem>()
                    // Only rows that were replaced are newly observed by their group.
                    for (item in replaced - group.items) {
                        group.observeItem(item, group.scope)
                    }
                    group.items = replaced
                    group.visibleItems.value = group.getExpandedItems()
                }
            }
            // Group rows were handled above, so only top-level rows are checked here.
            val info = findUpdatedInputTypes(items.filterIsInstance<AttributeListItem>())
            if (info != null) {
                items = replaceInputTypes(items, info.updateToSwitch, info.updateToTextBox)
                _visibleItems.value = visibleItemsSnapshot()
            }
        }
    }

    /**
     * Splits the title at the last dot. The dialog edits the base name, and the extension is shown
     * as a fixed suffix. For example, "site.photo.jpg" edits "site.photo", and a new name "north"
     * becomes "north.jpg". For "notes", which has no dot, the whole name is edited and the new
     * name is returned as typed.
     */
    fun renameAttachment(attachment: AttachmentItem, listener: AttachmentRenameListener?) {
        val name = attachment.titleText.value
        val fileExtension = name?.takeIf { it.contains('.') }?.substringAfterLast('.')
        val extensionSuffix = fileExtension?.let { ".$it" }
        val baseName = attachment.titleText.value?.substringBeforeLast('.')
        val title = resources.getString(R.string.rename_attachment_alert_title)
        val okLabel = resources.getString(R.string.ok)
        val hint = resources.getString(R.string.rename_attachment_hint)
        // Blank names are rejected by the validator. The listener, if there is one, receives the
        // attachment and the final name.
        val dialog = TextInputDialogData(
            title,
            "",
            okLabel,
            baseName ?: "",
            hint,
            isInputRequired = true,
            validator = { text -> text.isNotBlank() },
            suffix = extensionSuffix,
            onComplete = { newName ->
                listener?.onRenamed(attachment, if (fileExtension == null) newName else "$newName.$fileExtension")
            }
        )
        _textInputDialogEvent.postEvent(dialog)
    }

    /**
     * Only visible groups whose validation state is Error are expanded. Others keep their state.
     */
    override fun showGroupErrors() {
        visibleItems.value?.filterIsInstance<VelmeZaGroupListItem>()?.forEach { group ->
            if (group.statusLiveData.value == VelmeZaGroupListItem.ValidationState.Error) {
                group.expandedState.value = true
            }
        }
    }

    /**
     * The redo list is stored as given. The vertex and part setters below store mutable copies.
     */
    fun setRedoVertexMetadata(value: List<VertexMetadata>) {
        _feature.redoVertexMetadata = value
    }

    override fun currentEditor(): FeatureEditor = featureEditor

    fun setVertexMetadata(value: List<VertexMetadata>) {
        _feature.vertexMetadata = value.toMutableList()
    }

    fun setPartMetadata(value: List<VertexMetadata>) {
        _feature.partMetadata = value.toMutableList()
    }

    /**
     * With a form definition, each field and group element becomes a row, and relationships and
     * other elements give none. Without one, every popup field that has a table field becomes a
     * text box. The hidden field is then removed. Returns an empty list when the task has no
     * editor.
     */
    fun buildListItems(): List<BaseItemViewModel> {
        val editor = _feature.featureEditor ?: return emptyList()
        val elements = editor.formDefinition?.formElements
        var result: List<BaseItemViewModel>? = elements?.mapNotNull { element ->
            when (element) {
                is VelmeZaGroup -> {
                    // return@mapNotNull leaves the outer element lambda, so a group is dropped
                    // entirely when any of its fields has no popup field.
                    val groupItems = element.formElements.filterIsInstance<VelmeZaField>().map { field ->
                        val popupField = editor.popupField(field.fieldName) ?: return@mapNotNull null
                        createListItem(popupField, field, editor, originalAttributes?.get(popupField.fieldName))
                    }
                    // A group's layout change is forwarded to the form's own layout event.
                    VelmeZaGroupListItem(viewModelScope, getApplication(), element, editor, groupItems).also { group ->
                        group.layoutChangedEvent.observeEventIn(viewModelScope) { layoutChangedEvent.triggerEvent() }
                    }
                }
                is VelmeZaField -> editor.popupField(element.fieldName)?.let { popupField ->
                    createListItem(popupField, element, editor, originalAttributes?.get(popupField.fieldName))
                }
                is VelmeZaRelationship -> null
                else -> null
            }
        }

        // Analytics only. The kinds of field groups the rows use are joined in a fixed order. For
        // example, restrictive groups plus a contingent form group log "restrictive, grouped".
        if (editor.fieldGroups().isNotEmpty() && result != null) {
            val fieldGroups = result.flatMap { item ->
                when (item) {
                    is AttributeListItem -> item.item.fieldGroups
                    is VelmeZaGroupListItem -> item.items.flatMap { it.item.fieldGroups }
                    else -> emptyList()
                }
            }.distinct()
            val hasRestrictive = fieldGroups.any { it.isEditingRestrictive }
            val hasNonRestrictive = fieldGroups.any { !it.isEditingRestrictive }
            // Grouped means a form group marked contingent. Ungrouped means a top-level row in a
            // field group, or a non-contingent form group with such a row.
            val hasGrouped = result.filterIsInstance<VelmeZaGroupListItem>().any { it.isContingent }
            val hasUngrouped = result.any { item ->
                when (item) {
                    is AttributeListItem -> item.item.fieldGroups.isNotEmpty()
                    is VelmeZaGroupListItem ->
                        !item.isContingent && item.items.any { it.item.fieldGroups.isNotEmpty() }
                    else -> false
                }
            }
            val groupTypes = listOfNotNull(
                if (hasRestrictive) "restrictive" else null,
                if (hasNonRestrictive) "non-restrictive" else null,
                if (hasGrouped) "grouped" else null,
                if (hasUngrouped) "ungrouped" else null
            ).joinToString(", ")
            if (groupTypes.isNotEmpty()) {
                Analytics.logEvent("Contingent Values", "field_group_type", groupTypes)
            }
        }

        // The fallback runs only when the editor has no form elements at all. An empty element
        // list gives an empty form.
        if (result == null) {
            val popupEditor = _feature.featureEditor
            var fallback: List<BaseItemViewModel> = emptyList()
            if (popupEditor != null) {
                var relatedKeys: List<String> = emptyList()
                // Only when modifying are the destination-role related key fields left out.
                if (_feature.action == FeatureEditTask.EditAction.Modify) {
                    _feature.feature?.let { feature ->
                        relatedKeys = feature.getRelatedKeyFields(RelationshipRole.DESTINATION)
                            .map { it.lowercase(Locale.getDefault()) }
                    }
                }
                fallback = popupEditor.popupFields().filter { popupField ->
                    val gnssFields = setOf(
                        "esrignss_receiver", "esrignss_h_rms", "esrignss_v_rms", "esrignss_latitude",
                        "esrignss_longitude", "esrignss_altitude", "esrignss_pdop", "esrignss_hdop",
                        "esrignss_vdop", "esrignss_fixtype", "esrignss_correctionage", "esrignss_stationid",
                        "esrignss_numsats", "esrignss_fixdatetime", "esrignss_direction", "esrignss_speed",
                        "esrisnsr_azimuth", "esrignss_positionsourcetype", "esrignss_avg_h_rms",
                        "esrignss_avg_v_rms", "esrignss_avg_positions", "esrignss_h_stddev",
                        "esrignss_worst_h_rms", "esrignss_worst_v_rms", "esrignss_worst_fixtype",
                        "esrignss_manual_locations"
                    )
                    // All names are compared in lowercase. A field is kept only when it is not a
                    // listed GNSS name, has a table field and is not a related key.
                    !gnssFields.contains(popupField.fieldName.lowercase(Locale.getDefault())) &&
                        popupEditor.fieldFor(popupField) != null &&
                        !relatedKeys.contains(popupField.fieldName.lowercase(Locale.getDefault()))
                }.map { popupField ->
                    createTextBoxListItem(
                        PopupTextAreaField(resources, popupEditor, popupField, null),
                        originalAttributes?.get(popupField.fieldName)
                    )
                }
            }
            result = fallback
        }
        val hidden = hiddenFieldName
        if (hidden != null) {
            // Only top-level rows are matched, case-insensitively. Rows inside groups are not
            // filtered here.
            result = result.filterNot { (it as? AttributeListItem)?.item?.key.equals(hidden, ignoreCase = true) }
        }
        return result
    }

    fun showDiscardConfirmation() {
        val title = resources.getString(R.string.discard_edits_title)
        val message = resources.getString(R.string.discard_edits_message)
        val discardLabel = resources.getString(R.string.discard_button)
        val cancelLabel = resources.getString(R.string.cancel_button)
        // Discarding stops editing without saving. Any other button just clears the dialog flag.
        val dialog = AlertDialogData(title, message, discardLabel, cancelLabel, onResult = { type ->
            when (type) {
                ButtonType.Positive -> viewModelScope.launch { stopEditing(false) }
                else -> isDialogShowing.value = false
            }
        })
        isDialogShowing.value = true
        _dialog.postEvent(dialog)
    }

    /**
     * Picks the message for the combination of problems, checking the three-way case first, then
     * pairs, then single problems. For example, poor accuracy and stale with an adequate fix type
     * gives accuracy_stale_message. With no problem, onResult(true) is called at once and no
     * dialog is posted.
     */
    fun confirmPoorLocation(problem: GpsPointProblem, onResult: (Boolean) -> Unit) {
        val title = resources.getString(R.string.collect_tool_poor_location_title)
        val poorAccuracy = problem.isNotAccurate
        val stale = problem.isStale
        val inadequateFixType = problem.doesNotHaveRequiredFixType
        val message = when {
            poorAccuracy && stale && inadequateFixType -> resources.getString(R.string.accuracy_stale_fixtype_message)
            poorAccuracy && stale -> resources.getString(R.string.accuracy_stale_message)
            stale && inadequateFixType -> resources.getString(R.string.stale_fixtype_message)
            poorAccuracy && inadequateFixType -> resources.getString(R.string.accuracy_fixtype_message)
            poorAccuracy -> resources.getString(R.string.accuracy_message)
            stale -> resources.getString(R.string.stale_message)
            inadequateFixType -> resources.getString(R.string.fixtype_message)
            else -> {
                onResult(true)
                return
            }
        }
        // Only the positive button reports true. The dialog flag is not set here.
        val dialog = AlertDialogData(
            title,
            message,
            resources.getString(R.string.continue_label),
            resources.getString(R.string.cancel_button),
            onResult = { type -> onResult(type == ButtonType.Positive) }
        )
        _dialog.postEvent(dialog)
    }

    override fun refreshTypeField() {
        // Only radio-button and switch rows are checked, and only the first visible type row found
        // is reset.
        visibleAttributeItems()
            .filter { it is RadioButtonsViewModel || it is SwitchListItemViewModel }
            .firstOrNull { it.item.inputKind == FieldType.Type }
            ?.resetDisplayText()
    }

    fun showLocationOutsideMapArea() {
        val title = resources.getString(R.string.location_outside_map_area_title)
        val message = resources.getString(R.string.location_outside_map_area_message)
        // No positive button is given.
        _dialog.postEvent(AlertDialogData(title, message, null))
    }

    /**
     * Ends the edit. The task is finished with or without saving, the feature's display in its
     * layer is restored, streaming and averaging are turned off, and the result goes to a close
     * event on discard or to finishEdit on save. A second call while one runs returns without
     * doing anything.
     */
    suspend fun stopEditing(save: Boolean) {
        if (!isStopping.compareAndSet(false, true)) {
            return
        }
        // Throws when the task has no feature.
        val feature = _feature.feature ?: throw InvalidParameterException()
        // A standalone create has no source feature. reopen is passed as its negation, so only
        // standalone creates do not reopen.
        val isNewStandalone = _feature.action == FeatureEditTask.EditAction.Create &&
            mainViewModel.pendingCollectData?.sourceFeature == null
        val keepSource = mainViewModel.pendingCollectData?.sourceFeature != null
        val result = _feature.finishEditing(save)
        if (save) {
            if (result is Result.Success) {
                // After a successful save, each visible text box caches its value as a recent
                // value, including the visible rows inside groups.
                visibleItems.value?.forEach { item ->
                    if (item is TextBoxListItemViewModel) {
                        item.cacheRecentValue()
                    } else if (item is VelmeZaGroupListItem) {
                        item.visibleItems.value?.filterIsInstance<TextBoxListItemViewModel>()?.forEach { it.cacheRecentValue() }
                    }
                }
                // Recent templates: the entry with the same name and key is removed, the last two
                // of the rest are kept, and the pending one is appended. This keeps at most three
                // entries with the newest last. For example, [A, B, C] with pending B becomes [A,
                // C, B].
                RecentTemplates.pending?.let { pending ->
                    RecentTemplates.pending = null
                    RecentTemplates.items = RecentTemplates.items
                        .filter { !(it.name == pending.name && it.key() == pending.key()) }
                        .takeLast(2) + listOf(pending)
                }
            }
            if (result is Result.Failure) {
                // A failed create that was never stored stays hidden in the layer.
                if (_feature.action == FeatureEditTask.EditAction.Create && !feature.existsInTable()) {
                    _feature.feature?.let { current ->
                        (current.featureTable.layer as? FeatureLayer)?.setFeatureVisible(current, false)
                    }
                }
                // Any failed save drops the pending template.
                RecentTemplates.pending = null
            }
        }
        val succeeded = result is Result.Success
        // The form closes on a discard or a saved edit: a stored feature is drawn in its layer again.
        if ((!save || succeeded) && feature.existsInTable()) (feature.featureTable.layer as? FeatureLayer)?.setFeatureVisible(feature, true)
        // Only a successful save clears the sketch overlay.
        if (succeeded) {
            mainViewModel.sketchOverlay.graphics.clear()
        }
        // Turning both flags off stops any averaging collector through its observer.
        isStreaming.value = false
        isAveraging.value = false
        if (!save) {
            // A discard closes the form and skips finishEdit.
            closeEvent.postEvent(FeatureEvent(!isNewStandalone, false, null, null))
            isStopping.set(false)
            return
        }
        val isCreate = _feature.action == FeatureEditTask.EditAction.Create
        var savedFeature: Feature? = null
        if (isCreate) {
            // A saved create is read back from the table by object id, so the stored copy is
            // passed on. A failed create passes the unsaved feature, and any other result passes
            // null. The objectId requireNotNull throws if the saved feature has no id.
            savedFeature = if (succeeded) {
                val table = requireNotNull(feature.featureTable) { "Required value was null." }
                val objectId = requireNotNull(feature.objectId()) { "Required value was null." }.toLong()
                val parameters = QueryParameters()
                parameters.objectIds.add(objectId)
                table.queryFeaturesResult(parameters).valueOrNull()?.firstOrNull()
            } else if (result is Result.Failure) {
                feature
            } else {
                null
            }
        }
        // An edited feature saved is passed on too, so its popup shows after the form as a new one's does.
        if (!isCreate && succeeded) savedFeature = feature
        // Only creates pass the popup history.
        finishEdit(savedFeature, if (isCreate) _popupHistory else null, result, !isNewStandalone, keepSource)
        isStopping.set(false)
    }

    /**
     * Saves without asking. It records the submit time, signals the submit event and stops editing
     * with saving in a coroutine.
     */
    fun submitWithoutValidating() {
        // The first expression evaluation is cancelled so it stops before saving.
        initJob?.cancel(null)
        mainViewModel.lastSubmitTime = System.currentTimeMillis()
        mainViewModel.submitEvent.triggerEvent()
        viewModelScope.launch { stopEditing(true) }
    }

    /**
     * Lets each row and group react to new expression results, republishes the visible rows and
     * then updates calculated values. updateCalculatedValues runs first in the final expression,
     * so it always runs. Returns true when either step changed something.
     */
    suspend fun updateAttributeItemsForExpressionChange(): Boolean {
        var changed = false
        for (item in items) {
            if (item is AttributeListItem) {
                // Validation shows only when validateAll is on and the editor is not read-only.
                if (item.updateForExpressionChange(validateAll && !featureEditor.isReadOnly)) {
                    changed = true
                }
            } else if (item is VelmeZaGroupListItem) {
                if (item.updateForExpressionChange(validateAll && !featureEditor.isReadOnly)) {
                    changed = true
                }
            }
        }
        _visibleItems.value = visibleItemsSnapshot()
        return updateCalculatedValues() || changed
    }

    /**
     * Runs over every row, hidden or grouped. Only a non-null calculated value that differs from
     * the current one is applied. For example, a calculated 5 over a current 4 is set and the
     * result is true. A calculated 5 over a current 5 changes nothing.
     */
    suspend fun updateCalculatedValues(): Boolean {
        var changed = false
        for (item in allAttributeItems()) {
            val binding = item.item
            // Rows are skipped if the task has no editor.
            val editor = _feature.featureEditor ?: continue
            val calculated = editor.evaluateCalculatedValue(binding.popupField)
            if (calculated != null && calculated != binding.currentValue) {
                changed = true
                item.setNewCalculatedValue(calculated)
            }
        }
        return changed
    }

    fun refreshFeature() {
        _feature.refresh()
    }

    /**
     * The dialog flag is raised while the error shows and cleared by any button.
     */
    override fun showError(message: String, title: String) {
        isDialogShowing.value = true
        _dialog.postEvent(AlertDialogData(title, message, null, onResult = { isDialogShowing.value = false }))
    }

    /**
     * Redraws the sketch from the geometry. The feature graphic always follows it. Vertex,
     * selection and rubber-band graphics change only when the geometry may be edited. Single-point
     * geometries leave those graphics as they were.
     */
    fun updateGraphics() {
        featureGraphic.geometry = geometry.value
        if (!_feature.canEditGeometry()) {
            return
        }
        // Writing back keeps the feature's geometry in step with the sketch while editing.
        _feature.feature?.geometry = geometry.value
        val current = geometry.value
        // Clearing the geometry clears every helper graphic and the selection index. selectedPart
        // is left as it is.
        if (current == null) {
            verticesGraphic.geometry = null
            selectedVertexGraphic.geometry = null
            isVertexSelected.value = false
            selectedPointIndex = -1
            rubberBandGraphic.geometry = null
        } else if (current is Multipart) {
            // Every vertex of every part is drawn as a multipoint.
            verticesGraphic.geometry = Multipoint(current.parts.partsAsPoints)
            var partIndex = selectedPart
            if (partIndex < 0) {
                partIndex = current.parts.size - 1
            }
            val points = current.parts[partIndex].points
            // An index out of range, including -1, gives no selected vertex.
            val selectedPoint = points.elementAtOrNull(selectedPointIndex)
            selectedVertexGraphic.geometry = selectedPoint
            isVertexSelected.value = selectedPoint != null
            // The next vertex closes the rubber band. A polyline's last vertex has none, while a
            // polygon wraps around. For example, a 4-point polygon part with index 3 selected uses
            // point 0.
            val nextPoint = if (current is Polyline) {
                points.elementAtOrNull(selectedPointIndex + 1)
            } else if (current is Polygon && points.count() > 1) {
                // a polygon closes back to its first point
                points.elementAtOrNull(selectedPointIndex + 1) ?: points.firstOrNull()
            } else {
                null
            }
            if (selectedPoint == null) {
                rubberBandGraphic.geometry = null
            } else {
                // The anchor is the device location while streaming and the center of the visible
                // map otherwise. The selected point itself is the fallback.
                var anchor: Point? = if (isStreaming.value == true) {
                    LocationRepository.currentLocation.value?.position
                } else {
                    mainViewModel.mapView()?.visibleArea?.extent?.center
                }
                if (anchor == null) {
                    anchor = selectedPoint
                }
                // The anchor is projected when its spatial reference differs from the vertex's, so
                // the band's points share one reference.
                if (anchor.spatialReference != selectedPoint.spatialReference) {
                    anchor = GeometryEngine.project(anchor, selectedPoint.spatialReference) as Point
                }
                // The band runs from the selected vertex to the anchor to the next vertex.
                // listOfNotNull drops a missing next vertex, which leaves two points.
                rubberBandGraphic.geometry = Polyline(PointCollection(listOfNotNull(selectedPoint, anchor, nextPoint)))
            }
        }
    }

    /**
     * The map stops taking touches while a field has focus.
     */
    override fun onFieldFocusChanged(hasFocus: Boolean) {
        mainViewModel.isMapInteractive.value = !hasFocus
    }

    /**
     * For each table field group, finds the form group that holds its first field. Contingent form
     * groups apply their contingencies themselves. The other field groups are expanded to every
     * field linked through shared fields, and the restriction is computed once for all matching
     * rows.
     */
    fun applyFieldGroups(groups: List<FieldGroup>) {
        if (groups.isEmpty()) {
            return
        }
        val ungrouped = ArrayList<FieldGroup>()
        for (group in groups) {
            val owner = items.filterIsInstance<VelmeZaGroupListItem>().firstOrNull { formGroup ->
                formGroup.items.any { it.item.key.equals(group.fields.firstOrNull(), ignoreCase = true) }
            }
            // A contingent owner applies contingencies once for each field group it owns.
            if (owner != null && owner.isContingent) {
                owner.applyContingencies()
            } else {
                ungrouped.add(group)
            }
        }
        // collect every field linked to the ungrouped field groups, directly or through other groups
        val related = LinkedHashSet<String>()
        val pending = LinkedHashSet<String>()
        val visited = LinkedHashSet<String>()
        val initialFields = ungrouped.flatMap { it.fields }.map { it.lowercase(Locale.ROOT) }
        related.addAll(initialFields)
        pending.addAll(initialFields)
        // A breadth-first walk over field names, all in lowercase. For example, with groups G1 {a,
        // b} and G2 {b, c} and only G1 ungrouped, the walk visits a, b and c, and related becomes
        // {a, b, c}.
        while (pending.isNotEmpty()) {
            val fieldName = pending.first()
            pending.remove(fieldName)
            // visited keeps a field linked by several groups from being expanded twice.
            if (!visited.contains(fieldName)) {
                visited.add(fieldName)
                val linkedFields = featureEditor.fieldGroups()
                    .filter { fieldGroup -> fieldGroup.fields.any { it.equals(fieldName, ignoreCase = true) } }
                    .flatMap { it.fields }
                    .map { it.lowercase(Locale.ROOT) }
                for (name in linkedFields) {
                    related.add(name)
                    if (!visited.contains(name)) {
                        pending.add(name)
                    }
                }
            }
        }
        val relatedNames = related.toList()
        val affected = allAttributeItems().filter { item ->
            relatedNames.any { it.equals(item.item.key, ignoreCase = true) }
        }
        // All affected rows share one restricted flag, computed from the rows together and from
        // whether the feature is stored.
        val restricted = isEditingRestricted(affected, featureEditor.feature.existsInTable())
        for (item in affected) {
            item.item.provider.isRestricted = restricted
            // Rows are marked for refresh and their events triggered, so they redraw with the new
            // restriction.
            item.needsRefresh = true
            item.events.triggerEvent()
        }
    }

    /**
     * Every row including hidden rows and rows inside groups, flattened in form order.
     */
    fun allAttributeItems(): List<AttributeListItem> = items.flatMap { item ->
        when (item) {
            is AttributeListItem -> listOf(item)
            is VelmeZaGroupListItem -> item.items
            else -> emptyList()
        }
    }

    /**
     * Only visible rows whose values are driven by expressions.
     */
    fun expressionDrivenItems(): List<AttributeListItem> =
        visibleAttributeItems().filter { it.item.isExpressionDriven() }

    /**
     * Visible top-level rows plus the visible rows of visible groups.
     */
    fun visibleAttributeItems(): List<AttributeListItem> = items.flatMap { item ->
        when (item) {
            is AttributeListItem -> if (item.isVisible.value == true) listOf(item) else emptyList()
            is VelmeZaGroupListItem ->
                if (item.isVisible) item.visibleItems.value?.map { it } ?: emptyList() else emptyList()
            else -> emptyList()
        }
    }

    /**
     * Empty until visibleItems has a value.
     */
    fun visibleGroups(): List<VelmeZaGroupListItem> =
        visibleItems.value?.filterIsInstance<VelmeZaGroupListItem>()?.filter { it.isVisible } ?: emptyList()

    /**
     * The renderer's symbol for the feature is used when there is one. Otherwise a blue default is
     * chosen by geometry type, with any type other than point or polyline getting a fill.
     */
    fun symbolForFeature(): Symbol? {
        val feature = _feature.feature ?: return null
        feature.renderer()?.getSymbol(feature, true)?.let { return it }
        return when (feature.featureTable.geometryType) {
            GeometryType.POINT -> SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, Color.BLUE, 10.0f)
            GeometryType.POLYLINE -> SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.BLUE, 2.0f)
            else -> SimpleFillSymbol(
                SimpleFillSymbol.Style.SOLID,
                Color.BLUE,
                SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.BLUE, 2.0f)
            )
        }
    }

    fun formTitle(): String {
        val editor = _feature.featureEditor
        val title = if (editor != null) {
            // A form definition supplies its title. Otherwise the popup title is evaluated, and
            // any exception gives an empty title.
            if (editor.hasFormDefinition()) {
                editor.formInfo?.title ?: ""
            } else {
                try {
                    editor.popupManager.popup.evaluatedTitle(editor.expressionContext)
                } catch (e: Exception) {
                    ""
                }
            }
        } else {
            null
        }
        return title ?: ""
    }

    /**
     * Only layers with GNSS fields get a problem report. A null location never counts as stale.
     */
    fun locationProblem(location: LocationSample?): GpsPointProblem? =
        if (_feature.feature?.hasGnssFields() == true) {
            GpsPointProblem(
                !meetsAccuracyRequirement(location, collectionSettings),
                location?.isStale() ?: false,
                !meetsFixTypeRequirement(location, collectionSettings)
            )
        } else {
            null
        }

    /**
     * Chooses the widget for one field. Non-editable fields get a read-only row. Radio buttons are
     * used when the form asks for them and the value is one of the listed choices. Switches are
     * used when asked for and supported. Everything else becomes a text box, and every path
     * registers its binding through observeBinding.
     */
    fun createListItem(
        popupField: PopupField,
        formField: VelmeZaField?,
        editor: FeatureEditor,
        originalValue: Any?
    ): AttributeListItem {
        val attributeField = PopupTextAreaField(resources, editor, popupField, formField)
        val editable = editor.isEditable(popupField)
        if (!editable) {
            val binding = AttributePopupField(attributeField)
            val item = ReadOnlyListItem(viewModelScope, getApplication(), binding, attributeField, originalValue)
            observeBinding(binding)
            return item
        }
        if (formField?.inputType is VelmeZaInputTypeRadioButtons) {
            // This binding is only used for the checks below. A radio row gets its own fresh
            // binding.
            val binding = AttributePopupField(attributeField)
            // radio buttons are only used while the current value is one of the listed choices
            val valueIsListed = if (binding.inputKind == FieldType.Type || binding.domain is CodedValueDomain) {
                // For example, with coded values {1, 2}, a value of 3 is not listed and falls
                // through to a switch or text box. A null value counts as listed.
                val value = attributeField.value
                if (value != null) {
                    val domain = binding.domain as? CodedValueDomain
                    if (domain != null) {
                        domain.codedValues.firstOrNull { it.code == value } != null
                    } else {
                        // A type field without a coded-value domain is checked against the table's
                        // feature type ids. When the table has no feature types, the value counts
                        // as listed.
                        val featureTypes = binding.provider.editor.feature.featureTable.featureTypes
                        if (featureTypes != null) featureTypes.firstOrNull { it.id == value } != null else true
                    }
                } else {
                    true
                }
            } else {
                false
            }
            if (valueIsListed) {
                val radioBinding = AttributePopupField(attributeField)
                val item = RadioButtonsViewModel(viewModelScope, getApplication(), radioBinding, attributeField, originalValue)
                observeBinding(radioBinding)
                // The choice becomes the field's value (a template changes the feature's type, as
                // the value picker's does); a new type refreshes everything that depends on it.
                item.popupValues.observeEventIn(viewModelScope) {
                    setItemValue(item, it.value)
                    if (item.item.inputKind == FieldType.Type) didUpdateFeatureType()
                }
                return item
            }
        }
        return if (formField?.inputType is VelmeZaInputTypeSwitch && attributeField.isSwitchCompatible()) {
            createSwitchListItem(attributeField, originalValue)
        } else {
            createTextBoxListItem(attributeField, originalValue)
        }
    }

    /**
     * A switch change on a type field refreshes the feature type through onSwitchValueChanged.
     */
    fun createSwitchListItem(attributeField: FieldBinding, originalValue: Any?): SwitchListItemViewModel {
        val binding = AttributePopupField(attributeField)
        val item = SwitchListItemViewModel(viewModelScope, getApplication(), binding, attributeField, originalValue)
        observeBinding(binding)
        item.valueChanges.observeEventIn(viewModelScope) { value -> onSwitchValueChanged(item, value) }
        return item
    }

    /**
     * Wires a text box. Focus sets focusedTextItem and asks for the keyboard, an edit request
     * becomes the current item and an edit-text event, actions go to onTextItemAction, the date
     * picker posts the field, and layout changes reach the form.
     */
    fun createTextBoxListItem(attributeField: FieldBinding, originalValue: Any?): TextBoxListItemViewModel {
        val binding = AttributePopupField(attributeField)
        val item = TextBoxListItemViewModel(
            viewModelScope,
            getApplication(),
            binding,
            attributeField,
            ExpandGroupAfterItemReference(this),
            originalValue
        )
        item.focusedSource.observeIn(viewModelScope) { focused ->
            if (focused) {
                focusedTextItem.value = item
                keyboardEvent.postEvent(KeyboardRequest(item, false, false))
            } else {
                focusedTextItem.value = null
            }
        }
        item.editRequestSource.observeEventIn(viewModelScope) { textItem ->
            _currentItem.value = textItem
            _editTextEvent.postEvent(textItem)
        }
        item.actionEventSource.observeEventIn(viewModelScope) { textItem -> onTextItemAction(textItem) }
        item.datePickerSource.observeEventIn(viewModelScope) { fieldBinding -> _field.postEvent(fieldBinding) }
        item.layoutChangedEvent.observeEventIn(viewModelScope) { layoutChangedEvent.triggerEvent() }
        observeBinding(binding)
        return item
    }

    /**
     * Top-level rows and groups are kept when visible. Any other item is kept only if it is the
     * attachments item.
     */
    fun visibleItemsSnapshot(): List<BaseItemViewModel> = items.filter { item ->
        when (item) {
            is AttributeListItem -> item.isVisible.value == true
            is VelmeZaGroupListItem -> item.isVisible
            else -> item is EditFeatureAttachmentsItem
        }
    }

    /**
     * Evaluates expressions on Dispatchers.Default. When they changed something, the rows react.
     * If that in turn changed values, the whole evaluation runs again, until an evaluation reports
     * no changes or the rows change nothing. The read-only rows then refresh their validation, and
     * the rows are rebuilt where needed.
     */
    suspend fun evaluateExpressionsAndUpdateUI(list: List<AttributeListItem>) {
        val status = withContext(Dispatchers.Default) { featureEditor.evaluateExpressions() }
        if (status != ChangeStatus.Changes) {
            rebuildItemsIfNeeded(list)
            return
        }
        // The recursion ends only when an evaluation reports no changes or updating the rows
        // changes nothing.
        if (updateAttributeItemsForExpressionChange()) {
            evaluateExpressionsAndUpdateUI(list)
            return
        }
        readOnlyItems()?.forEach { it.refreshValidation(true) }
        rebuildItemsIfNeeded(list)
    }

    fun rebuildItemsIfNeeded(previous: List<AttributeListItem>) {
        val before = previous.map { it.item.key }.toSet()
        val after = expressionDrivenItems().map { it.item.key }.toSet()
        // This is the symmetric difference, meaning fields that became or stopped being
        // expression-driven. For example, before {a, b} and after {b, c} gives {a, c}. Only those
        // fields' items are recreated; the rest keep their instances (a recreated item is the same field).
        val changed = ((before - after) union (after - before)).toList().toSet()
        // A top-level row is recreated in the same position, so the list order is kept.
        val topLevelChanged = items.filterIsInstance<AttributeListItem>().filter { it.item.key in changed }
        val newItems = items.toMutableList()
        for (item in topLevelChanged) {
            val popupField = featureEditor.popupField(item.item.key) ?: continue
            val index = items.indexOf(item)
            newItems[index] = createListItem(
                popupField,
                item.formField,
                featureEditor,
                originalAttributes?.get(popupField.fieldName)
            )
        }
        for (group in items.filterIsInstance<VelmeZaGroupListItem>()) {
            val groupChanged = group.items.filter { it.item.key in changed }
            if (groupChanged.isNotEmpty()) {
                val groupItems = group.items.toMutableList()
                for (item in groupChanged) {
                    val index = group.items.indexOf(item)
                    val popupField = featureEditor.popupField(item.item.key)
                    if (popupField != null) {
                        groupItems[index] = createListItem(
                            popupField,
                            item.formField,
                            featureEditor,
                            originalAttributes?.get(popupField.fieldName)
                        )
                    }
                }
                // A group's row coroutines are cancelled and all its rows observed again, since
                // its item list is replaced.
                group.itemJobs.forEach { it.cancel(null) }
                group.itemJobs.clear()
                group.items = groupItems
                for (item in groupItems) {
                    group.observeItem(item, group.scope)
                }
                // Only visible groups republish their expanded rows.
                if (group.isVisible) {
                    group.visibleItems.value = group.getExpandedItems()
                }
            }
        }
        // The top-level list is replaced and republished only when one of its own rows changed.
        if (topLevelChanged.isNotEmpty()) {
            items = newItems
            _visibleItems.value = visibleItemsSnapshot()
        }
        // Title and symbol are refreshed on every call, since expression results can change them.
        _title.value = formTitle()
        featureSymbol = symbolForFeature()
        // Polyline and polygon sketches keep their graphic's symbol. Other types take the new
        // feature symbol.
        if (geometryType != GeometryType.POLYLINE && geometryType != GeometryType.POLYGON) {
            featureGraphic.symbol = featureSymbol
        }
        viewModelScope.launch { updateGraphics() }
        // The initial focus field is posted only once.
        focusOnFieldName?.let { name ->
            focusOnFieldName = null
            _focusFieldEvent.postEvent(name)
        }
    }

    /**
     * Null until visibleItems has a value. It includes read-only rows at the top level and the
     * visible read-only rows of groups.
     */
    fun readOnlyItems(): List<ReadOnlyListItem>? = visibleItems.value?.flatMap { item ->
        when (item) {
            is ReadOnlyListItem -> listOf(item)
            is VelmeZaGroupListItem -> item.visibleItems.value?.filterIsInstance<ReadOnlyListItem>() ?: emptyList()
            else -> emptyList()
        }
    }

    /**
     * Gives the point for a sample, or the map center when there is none. Throws when the main
     * view model has no map view.
     */
    fun pointForLocation(location: LocationSample?): Point? {
        val mapView = requireNotNull(mainViewModel.mapView()) { "Required value was null." }
        if (location != null) {
            var position = location.position
            // The sample is projected when its wkid differs from the map's.
            if (position.spatialReference.wkid != mapView.spatialReference.wkid) {
                position = GeometryEngine.project(position, mapView.spatialReference) as Point
            }
            // Z is removed for layers without Z. Throws if the result is not a point.
            val layerWithoutZ = _feature.feature?.featureTable?.layerInfo?.let { !it.hasZ() } == true
            if (layerWithoutZ) {
                position = GeometryEngine.removeZ(position) as? Point ?: throw InvalidParameterException()
            }
            return position
        }
        // Returns null when the viewpoint has no point center.
        val center = mapView.getCurrentViewpoint(Viewpoint.Type.CENTER_AND_SCALE)?.targetGeometry as? Point
            ?: return null
        val layerInfo = _feature.feature?.featureTable?.layerInfo ?: return center
        // For layers with Z, the center gets the layer's default Z.
        return if (layerInfo.hasZ()) {
            GeometryEngine.setZ(center, layerInfo.zDefault) as? Point ?: throw InvalidParameterException()
        } else {
            center
        }
    }

    /**
     * Builds GNSS metadata for a sample. When the map is not following the location and no
     * streaming or averaging collector runs, there is none. Samples from an integrated provider
     * carry only their source type. Every other sample gets receiver, accuracy, position, DOP,
     * fix, time, motion and averaging values.
     */
    fun metadataForLocation(location: LocationSample): GNSSMetadata? {
        if (!isUsingLocation()) {
            val collector = activeCollector
            if (collector !is StreamingCollector && collector !is AveragingCollector) {
                return null
            }
        }
        if (location.isFromIntegratedProvider()) {
            return GNSSMetadata(PositionSourceType.IntegratedLocationProvider)
        }
        val receiver = when (location.provider) {
            ProviderType.GoogleFusedApi,
            ProviderType.Nmea,
            ProviderType.LocationManager,
            ProviderType.GoogleFusedApiNetworkOnly -> {
                // Built-in providers report the device. For example, manufacturer "vendor" and
                // model "M1" give "Vendor M1". Other providers use the sample's name.
                val manufacturer = Build.MANUFACTURER.replaceFirstChar { it.uppercase(Locale.getDefault()) }
                "$manufacturer ${Build.MODEL}"
            }
            else -> location.name
        }
        val isAveraged = location is AveragedLocation
        val isGnss = location is LocationFix2

        // 95% confidence values are converted to RMS
        val horizontalRms: Double? = if (isAveraged) {
            null
        } else if ((location as? LocationFix2)?.is95Confidence == true) {
            // Averaged samples leave these empty and fill the average fields below. A 95%
            // horizontal accuracy of 3.4616 becomes 2.0.
            location.accuracy / 1.7308
        } else {
            location.accuracy
        }
        val hRms = horizontalRms?.let { toMetadataValue(it) }
        // A 95% vertical accuracy of 3.92 becomes 2.0. A sample that is not a LocationFix2 gives
        // NaN before conversion.
        val verticalRms: Double? = if (isAveraged) {
            null
        } else if ((location as? LocationFix2)?.is95Confidence == true) {
            ((location as? LocationFix2)?.verticalAccuracy ?: Double.NaN) / 1.96
        } else {
            ((location as? LocationFix2)?.verticalAccuracy ?: Double.NaN)
        }
        val vRms = verticalRms?.let { toMetadataValue(it) }

        val latitude: Double? = when (location) {
            is LocationFix2 -> location.point.y
            is AveragedLocation -> location.latitude
            else -> location.position.y
        }
        val lat = latitude?.let { toMetadataValue(it) }
        val longitude: Double? = when (location) {
            is LocationFix2 -> location.point.x
            is AveragedLocation -> location.longitude
            else -> location.position.x
        }
        val lon = longitude?.let { toMetadataValue(it) }

        // An HAE altitude is kept. An MSL one gets the geoid separation added, so a z of 100 with
        // separation -30 gives 70. Samples that are neither averaged nor LocationFix2 keep their z
        // as it is.
        val altitude = when {
            location is AveragedLocation && location.altitudeReference == AltitudeType.Hae ->
                location.position.z
            location is AveragedLocation && location.altitudeReference == AltitudeType.Msl ->
                location.position.z + location.geoidSeparation
            location !is LocationFix2 -> location.position.z
            location.altitudeType == AltitudeType.Hae -> location.position.z
            else -> location.position.z + location.geoidSeparation
        }
        val alt = toMetadataValue(altitude)

        val pdop = (location as? LocationFix2)?.let { toMetadataValue(it.positionDop) }
        val hdop = (location as? LocationFix2)?.let { toMetadataValue(it.horizontalDop) }
        val vdop = (location as? LocationFix2)?.let { toMetadataValue(it.verticalDop) }
        // The fix type is stored as the enum's ordinal. Samples that are not LocationFix2 count as
        // STANDARD, and averaged samples have none.
        val fixType: Short? = if (isAveraged) {
            null
        } else {
            ((location as? LocationFix2)?.fixType ?: NmeaFixType.STANDARD).ordinal.toShort()
        }
        val correctionAge = (location as? LocationFix2)?.let { toMetadataValue(it.correctionAge) }
        // A negative station id gives no value.
        val stationId: Short? = (location as? LocationFix2)?.let { gnss ->
            gnss.stationId.takeIf { it >= 0 }?.toShort()
        }
        // Zero or missing satellite counts give no value, as do averaged samples.
        val satellites: Short? = if (!isAveraged) ((location as? LocationFix2)?.satellitesInUse ?: 0).takeIf { it > 0 } else null
        val fixTime = Calendar.getInstance().apply { timeInMillis = location.timeStamp.timeInMillis }
        val direction = if (isAveraged) null else toMetadataValue(location.azimuth)
        val azimuth = if (isAveraged) null else toMetadataValue(location.azimuth)
        // The speed is multiplied by 3600/1000, so 10 becomes 36.
        val speed = if (isAveraged) null else location.speed * 3600.0 / 1000.0

        // The provider type decides the source type. Averaged samples use their own source type,
        // and anything left falls back to NetworkLocationProvider.
        var sourceType: PositionSourceType? = (location as? LocationFix2)?.providerType?.toPositionSourceType()
        if (sourceType == null) {
            val averaged = location as? AveragedLocation
            sourceType = if (averaged != null) {
                val averagedSource = averaged.sourceType
                if (averagedSource != null) averagedSource.toPositionSourceType()
                else PositionSourceType.NetworkLocationProvider
            } else {
                PositionSourceType.NetworkLocationProvider
            }
        }
        // Standard deviation, position count and average accuracies exist only for averaged
        // samples. Their 95% values are converted as above.
        val horizontalStdDev = (location as? AveragedLocation)?.let { toMetadataValue(it.horizontalStdDev) }
        val positionCount = (location as? AveragedLocation)?.positionCount
        val averageHorizontalRms = if (location is AveragedLocation) {
            if (location.isConfidence95) toMetadataValue(location.accuracy / 1.7308)
            else toMetadataValue(location.accuracy)
        } else {
            null
        }
        val averageVerticalRms = if (location is AveragedLocation) {
            if (location.isConfidence95) toMetadataValue(location.verticalAccuracy / 1.96)
            else toMetadataValue(location.verticalAccuracy)
        } else {
            null
        }
        // The argument order must match GNSSMetadata's constructor.
        return GNSSMetadata(
            receiver, hRms, vRms, lat, lon, alt, pdop, hdop, vdop, fixType, correctionAge, stationId,
            satellites, fixTime, direction, azimuth, speed, sourceType, horizontalStdDev, positionCount,
            averageHorizontalRms, averageVerticalRms
        )
    }

    /**
     * Tells snapped points from user-defined ones. When manual locations are Allowed, a point
     * layer must have a position source type field whose coded values include the Snapped ordinal
     * before snapping is recorded. Other geometry types pass, and a missing table gives
     * UserDefined. A point equal to the current snap geometry is then returned as that geometry
     * with Snapped.
     */
    fun pointWithSourceType(point: Point): PointAndPositionSourceType {
        if (collectionSettings.manualLocations() == ManualLocations.Allow) {
            val table = _feature.feature?.featureTable
            // snapped points are only marked when the layer can record that source type
            val canRecordSnapped = if (table != null) {
                if (table.geometryType == GeometryType.POINT) {
                    val sourceField = table.fields.firstOrNull {
                        it.name.lowercase(Locale.ROOT) == "esrignss_positionsourcetype"
                    }
                    val domain = sourceField?.domain as? CodedValueDomain
                    domain?.codedValues?.firstOrNull { codedValue ->
                        val code = codedValue.code
                        // Codes may be Int, Short or anything else. Anything else is parsed from
                        // its text, and a code that is not a number throws here.
                        val value = when (code) {
                            is Int -> code
                            is Short -> code.toInt()
                            else -> code.toString().toInt()
                        }
                        value == PositionSourceType.Snapped.ordinal
                    } != null
                } else {
                    true
                }
            } else {
                false
            }
            if (!canRecordSnapped) {
                return PointAndPositionSourceType(point, PositionSourceType.UserDefined)
            }
        }
        val snapState = mainViewModel.snapState.value
        if (snapState != null) {
            val snappedPoint = snapState.geometry as? Point
            // Equality is geometric, so the snapped geometry is returned in place of the given
            // point.
            if (snappedPoint != null && GeometryEngine.equals(point, snappedPoint)) {
                return PointAndPositionSourceType(snappedPoint, PositionSourceType.Snapped)
            }
        }
        return PointAndPositionSourceType(point, PositionSourceType.UserDefined)
    }

    /**
     * Averaging never applies to versioned features, whatever the setting says.
     */
    fun isAveragingEnabled(): Boolean =
        collectionSettings.averagingEnabled && !featureEditor.feature.isVersioned()

    /**
     * False when no map is loaded or the point cannot be projected into the map's spatial
     * reference.
     */
    fun isPointInMapArea(point: Point): Boolean {
        val map = mainViewModel.mapLiveData.value ?: return false
        val mapPoint = point.projectedTo(map.spatialReference) as? Point ?: return false
        val table = _feature.feature?.featureTable as? GeodatabaseFeatureTable
        if (table != null) {
            // For geodatabase tables, the point must also lie inside the geometry the geodatabase
            // was generated for.
            val area = table.geodatabase.generateGeodatabaseGeometry
            if (!GeometryEngine.contains(area.projectedTo(mapPoint.spatialReference), mapPoint)) {
                return false
            }
        }
        return map.isWithinMapArea(mapPoint)
    }

    override fun getEditHelper(): FeatureEditor = featureEditor

    /** The toolbar's name for [locationProblem]. */
    fun createLocationWarningState(location: LocationSample?): GpsPointProblem? = locationProblem(location)

    /** The toolbar's name for [isUsingLocation]. */
    fun isCollectingWithLocation(): Boolean = isUsingLocation()

    /** The toolbar's name for [addPoint]. */
    @JvmOverloads
    fun animateDropPoint(
        location: LocationSample?,
        metadata: GNSSMetadata? = null,
        animate: Boolean = false,
        attributes: Map<String, Any?>? = null,
        problem: GpsPointProblem? = null
    ) = addPoint(location, metadata, animate, attributes, problem)

    /** Leaves the form without saving and without asking. */
    fun closeWithoutSaving() {
        // The stop runs in a coroutine, so the call returns at once.
        viewModelScope.launch { stopEditing(false) }
    }

    /** Scrolls to and focuses the field whose label is [label]. */
    fun focusField(label: String) {
        // The first row, hidden or grouped, whose label matches exactly posts its field key.
        allAttributeItems().firstOrNull { it.label == label }?.let { _focusFieldEvent.postEvent(it.item.key) }
    }

    /** Nothing more to open: the record's page is opened from the posted url. */
    override fun openRecord() {
    }

    /** A type change was called off: the type field shows the current type again. */
    override fun onDiscard() {
        refreshTypeField()
    }

    /**
     * The action button of a text box: Clear empties it, Barcode scans a value into it, Date and
     * Details open the field's picker.
     */
    fun onTextItemAction(item: TextBoxListItemViewModel) {
        when (item.displayAction.value) {
            // Any other action, or none, does nothing.
            TextBoxListItemViewModel.DisplayAction.Clear -> item.resetValue()
            TextBoxListItemViewModel.DisplayAction.Barcode -> scanBarcode(item)
            TextBoxListItemViewModel.DisplayAction.Date, TextBoxListItemViewModel.DisplayAction.Details ->
                _field.postEvent(item.item)
            else -> {}
        }
    }

    /** A switch changed: a type field's new value changes the feature type. */
    fun onSwitchValueChanged(item: SwitchListItemViewModel, value: Any?) {
        // Only type fields react. Other switch values change nothing here.
        if (item.item.inputKind == FieldType.Type) {
            didUpdateFeatureType()
        }
    }

    /**
     * Tells the screens that the edit ended with [result]: a saved feature (with the popup
     * history to show it in) closes the form or reopens it ([reopen]); [keepSource] keeps the
     * feature collection was copied from.
     */
    suspend fun finishEdit(
        feature: Feature?,
        popupHistory: PopupHistory?,
        result: Result<Unit, Exception>,
        reopen: Boolean,
        keepSource: Boolean
    ) {
        // Forwards all arguments to the base class's submitted event.
        raiseSubmittedEvent(feature, popupHistory, result, reopen, keepSource)
    }

    /**
     * Pairs a row with its contingent flag.
     */
    data class FieldInfo(@JvmField val item: AttributeListItem, @JvmField val contingent: Boolean)

    /**
     * Returned by pointWithSourceType, because the point may be swapped for the snapped geometry.
     */
    data class PointAndPositionSourceType(val point: Point, val positionSourceType: PositionSourceType)

    /**
     * The rows findUpdatedInputTypes found, split by the widget each should become.
     */
    data class UpdatedInputTypesInfo(
        val updateToSwitch: List<AttributeListItem>,
        val updateToTextBox: List<AttributeListItem>
    )

    /**
     * Carries the symbol, the point and any metadata for the point-drop animation.
     */
    data class AnimateDropPointInfo(val symbol: Symbol, val point: Point, val locationMetadata: GNSSMetadata?)


    // Members the form's small handlers (ClearHighlightAction, SectionListUpdater, PointGraphicFactory ...) read.

    /** Asks the map to clear the feature's highlight. */
    @JvmField val highlightClearEvent = MutableLiveData<Event<Unit>>()

    /** The form's sections (groups and their rows) were rebuilt. */
    @JvmField val sectionsEvent = MutableLiveData<Event<List<*>>>()

    /** The rows of the form were updated. */
    @JvmField val updateListEvent = MutableLiveData<Event<List<*>>>()

    /** The feature changed: the form and its observers look again. */
    @JvmField val events = MutableLiveData<Event<Unit>>()

    /** The map's layers are redrawn (an edit was stored). */
    @JvmField val layerRefreshEvent = MutableLiveData<Event<Unit>>()

    /** The edit was completed. */
    @JvmField val completeEvent = MutableLiveData<Event<Unit>>()

    /** A change waits to be applied. */
    @JvmField val pendingEvent = MutableLiveData<Event<Unit>>()

    /** The form's views are drawn again. */
    @JvmField val refreshViewEvent = MutableLiveData<Event<Unit>>()

    /** The edit task whose feature the form edits. */
    @JvmField val editor: FeatureEditTask = _feature

    /** The map follows the location while collecting, though auto-pan is not recentering. */
    @JvmField var followLocation = false

    /**
     * Same test as isUsingLocation: the auto-pan mode is RECENTER.
     */
    fun isAutoPanRecentering(): Boolean = isUsingLocation()

    /** A new point (vertex) being placed: the feature's own symbol, else a plain marker. */
    @JvmField val pointSymbol: Symbol = featureSymbol ?: SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, Color.CYAN, 10.0f)

    /** The device location while collecting from it. */
    @JvmField val locationSymbol: Symbol = SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, Color.BLUE, 12.0f)

    /** Stands where the feature will go before it has a geometry. */
    @JvmField val placeholderSymbol: Symbol = SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CROSS, Color.GRAY, 14.0f)

    /** The feature's preview while its geometry is sketched. */
    @JvmField val previewSymbol: Symbol = featureSymbol ?: SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, Color.GRAY, 10.0f)

    /** The composite symbol the feature is drawn with, when its renderer gives one. */
    @JvmField val compositeSymbol = MutableLiveData<com.esri.arcgisruntime.symbology.CompositeSymbol?>(featureSymbol as? com.esri.arcgisruntime.symbology.CompositeSymbol)

    /** The feature's calculated values are worked out again (the form's first load). */
    suspend fun refreshFeatureDataAsync() = refreshInBackground()

    /** The rows the form shows: expressions are evaluated for them. */
    fun getSelectedAttributeItems(): List<AttributeListItem> = visibleAttributeItems()

    /** Set once the form's first load evaluated its expressions. */
    var initialLoadCompleted = false

    /** A radio button row's choice: the value goes to its field. */
    fun setFieldValue(item: RadioButtonsViewModel, value: Any?) = item.setNewValue(value)

    /**
     * Static entry points for Java callers that wrap members of the given view model.
     */
    companion object {
        // Returns the collect button's color resource, computed from the model's current state.
        @JvmStatic fun getSaveButtonColor(viewModel: EditFeatureViewModel): Int = viewModel.collectButtonColorRes()

        @JvmStatic fun getSaveButtonTitle(viewModel: EditFeatureViewModel, application: Application): String? = viewModel.collectButtonTextFor(application)

        // Reads the model's isSaving flag.
        @JvmStatic fun isSubmitInProgress(viewModel: EditFeatureViewModel): Boolean = viewModel.isSaving

        /** Fills the field groups' other fields from the contingent values of each set field. */
        @JvmStatic suspend fun evaluateFieldGroupAutoComplete(viewModel: EditFeatureViewModel, unused: Any?) {
            // Runs for every row in turn. Each call returns early for rows without field groups,
            // without a value or without a coded-value domain.
            for (item in viewModel.allAttributeItems()) viewModel.autoCompleteContingentValues(item.item)
        }

        // A contingency violation counts whether it is reported as a validation error or as a
        // warning. The error is checked first.
        fun hasContingencyViolation(item: AttributeListItem): Boolean {
            val errorField = item.item.provider
            val error = errorField.editor.popupManager.getValidationError(errorField.popupField)
            if (error != null && error.isContingencyViolation()) {
                return true
            }
            val warningField = item.item.provider
            val warning = warningField.editor.popupManager.getValidationWarning(warningField.popupField)
            return warning != null && warning.isContingencyViolation()
        }

        // A read-only row that is required always counts. Visibility counts only when
        // includeVisible is true.
        fun isVisibleOrRequired(item: AttributeListItem, includeVisible: Boolean): Boolean =
            (item.isVisible.value == true && includeVisible) ||
                (item as? ReadOnlyListItem)?.item?.isRequired == true
    }
}
