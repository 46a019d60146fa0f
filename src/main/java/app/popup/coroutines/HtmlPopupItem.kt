package app.popup.coroutines

import android.app.Application
import androidx.lifecycle.LiveData
import com.esri.fieldmaps.beta.R

/**
 * A popup's custom HTML description on the details screen: [html] is the text to show, [loading]
 * is true while its expressions are evaluated; [copyText] hands the text to [onCopyData].
 */
class HtmlPopupItem(
    val application: Application,
    val html: LiveData<CharSequence>,
    val loading: LiveData<Boolean>,
    private val onCopyData: (PopupDetailsViewModel.CopyData) -> Unit
) : PopupItem {
    override fun getLayoutId(): Int = R.layout.popup_details_description_item

    fun copyText(title: String) = onCopyData(PopupDetailsViewModel.CopyData(title, html.value?.toString() ?: ""))
}
