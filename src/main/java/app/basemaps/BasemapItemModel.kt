package app.basemaps

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dialog.host.Event
import app.dialog.host.Result
import app.dialog.host.postEvent
import app.map.MapViewModel
import app.offline.BasemapInfo
import app.session2.SessionManager
import com.esri.arcgisruntime.mapping.Basemap
import com.esri.arcgisruntime.portal.Portal
import com.esri.arcgisruntime.portal.PortalItem
import com.esri.arcgisruntime.portal.PortalQueryParameters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import solvadex.findGroups
import solvadex.findItems
import solvadex.tryLoad

/**
 * The basemap picker: the basemaps of the portal's basemap gallery, the current one first, then
 * the rest by title, and those that failed to load under their own header. Choosing one puts it
 * on the map of [mapViewModel].
 */
class BasemapItemModel(application: Application, @JvmField val mapViewModel: MapViewModel) : AndroidViewModel(application) {
    @JvmField val application: Application = application
    @JvmField val context: Context = application

    /** The basemap on the map, sorted first. */
    @JvmField var basemapItem: BasemapInfo? = mapViewModel.mapLiveData.value?.basemap?.let { BasemapInfo(it, it.name ?: "", null) }

    @JvmField val itemComparator: Comparator<Any?> = BasemapComparator(this) as Comparator<Any?>

    internal val basemapInfos = MutableLiveData<List<BasemapInfo>>(emptyList())
    private var publishJob: Job? = null

    /** The rows: BasemapListItems and a TitledItem header. */
    @JvmField val items: MediatorLiveData<List<Any>> = MediatorLiveData<List<Any>>().apply {
        addSource(basemapInfos) { refreshItems(this@BasemapItemModel, this) }
    }

    @JvmField val collapseEvent = MutableLiveData<Event<Unit>>()
    @JvmField val messageEvent = MutableLiveData<Event<String>>()
    @JvmField val loading = MutableLiveData(false)

    init {
        viewModelScope.launch { loadBasemap(this@BasemapItemModel, null) }
    }

    /** Loads the basemap of [info]; a failed load is not thrown (see lookupBasemapItem). */
    suspend fun loadItem(info: BasemapInfo) = solvadex.AsyncHelper.awaitLoad(info.basemap)

    /** A row for [info], once its basemap loaded. */
    fun buildItem(info: BasemapInfo): BasemapListItem = createLoadedListItem(this, info)

    /** Puts the basemap of [item] on the map (see applyBasemap). */
    fun applyItem(item: BasemapListItem) = applyBasemap(this, item)

    companion object {
        /** Rebuilds the rows of [target] from the basemaps found so far. */
        @JvmStatic
        fun refreshItems(viewModel: BasemapItemModel, target: MediatorLiveData<List<Any>>) {
            viewModel.publishJob?.cancel()
            val infos = viewModel.basemapInfos.value.orEmpty()
            viewModel.publishJob = viewModel.viewModelScope.launch {
                viewModel.publishBasemapItems(target, infos, viewModel, viewModel.application)
            }
        }

        /** Same as [refreshItems], when a basemap's load state changed. */
        @JvmStatic
        fun updateState(viewModel: BasemapItemModel, target: MediatorLiveData<List<Any>>) = refreshItems(viewModel, target)

        /** A row for a basemap that loaded. */
        @JvmStatic
        fun createLoadedListItem(viewModel: BasemapItemModel, basemap: BasemapInfo): BasemapListItem =
            BasemapListItem(viewModel.viewModelScope, viewModel.application, viewModel.mapViewModel, basemap, null)

        /** Puts the basemap of [item] on the map and closes the picker. */
        @JvmStatic
        fun applyBasemap(viewModel: BasemapItemModel, item: BasemapListItem) {
            val info = item.basemapItem
            val basemap = Basemap(info.basemap.item as? PortalItem ?: return)
            viewModel.mapViewModel.mapLiveData.value?.basemap = basemap
            viewModel.mapViewModel.basemapUpdates.value = basemap
            viewModel.basemapItem = info
            viewModel.collapseEvent.postEvent(Unit)
            refreshItems(viewModel, viewModel.items)
        }

        /** Lists the basemaps on the device, then those of the portal's basemap gallery groups. */
        @JvmStatic
        suspend fun loadBasemap(viewModel: BasemapItemModel, @Suppress("UNUSED_PARAMETER") selected: BasemapInfo?) {
            viewModel.basemapInfos.value = viewModel.loadDeviceBasemaps(viewModel.viewModelScope, viewModel).filterIsInstance<BasemapInfo>()
            SessionManager.currentUser()?.portal ?: return
            viewModel.loading.value = true
            viewModel.loadPortalBasemaps(viewModel.loadPortal())
            viewModel.loading.value = false
        }
    }
}

/** The rows for [infos]: the basemaps as list items, sorted, failed ones under their header. */
@Suppress("UNCHECKED_CAST")
internal fun findItemsContinuation(application: Application, viewModel: BasemapItemModel, infos: List<BasemapInfo>): List<Any> =
    FindItemsContinuation(application, viewModel, infos, null).invokeSuspend(Unit) as List<Any>

/** Finds the items of one basemap gallery group and adds them to the basemaps listed so far. */
internal suspend fun Portal.findItemsInGroup(parameters: PortalQueryParameters, viewModel: BasemapItemModel) {
    val result = findItems(parameters)
    if (result is Result.Success) {
        val infos = result.value.results.map { BasemapInfo(Basemap(it), it.title ?: "", null) }
        withContext(Dispatchers.Main) { viewModel.basemapInfos.value = viewModel.basemapInfos.value.orEmpty() + infos }
    }
}
