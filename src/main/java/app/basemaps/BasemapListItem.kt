package app.basemaps

import solvadex.fetchThumbnail
import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dialog.host.BaseItemViewModel
import app.dialog.host.Event
import app.dialog.host.Result
import app.map.MapViewModel
import app.map.MapUtils.Companion.toBitmap
import app.offline.BasemapInfo
import com.esri.fieldmaps.beta.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BasemapListItem(viewModelScope: CoroutineScope, context: Application, @JvmField val mapViewModel: MapViewModel, @JvmField val basemapItem: BasemapInfo, private val thumbnailUrl: String?) : BaseItemViewModel(context, viewModelScope) {
    @JvmField val resultLiveData = MutableLiveData<Event<BasemapListItem>>()

    @JvmField
    val title = basemapItem.title
    @JvmField val noUrl = thumbnailUrl.isNullOrEmpty()

    private val thumbnail = MutableLiveData<BitmapDrawable>()
    val thumbnailView: LiveData<BitmapDrawable> = thumbnail

    /**
     * Runs on first access: it marks loading as started, then shows the item's ready bitmap, hands
     * off to generateThumbnail when raw thumbnail bytes exist, or otherwise fetches the image in
     * the background.
     */
    val lazyLoader = lazy { started = true
        if (basemapItem.thumbnail != null) thumbnail.value = BitmapDrawable(context.resources, basemapItem.thumbnail)
        else if (basemapItem.basemap.item?.thumbnailData != null) {
            // The flag is reset so the started check in generateThumbnail lets it run; that method
            // sets started back to true itself.
            started = false
            generateThumbnail()
        }
        else {
                viewModelScope.launch { thumbnail.value = BitmapDrawable(context.resources, fetchThumbnail()) }
        }
    }

    /**
     * Shared by the lazy block and generateThumbnail to stop repeated thumbnail loads.
     */
    private var started = false

    /**
     * Runs on the Default dispatcher and always returns a bitmap, the default map icon when no
     * image bytes can be had.
     */
    suspend fun fetchThumbnail(): Bitmap {
        return withContext(Dispatchers.Default) {
            // Bytes already held on the item are reused, and a fetch is made only when they are
            // absent; any result other than Success gives null.
            var byteArray = basemapItem.basemap.item?.thumbnailData
            if (byteArray == null) {
                byteArray = ((basemapItem.basemap.item?.fetchThumbnail()) as? Result.Success)?.value
            }
            // Null or empty bytes, from a missing or failed fetch, fall back to the default map
            // icon.
            if (byteArray == null || byteArray.isEmpty()) {
                // No thumbnail available, fall back to the default map icon
                ResourcesCompat.getDrawable(context.resources, R.drawable.ic_default_map, null)!!.toBitmap()
            }
            else {
                // Storing the bytes on the item lets later calls skip the fetch.
                basemapItem.basemap.item.thumbnailData = byteArray
                BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        // Two items are equal only when they wrap the very same basemap instance.
        return (other is BasemapListItem) && other.basemapItem.basemap === this.basemapItem.basemap
    }

    override fun hashCode(): Int {
        return basemapItem.basemap.item.itemId.hashCode()
    }

    /**
     * Does nothing once started is true; otherwise it shows the item's ready bitmap, or loads one
     * through fetchThumbnail on the base class's scope.
     */
    fun generateThumbnail() {
        if (!started) {
            started = true
            if (basemapItem.thumbnail == null) {
                // With no bytes yet, the default icon shows at once as a placeholder until the
                // fetch below replaces it.
                if (basemapItem.basemap.item?.thumbnailData == null) {
                    thumbnail.value = BitmapDrawable(context.resources, ResourcesCompat.getDrawable(context.resources, R.drawable.ic_default_map, null)!!.toBitmap())
                }
                scope.launch {
                    thumbnail.value = BitmapDrawable(context.resources, fetchThumbnail())
                }
            } else {
                thumbnail.value = BitmapDrawable(context.resources, basemapItem.thumbnail)
            }
        }
    }
}
