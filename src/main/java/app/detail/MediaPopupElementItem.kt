package app.detail

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.esri.arcgisruntime.mapping.popup.MediaPopupElement
import com.esri.arcgisruntime.mapping.popup.PopupMedia.Type as PopupMediaType
import com.esri.fieldmaps.beta.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import talririo.TalriRioManager

/**
 * A media popup element: one entry per image or chart of the element. Tapping an entry reports
 * the entries and its index through onMediaSelected, so the media can be shown full screen.
 */
class MediaPopupElementItem(
    private val context: Context,
    private val element: MediaPopupElement,
    talriRioManager: TalriRioManager,
    scope: CoroutineScope
) : PopupElementItem<MediaPopupElement>(element, talriRioManager, scope) {

    var onMediaSelected: ((PopupMediaArgs) -> Unit)? = null

    private val onItemClicked: (MediaPopupItem) -> Unit = { item ->
        onMediaSelected?.invoke(PopupMediaArgs(items, items.indexOf(item)))
    }

    /** Media of a type the app cannot show are left out. */
    val items: List<MediaPopupItem> = element.media.mapNotNull { media ->
        when (media.type) {
            PopupMediaType.IMAGE -> ImagePopupElementItem(element, media, talriRioManager, onItemClicked)
            PopupMediaType.BAR_CHART -> BarChartElementItem(element, media, talriRioManager, onItemClicked)
            PopupMediaType.COLUMN_CHART -> ColumnChartElementItem(element, media, talriRioManager, onItemClicked)
            PopupMediaType.LINE_CHART -> LineChartElementItem(element, media, talriRioManager, onItemClicked)
            PopupMediaType.PIE_CHART -> PieChartElementItem(element, media, talriRioManager, onItemClicked)
            else -> null
        }
    }

    /** The loaded entries; set once every entry has read its title, caption and values. */
    val data = MutableLiveData<List<MediaPopupItem>>()

    override fun getLayoutId(): Int =
        if (items.size > 1) R.layout.media_popup_element_multiple_items else R.layout.media_popup_element_item

    override suspend fun load() {
        titleState.value = element.title
        subtitleState.value = element.description
        for (item in items) {
            item.updateTitleAndCaption()
        }
        data.value = items
        return Unit
    }
}
