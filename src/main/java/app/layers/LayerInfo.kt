package app.layers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.map.MapViewModel
import com.esri.arcgisruntime.geometry.Envelope
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.loadable.Loadable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * One row of the layer list: a layer of the map (LayerInfoItem), the tracks layer or a markup
 * layer. Its load status, load error, status message and sign-in flag drive the row's views.
 */
abstract class LayerInfo(@JvmField val id: Int, @JvmField protected val scope: CoroutineScope?) {
    abstract val loadStatus: LiveData<LoadStatus>
    abstract val loadError: LiveData<out Any?>

    /** Set by the list when the layer failed to load because it needs a sign-in. */
    @JvmField
    val signInRequired = MutableLiveData(false)

    private val statusMessage = MutableLiveData("")

    open val uri: String get() = ""
    open val filterActive: LiveData<Boolean> = MutableLiveData(false)
    open val filterEnabled: LiveData<Boolean> = MutableLiveData(false)
    open val isVisibilityToggleable: Boolean get() = canChangeVisibility()
    open val isLoaded: Boolean get() = loadStatus.value == LoadStatus.LOADED

    /** A row without a visibility switch (static layout). */
    open val isStatic: Boolean get() = !isVisibilityToggleable

    abstract suspend fun getExtent(): Envelope?
    abstract fun getName(): String
    abstract fun getLoadable(): Loadable?
    abstract fun isVisible(): Boolean
    abstract fun setVisible(visible: Boolean)

    open fun getDescription(): String = ""
    open fun getSubtitle(): MutableLiveData<String> = statusMessage
    open fun getStatusMessage(): MutableLiveData<String> = statusMessage
    open fun refresh() {}
    open fun reload() {
        getLoadable()?.retryLoadAsync()
    }
    open fun hasSublayers(): Boolean = false
    open fun canChangeVisibility(): Boolean = true
    open fun canDeleteLayer(): Boolean = false

    /** The layer is not offline enabled: it is not taken offline with the map. */
    open fun isOfflineDisabled(): Boolean = false

    fun getTitle(): String = getName()
    fun getServiceUrl(): String = uri
    fun getLoadErrorLiveData(): LiveData<out Any?> = loadError

    /** The load errors of this item, observed by the list to update the status message. */
    fun changes(): LiveData<out Any?> = loadError

    /** Loads (or retries) the loadable of this item and refreshes its state once done. */
    open suspend fun load(mapModel: MapViewModel?) {
        val loadable = getLoadable()
        if (loadable != null) {
            suspendCancellableCoroutine { continuation ->
                loadable.addDoneLoadingListener { if (continuation.isActive) continuation.resume(Unit) }
                if (loadable.loadStatus == LoadStatus.FAILED_TO_LOAD) loadable.retryLoadAsync() else loadable.loadAsync()
            }
        }
        refresh()
    }
}
