package app.browse2

import solvadex.fetchThumbnail
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.esri.fieldmaps.beta.R
import app.items.GroupItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.dialog.host.Result

/**
 * Browse item data class for a [GroupItem].
 */
class GroupBrowseItem(scope: CoroutineScope, context: Context, dataItem: GroupItem)
    : BrowseItem<GroupItem>(context, dataItem, scope) {

    /**
     * [LiveData] containing the thumbnail [Drawable] from the group's [dataItem]
     */
    val thumbnail = MutableLiveData<Drawable>(null)

    /**
     * Initial construction of a [GroupBrowseItem].
     * Fills the subtitle with a message indicating the number of items
     */
    init {
        // Set the subtitle to be the number of items
        subtitleData.value = context.resources?.getQuantityString(
            R.plurals.group_subtitle,
            dataItem.groupId,
            dataItem.groupId
        )
    }

    /**
     * The group thumbnail fills the menu icon slot. It stays null until loadImage posts a
     * drawable.
     */
    override fun getMenuIcon(): LiveData<Drawable?> = thumbnail

    /**
     * Attempt to load an image from the [dataItem]'s [GroupItem.portalGroup].
     * If no image can be found online, it will use the saved [GroupItem.thumbnailBytes]
     * (if any) and update the [thumbnail] [LiveData] with the new image.
     */
    override suspend fun loadImage() {
        // Runs off the main thread, which is why results are delivered with postValue rather than
        // setValue.
        withContext(Dispatchers.Default) {
            // The cached bytes are the fallback when the online fetch fails.
            var newImage: ByteArray? = dataItem.thumbnailBytes
            val result = dataItem.portalGroup.fetchThumbnail()
            if (result is Result.Success) {
                newImage = result.value
            }

            // If an image was found, post it to the observable
            newImage?.let {
                // An empty array counts as no image and falls through to the folder icon below.
                if (it.isNotEmpty()) {
                    // Store the new thumbnail in the group so we can use it if we ever lose connection
                    dataItem.thumbnailBytes = it

                    // Update the value in the thumbnail LiveData
                    thumbnail.postValue(
                        BitmapDrawable(
                            context.resources,
                            createBitmap()
                        )
                    )
                }
            }

            // set a default folder icon if no image was found
            if (newImage == null || newImage.isEmpty()) {
                // This covers both a failed fetch with no cache and an empty image, so the
                // thumbnail never stays unset after loading.
                thumbnail.postValue(
                    ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.ic_baseline_folder_24,
                        null
                    )
                )
            }
        }
    }
}
