package app.layers

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.challenge.ChallengePromptInfo
import app.dialog.host.Event
import app.dialog.host.TitledItem
import app.dialog.host.postEvent
import app.map.MapViewModel
import com.esri.arcgisruntime.geometry.Envelope
import com.esri.arcgisruntime.layers.Layer
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.fieldmaps.beta.R
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * The layer list of the open map: its markup layers, the operational layers (top first), then the basemap and
 * reference layers under their headers when [showBasemap] / [showReference] are set. Rows are
 * [TitledItem] headers and [LayerItem]s; taps on a row end up in the events below.
 */
class LayersViewModel(
    @JvmField val mapModel: MapViewModel,
    private val operationalLayers: List<Layer>,
    private val basemapLayers: List<Layer>,
    private val referenceLayers: List<Layer>,
    private val showBasemap: Boolean,
    private val showReference: Boolean,
    application: Application
) : AndroidViewModel(application) {
    @JvmField val dispatcher: CoroutineDispatcher = Dispatchers.Main

    private val layerItems = MutableLiveData<List<Any>>(emptyList())
    @JvmField val layerItemsLive: LiveData<List<Any>> = layerItems

    @JvmField val zoomExtent = MutableLiveData<Event<Envelope>>()
    @JvmField val zoomExtentLive: LiveData<Event<Envelope>> = zoomExtent
    @JvmField val shareLayerError = MutableLiveData<Event<LayerInfo>>()
    @JvmField val shareLayerErrorLive: LiveData<Event<LayerInfo>> = shareLayerError
    @JvmField val shareNonSyncable = MutableLiveData<Event<LayerInfo>>()
    @JvmField val shareNonSyncableLive: LiveData<Event<LayerInfo>> = shareNonSyncable
    @JvmField val pickLayerRequests = MutableLiveData<Event<ChallengePromptInfo>>()
    @JvmField val challengePromptLive: LiveData<Event<ChallengePromptInfo>> = pickLayerRequests
    @JvmField val tracksDisplayOptions = MutableLiveData<Event<Unit>>()
    @JvmField val tracksDisplayOptionsLive: LiveData<Event<Unit>> = tracksDisplayOptions
    @JvmField val filterEditor = MutableLiveData<Event<LayerInfo>>()
    @JvmField val filterEditorLive: LiveData<Event<LayerInfo>> = filterEditor
    @JvmField val loadCompleteEvents = MutableLiveData<Event<Unit>>()
    @JvmField val loadCompleteEventsLive: LiveData<Event<Unit>> = loadCompleteEvents

    /** Sign-in prompts waiting for an answer, by the id handed to the prompt. */
    @JvmField val pendingCount = AtomicInteger(0)
    @JvmField val activeJobs: MutableMap<Int, CompletableDeferred<*>> = ConcurrentHashMap()

    private var nextId = 0

    init {
        refreshLayers()
    }

    /** Rebuilds the rows from the layer lists. */
    fun refreshLayers() {
        val context = getApplication<Application>()
        val items = ArrayList<Any>()
        // The markup layers listed with the map's (overlayLayers), drawn over its layers; each row's switch shows or hides one.
        mapModel.overlayLayers().filterIsInstance<layerlist.OverlayLayerItem>().mapNotNull { it.content as? app.markup2.MarkupLayer }.forEach {
            items.add(LayerItem(com.esri.fieldmaps.MarkupLayerItem(it), this))
        }
        operationalLayers.reversed().forEach {
            val info = LayerInfoItem(context, nextId++, null, it, true, viewModelScope, true)
            // The map's filter of the layer (the map screen's LayerContentHandler), when it can be filtered.
            info.setFilter(mapModel.layerFilterProvider?.invoke(it))
            items.add(LayerItem(info, this))
        }
        if (showReference && referenceLayers.isNotEmpty()) {
            items.add(TitledItem(context.getString(R.string.layers_reference_title), false))
            referenceLayers.reversed().forEach {
                items.add(LayerItem(LayerInfoItem(context, nextId++, null, it, false, viewModelScope, true), this))
            }
        }
        if (showBasemap && basemapLayers.isNotEmpty()) {
            items.add(TitledItem(context.getString(R.string.layers_basemap_title), false))
            basemapLayers.reversed().forEach {
                items.add(LayerItem(LayerInfoItem(context, nextId++, null, it, false, viewModelScope, true), this))
            }
        }
        layerItems.value = items
        checkAllLayersLoaded()
    }

    fun layerInfos(): List<LayerInfo> = layerItems.value.orEmpty().filterIsInstance<LayerItem>().map { it.layerInfo }

    fun removeLayerItem(layerInfo: LayerInfo) {
        layerItems.value = layerItems.value.orEmpty().filterNot { it is LayerItem && it.layerInfo == layerInfo }
    }

    /** Posts a load-complete event once no layer of the list is still loading. */
    fun checkAllLayersLoaded() {
        if (layerInfos().none { it.getLoadable()?.loadStatus == LoadStatus.LOADING || it.getLoadable()?.loadStatus == LoadStatus.NOT_LOADED }) {
            loadCompleteEvents.postEvent(Unit)
        }
    }

    fun zoomTo(layerInfo: LayerInfo) {
        viewModelScope.launch { layerInfo.getExtent()?.let { zoomExtent.postEvent(it) } }
    }

    fun shareError(layerInfo: LayerInfo) = shareLayerError.postEvent(layerInfo)

    fun editFilter(layerInfo: LayerInfo) = filterEditor.postEvent(layerInfo)

    fun showTracksDisplayOptions() = tracksDisplayOptions.postEvent(Unit)

    fun setVisible(layerInfo: LayerInfo, visible: Boolean) {
        if (layerInfo.isVisibilityToggleable) layerInfo.setVisible(visible)
    }
}
