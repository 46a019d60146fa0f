package app.detail

import androidx.lifecycle.MutableLiveData
import app.callbacks.ItemCallbackHost
import com.esri.arcgisruntime.mapping.popup.MediaPopupElement
import com.esri.arcgisruntime.mapping.popup.PopupMedia
import com.esri.fieldmaps.beta.R
import talririo.TalriRioManager

class ImagePopupElementItem(
    element: MediaPopupElement, media: PopupMedia,
    expressionManager: TalriRioManager,
    itemCallbackHost: ItemCallbackHost
) : MediaPopupItem(element, media, expressionManager, itemCallbackHost) {

    private val mutableImageUrl = MutableLiveData<String>()
    val imageUrlData: MutableLiveData<String> = mutableImageUrl
    private val mutableLinkUrl = MutableLiveData<String>()
    val linkUrlData: MutableLiveData<String> = mutableLinkUrl

    private val loading2 = MutableLiveData<Boolean>(false)
    private val loadingData = MutableLiveData<Boolean>(false)

    override val layoutId: Int get() = R.layout.image_popup_element_item
    override val itemType: Int get() = R.layout.image_popup_element_item_preview

    /**
     * Must run on the main thread, because setting LiveData.value off it throws. Both URLs go
     * through popupManager.substitute first, so observers never see the raw source or link text.
     */
    override suspend fun load() {
        super.load()
        talriRioManager.apply {
            mutableImageUrl.value = popupManager.substitute(popupMedia.value.sourceUrl)
            mutableLinkUrl.value = popupManager.substitute(popupMedia.value.linkUrl)
        }
        // Raised only after both URLs are posted, so an observer reacting to it already has them.
        mutableLoading.value = true
    }
}
