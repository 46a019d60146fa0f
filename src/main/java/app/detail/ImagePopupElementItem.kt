/*
 * Shows one image media entry of a popup. After the base class refreshes the title and caption, it
 * runs the media's source and link URLs through the expression manager's popup manager
 * substitution and publishes the results as LiveData. openLink reads the published link, so it
 * does nothing until updateTitleAndCaption has run.
 */
package app.detail

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.util.AppUtils

import androidx.lifecycle.MutableLiveData
import com.esri.arcgisruntime.mapping.popup.MediaPopupElement
import com.esri.arcgisruntime.mapping.popup.PopupMedia
import com.esri.fieldmaps.beta.R
import talririo.TalriRioManager
import kotlin.coroutines.Continuation

class ImagePopupElementItem(
    element: MediaPopupElement, media: PopupMedia,
    expressionManager: TalriRioManager,
    itemCallbackHost: (MediaPopupItem) -> Unit
) : MediaPopupItem(element, media, expressionManager, itemCallbackHost) {

    /**
     * imageUrlData below is this same LiveData object, not a copy, so a value set here is what
     * observers of imageUrlData get.
     */
    private val mutableImageUrl = MutableLiveData<String>()
    @JvmField
    val imageUrlData: MutableLiveData<String> = mutableImageUrl
    private val mutableLinkUrl = MutableLiveData<String>()
    val linkUrlData: MutableLiveData<String> = mutableLinkUrl

    private val loading2 = MutableLiveData<Boolean>(false)
    val loadingData = MutableLiveData<Boolean>(false)

    override fun getLayoutId(): Int = R.layout.image_popup_element_item
    override fun getItemType(): Int = R.layout.image_popup_element_item_preview

    override suspend fun updateTitleAndCaption() {
        super.updateTitleAndCaption()
        mediaItemHost.apply {
            // Both URLs are set again on every call, taken from the current popupMedia value.
            mutableImageUrl.value = popupManager.substitute(popupMedia.value.sourceUrl)
            mutableLinkUrl.value = popupManager.substitute(popupMedia.value.linkUrl)
        }
        mutableLoading.value = true
        return Unit
    }
    /** Opens the media's link in the app that handles it, when the media has one. */
    fun openLink(context: Context) {
        val link = linkUrlData.value
        if (!link.isNullOrBlank()) {
            // No installed app for the link is not an error: nothing opens.
            AppUtils.startActivitySafely(context, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        }
    }
}
