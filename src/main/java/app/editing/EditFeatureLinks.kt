package app.editing

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asFlow
import app.dialog.host.Event
import app.location.LocationSample
import app.map.AudioStorage
import app.session2.SessionManager
import collectrules.meetsAccuracyRequirement
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.data.GeodatabaseFeatureTable
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.layers.Layer
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.arcgisruntime.mapping.popup.Popup
import com.esri.arcgisruntime.mapping.view.MapView
import com.esri.fieldmaps.MainViewModel
import com.esri.offline.AutomaticCollectionMode
import com.esri.offline.ManualLocations
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import location.LocationRepository
import java.util.WeakHashMap

/*
 * What the edit form (EditFeatureViewModel) reads from the map screen's MainViewModel, under the
 * form's names: the ones MainViewModel holds under other names point at those; the collect state
 * only the form uses (dialog shown, streaming status text, tool state, last submit) is kept here,
 * one set per MainViewModel until it is cleared.
 */

/** The form's collect state of one MainViewModel. */
class EditCollectState(private val owner: MainViewModel) {
    @JvmField val isDialogShowing = MutableLiveData(false)
    @JvmField val streamingStatusText: MutableLiveData<String> = androidx.lifecycle.MediatorLiveData("") // the edit toolbar's binding observes it as a MediatorLiveData
    @JvmField val editToolState = MutableLiveData<EditToolState>()
    @JvmField val submitEvent = MutableLiveData<Event<Unit>>()
    @JvmField val featureTypeChangedEvent = MutableLiveData<Event<Unit>>()
    @JvmField var lastSubmitTime = 0L
    private val keep = Observer<Any?> { } // keeps the location values current: their readers read .value

    /** Whether a current location is known; kept up to date from the location repository. */
    @JvmField val hasLocation = follow { it != null }

    /** Whether the current location is older than its provider allows. */
    @JvmField val isLocationStale = follow { it?.isStale() }

    /** Whether the current location meets the accuracy the collection settings require. */
    @JvmField val isAccuracyAcceptable = follow { meetsAccuracyRequirement(it, owner.collectionSettings) }

    private fun <T> follow(value: (LocationSample?) -> T): LiveData<T> = MediatorLiveData<T>().apply {
        addSource(LocationRepository.currentLocation) { this.value = value(it) }
        observeForever(keep)
    }

    /** Stops following the location (its MainViewModel is cleared). */
    fun release() = listOf(hasLocation, isLocationStale, isAccuracyAcceptable).forEach { it.removeObserver(keep) }

    /**
     * The features a save created (or a delete removed) are shown in their layers again: the form
     * hides a feature in its layer while its sketch is drawn.
     */
    fun updateEditArgs(features: List<Feature>) {
        for (feature in features) {
            (feature.featureTable?.layer as? FeatureLayer)?.setFeatureVisible(feature, true)
        }
    }

    companion object {
        private val states = WeakHashMap<MainViewModel, EditCollectState>()

        @JvmStatic
        fun of(owner: MainViewModel): EditCollectState = synchronized(states) {
            states.getOrPut(owner) { EditCollectState(owner) }
        }

        @JvmStatic
        fun release(owner: MainViewModel) = synchronized(states) { states.remove(owner) }?.release()
    }
}

val MainViewModel.isDialogShowing: MutableLiveData<Boolean> get() = EditCollectState.of(this).isDialogShowing
val MainViewModel.streamingStatusText: MutableLiveData<String> get() = EditCollectState.of(this).streamingStatusText
val MainViewModel.editToolState: MutableLiveData<EditToolState> get() = EditCollectState.of(this).editToolState
val MainViewModel.submitEvent: MutableLiveData<Event<Unit>> get() = EditCollectState.of(this).submitEvent
val MainViewModel.featureTypeChangedEvent: LiveData<Event<Unit>> get() = EditCollectState.of(this).featureTypeChangedEvent
var MainViewModel.lastSubmitTime: Long
    get() = EditCollectState.of(this).lastSubmitTime
    set(value) { EditCollectState.of(this).lastSubmitTime = value }
val MainViewModel.hasLocation: LiveData<Boolean> get() = EditCollectState.of(this).hasLocation
val MainViewModel.isLocationStale: LiveData<Boolean?> get() = EditCollectState.of(this).isLocationStale
val MainViewModel.isAccuracyAcceptable: LiveData<Boolean> get() = EditCollectState.of(this).isAccuracyAcceptable

/** Streaming collection is on (MainViewModel's isFilterActive: snapping is off while it is). */
val MainViewModel.isStreaming: MutableLiveData<Boolean> get() = isFilterActive

/** Location averaging is on. */
val MainViewModel.isAveraging: MutableLiveData<Boolean> get() = averagingLiveData

/** The collect data the current edit was started with, if any. */
val MainViewModel.pendingCollectData: InitialCollectData? get() = featureEditRequest

/** The map view, once it is attached. */
fun MainViewModel.mapView(): MapView? = mapView2

/** The state of the location receiver: its latest location. */
fun MainViewModel.receiverState(): LiveData<LocationSample?> = LocationRepository.currentLocation

/** The collection settings in force: the open map's over the user's. */
val MainViewModel.collectionSettings: AudioStorage
    get() = AudioStorage.of(mapSettingsHolder.mapSettings, settingsRepository)

/**
 * The scale to show [layer] at when the map's current scale is outside the layer's visible
 * range (its minimum or maximum scale); null when the layer shows already or there is no map
 * view.
 */
fun MainViewModel.preferredScaleFor(layer: Layer): Double? {
    val scale = mapView2?.mapScale ?: return null
    return when {
        layer.minScale > 0.0 && scale > layer.minScale -> layer.minScale
        layer.maxScale > 0.0 && scale < layer.maxScale -> layer.maxScale
        else -> null
    }
}

/** The sync state of the open map as the form shows it. */
class EditSyncMonitor(owner: MainViewModel) {
    /** The map's sync status, as it changes. */
    @JvmField val status: Flow<Any?> = owner.syncStatus.asFlow()

    /** Sync applies only to maps taken offline (their layers read from geodatabases). */
    @JvmField val isSupported: Boolean = owner.mapLiveData.value?.operationalLayers
        ?.any { (it as? FeatureLayer)?.featureTable is GeodatabaseFeatureTable } == true

    /** Each change of the sync status. */
    @JvmField val events: Flow<Any?> = status
}

val MainViewModel.syncMonitor: EditSyncMonitor get() = EditSyncMonitor(this)

/** The way points are placed when collecting starts: the map's point extraction mode, else none. */
fun AudioStorage.automaticCollectionMode(): AutomaticCollectionMode =
    settings?.collection?.pointExtractionMode ?: AutomaticCollectionMode.NoChanges

/** Whether points may be placed by hand (not from the location): the settings have no rule against it. */
fun AudioStorage.manualLocations(): ManualLocations = ManualLocations.Allow

/** Location averaging: the map's continuous collection setting when the map's settings are used, else the user's. */
val AudioStorage.averagingEnabled: Boolean
    get() = if (useMapSettings.value && settings != null) {
        settings!!.collection.continuous.isEnabled
    } else {
        SessionManager.currentUser()?.userSettings?.averagingEnabledFlow?.value as? Boolean ?: false
    }

/** How many locations averaging takes into a point: the map's when its settings are used, else the user's. */
val AudioStorage.averagingCount: Int
    get() = if (useMapSettings.value && settings != null) {
        settings!!.collection.continuous.averageNumPoints
    } else {
        SessionManager.currentUser()?.userSettings?.averagingLocationCountFlow?.value as? Int ?: 5
    }

/** Emits whenever a setting that decides the collect button's state changes. */
val AudioStorage.settingsChanged: Flow<Unit>
    get() = merge(accuracyLimit, linearUnit, useMapSettings).map { }

/**
 * Copies [attributes] into the feature, each into the field of the same name (ignoring case)
 * that can be edited; names without such a field are left out.
 */
fun Feature.applyAttributes(context: Context, attributes: Map<String, Any?>) {
    val fields = featureTable?.fields ?: return
    for ((name, value) in attributes) {
        val field = fields.firstOrNull { it.name.equals(name, ignoreCase = true) && it.isEditable } ?: continue
        this.attributes[field.name] = value
    }
}

/** The popup's title as shown (its title expression already evaluated); "" without one. */
fun Popup.evaluatedTitle(context: Any?): String = title ?: ""

/**
 * A point is within the map's area when the map is online, or, for a map taken offline, when it
 * lies inside the area one of its geodatabases was taken for.
 */
fun ArcGISMap.isWithinMapArea(point: Point): Boolean {
    val areas = operationalLayers.mapNotNull { layer ->
        ((layer as? FeatureLayer)?.featureTable as? GeodatabaseFeatureTable)?.geodatabase?.generateGeodatabaseGeometry
    }
    return areas.isEmpty() || areas.any { area ->
        GeometryEngine.contains(GeometryEngine.project(area, point.spatialReference), point)
    }
}

/**
 * The values the contingent values of this field's current value give the form's fields: the field
 * itself first, then each field that its groups' single fitting contingency fills, in turn
 * (AutoCompleteResultCoroutine); null when a group allows none of them.
 */
@Suppress("UNCHECKED_CAST")
fun velmeza.AttributePopupField.contingentValues(): Map<String, Any?>? =
    AutoCompleteResultCoroutine(this, null).invokeSuspend(Unit) as Map<String, Any?>?

/** A field whose value, visibility, requirement or editability comes from an expression of the form. */
fun velmeza.AttributePopupField.isExpressionDriven(): Boolean = provider.formField?.let { field ->
    field.calculationScript != null || field.visibilityScript != null ||
        field.constraintScript != null || field.scriptableDefaultScript != null
} == true

/** The form's collect state of the map screen, where a save reports the features it stored (updateEditArgs). */
val MainViewModel.userSettings: EditCollectState get() = EditCollectState.of(this)

private val locationTargets = WeakHashMap<app.map.MapViewModel, MutableLiveData<Point?>>()

/** The point the map's location target (the collect crosshair) marks; null while it is hidden. */
val app.map.MapViewModel.locationTarget: MutableLiveData<Point?>
    get() = synchronized(locationTargets) { locationTargets.getOrPut(this) { MutableLiveData<Point?>(null) } }

/** Hides the map's location target. */
fun app.map.MapViewModel.hideLocationTarget() {
    locationTarget.value = null
}

/** The open map's settings as the edit toolbar reads them (mapState.mapSettings). */
class EditMapSettings(@JvmField val mapState: app.map.MapViewModel.MapSettingsHolder)

/** The feature whose floor the edit toolbar checks. */
class EditFloorState(@JvmField val value: com.esri.arcgisruntime.data.ArcGISFeature?)

/** Whether the map's settings allow streaming collection. */
class EditStreamingSettings(@JvmField val isStreamingAllowed: LiveData<Boolean>)

/** Where the edit toolbar's offsets from the location come from: offsetSource() gives the user's offset provider. */
class EditLocationSources(private val provider: () -> app.settings2.OffsetProvider) {
    fun offsetSource(): app.settings2.OffsetProvider = provider()
}

/** The name edits are tracked under: the signed-in user's username (null when no one is signed in). */
val MainViewModel.editorName: String? get() = SessionManager.currentUser()?.username
