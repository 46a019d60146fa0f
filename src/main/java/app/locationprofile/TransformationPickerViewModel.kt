/*
 * Drives the datum-transformation picker. A loader started in init fills the item list, which is
 * filtered against the search text into the list the fragment shows. Item clicks become one-shot
 * events for selection, download, no network or cancellation. Each stream is one private
 * MutableLiveData exposed under several public names as the same object. Download progress
 * handlers and cancel actions receive this view model along with their item.
 */
package app.locationprofile

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dialog.host.Event
import app.dialog.host.postEvent
import app.dialog.host.triggerEvent
import app.locationprofile.DatumTransformationItem.DatumTransformationStatus
import app.util.hasAnyNetworkTransport
import com.esri.agsutilities.locationsettings.LocationProfile
import com.esri.arcgisruntime.geometry.DatumTransformation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TransformationPickerViewModel(application: Application, locationProfile: LocationProfile) :
    AndroidViewModel(application) {
    /**
     * Remembers the item whose download was last requested while online; it is set even when the
     * download does not start.
     */
    @JvmField var selectedItem: DatumTransformationItem? = null
    private val _loading = MutableLiveData(false)
    @JvmField var query: String = ""
    private val _transformationSelectionEvent = MutableLiveData<Event<DatumTransformation>>()
    private val _itemSelectionEvent = MutableLiveData<Event<DatumTransformationItem>>()
    private val _noNetworkEvent = MutableLiveData<Event<Unit>>()
    private val _downloadFailedEvent = MutableLiveData<Event<DownloadFailedInfo>>()
    private val _cancelDownloadEvent = MutableLiveData<Event<DownloadCancellationInfo>>()
    private val _itemsSource: MutableLiveData<List<DatumTransformationItem>> = MutableLiveData()

    val loading: LiveData<Boolean>
        get() = _loading
    val transformationSelection: LiveData<Event<DatumTransformation>>
        get() = _transformationSelectionEvent
    val itemSelection: LiveData<Event<DatumTransformationItem>>
        get() = _itemSelectionEvent
    val noNetwork: LiveData<Event<Unit>>
        get() = _noNetworkEvent
    val downloadFailed: LiveData<Event<DownloadFailedInfo>>
        get() = _downloadFailedEvent
    val cancelDownload: LiveData<Event<DownloadCancellationInfo>>
        get() = _cancelDownloadEvent
    val items: LiveData<List<DatumTransformationItem>>
        get() = _itemsSource
    /** The writable streams, for the item loader (LoadListItemsCoroutine) that fills and drives them. */
    internal val itemsSource: MutableLiveData<List<DatumTransformationItem>> get() = _itemsSource
    internal val itemSelectionEvent: MutableLiveData<Event<DatumTransformationItem>> get() = _itemSelectionEvent
    internal val cancelDownloadEvent: MutableLiveData<Event<DownloadCancellationInfo>> get() = _cancelDownloadEvent
    val filterQuery = MutableLiveData<String>()
    /**
     * Holds the items matching the current search text; as a MediatorLiveData it only observes its
     * sources while it has an active observer.
     */
    val filteredListItems = MediatorLiveData<List<DatumTransformationItem>>().apply {
        var filterJob: Job? = null

        // Re-filters the items for the current query, cancelling any filtering still running
        fun launchFilterListItems() {
            // Cancelling the earlier job stops an older, slower filter from overwriting the result
            // for a newer query.
            filterJob?.cancel()
            filterJob = viewModelScope.launch {
                // The query is read at launch, so a later change starts its own job instead of
                // altering this one.
                val filterQueryParam = filterQuery.value
                // Filtering runs on Default, and the assignment happens back in viewModelScope's
                // context after withContext returns; a cancelled job throws there and sets
                // nothing.
                @Suppress("UNCHECKED_CAST")
                value = withContext(
                    Dispatchers.Default,
                    FilterListItemsCoroutine(this@TransformationPickerViewModel, filterQueryParam, null)
                        as suspend CoroutineScope.() -> List<DatumTransformationItem>?,
                )
            }
        }

        // Both a new item list and a new query trigger a refilter, so either can arrive first.
        addSource(items) { launchFilterListItems() }
        addSource(filterQuery) { launchFilterListItems() }
    }

    /** Sets the loading state (the name prompt clears it when it closes). */
    fun setLoading(loading: Boolean) {
        _loading.value = loading
    }

    /** The streams under the names the picker fragment reads. */
    @JvmField val scrollToItemEvent: LiveData<Event<DatumTransformationItem>> = _itemSelectionEvent
    @JvmField val transformationItems: LiveData<List<DatumTransformationItem>> = filteredListItems
    @JvmField val transformationSelectedEvent: LiveData<Event<DatumTransformation>> = _transformationSelectionEvent
    @JvmField val stopDownloadEvent: LiveData<Event<DownloadCancellationInfo>> = _cancelDownloadEvent
    @JvmField val noConnectionEvent: LiveData<Event<Unit>> = _noNetworkEvent
    @JvmField val downloadFailedEvent: MutableLiveData<Event<DownloadFailedInfo>> = _downloadFailedEvent
    @JvmField val transformationSelectionEvent: MutableLiveData<Event<DatumTransformation>> = _transformationSelectionEvent
    @JvmField val searchText: MutableLiveData<String> = filterQuery
    /** Set by the toolbar's done item; the fragment then asks for the profile's name. */
    @JvmField val doneClicked = MutableLiveData(false)
    @JvmField val transformationList: LiveData<Boolean> = doneClicked

    /**
     * Loading runs on Default and is cancelled with viewModelScope when the view model is cleared.
     */
    init {
        viewModelScope.launch(Dispatchers.Default) {
            LoadListItemsCoroutine(locationProfile, application, this@TransformationPickerViewModel)()
        }
    }

    fun onItemClicked(datumTransformationItem: DatumTransformationItem, datumTransformation: DatumTransformation,
                      application: Application
    ) {
        // A null status or an Unavailable or Selected item ignores the click; each other state
        // leads to one action.
        when (datumTransformationItem.status.value) {
            DatumTransformationStatus.Selectable -> _transformationSelectionEvent.postEvent(datumTransformation)
            DatumTransformationStatus.Downloadable -> when {
                // Without any network transport only the no-network event fires, and selectedItem
                // keeps its previous value.
                application.applicationContext.hasAnyNetworkTransport -> {
                    // The item becomes Downloading only when the manager reports that the download
                    // started.
                    if (TransformationDataManager.startTransformationDownload(
                            datumTransformationItem.datumTransformation, TransformationDownloadProgressHandler(
                                datumTransformationItem, this@TransformationPickerViewModel))) {
                        datumTransformationItem.status.value = DatumTransformationStatus.Downloading
                    }
                    selectedItem = datumTransformationItem
                }
                else -> _noNetworkEvent.triggerEvent()
            }
            // Clicking an item that is still downloading asks the screen to confirm cancellation,
            // carrying a cancel action bound to this item.
            DatumTransformationStatus.Downloading ->
                _cancelDownloadEvent.postEvent(DownloadCancellationInfo(datumTransformation,
                    DownloadCancelAction(datumTransformationItem, this@TransformationPickerViewModel)))
            null, DatumTransformationStatus.Unavailable, DatumTransformationStatus.Selected -> Unit
        }
    }

    /**
     * Pairs a failed download's progress state with a callback that retries it.
     */
    data class DownloadFailedInfo(@JvmField val downloadProgressState: DownloadProgressState, @JvmField val retryCallback: () -> Unit)

    /**
     * Pairs the transformation being downloaded with the callback that cancels its download.
     */
    data class DownloadCancellationInfo(@JvmField val datumTransformation: DatumTransformation, @JvmField val cancelCallback: () -> Unit)

    companion object
}
