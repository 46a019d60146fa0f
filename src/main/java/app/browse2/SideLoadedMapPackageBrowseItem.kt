/*
 * Shows a sideloaded map package as an already downloaded row whose subtitle joins its size and
 * its relative modified time. It falls back to a default map icon when there is no thumbnail.
 * loadItems deletes the cached file and removes the item from FavoriteCache.
 */
package app.browse2

import android.content.Context
import android.text.format.Formatter
import androidx.core.content.res.ResourcesCompat
import app.dialog.host.Result
import app.items.ServiceItem
import app.offline.FavoriteCache
import app.ui.util.CalendarUtilsKt
import com.esri.fieldmaps.beta.R
import java.util.GregorianCalendar
import kotlinx.coroutines.CoroutineScope

class SideLoadedMapPackageBrowseItem(
    scope: CoroutineScope,
    context: Context,
    sideLoadedMapPackage: ServiceItem
) : BrowseItemBase<ServiceItem>(scope, context, sideLoadedMapPackage) {

    init {
        val sizeText = Formatter.formatFileSize(context, dataItem.size)
        val calendar = GregorianCalendar()
        calendar.timeInMillis = dataItem.modified.timeInMillis
        // For example, this produces the formatted size, then " · ", then the relative time built
        // from the item's modified timestamp.
        subtitleData.value = sizeText + " · " + CalendarUtilsKt.getRelativeTime(calendar, context.resources, true)
        isDownloaded.value = true
    }

    override suspend fun loadImage() {
        super.loadImage()
        if(dataItem.thumbnail == null) {
            previewDrawable.postValue(ResourcesCompat.getDrawable(
                context.resources, R.drawable.ic_default_map, null))
        }
    }

    override suspend fun loadItems(): Result<Unit, BrowseItemException> {
        val file = FavoriteCache.getOfflineFile(dataItem)
        val result: Result<Unit, Exception> =
            if(file != null && file.exists() && !file.delete()) {
                Result.Failure(RuntimeException("File could not be deleted"))
            } else {
                FavoriteCache.removeItem(dataItem)
                Result.Success(Unit)
            }
        // Any failure becomes Cancelled, and the original exception is dropped.
        return when(result) {
            is Result.Success -> Result.Success(Unit)
            is Result.Failure -> Result.Failure(BrowseItemException.Cancelled())
        }
    }
}
