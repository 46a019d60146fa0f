package app.browse

import android.app.Application
import android.graphics.drawable.Drawable
import android.webkit.WebView
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.browse2.BrowseItem
import app.items.GroupItem
import java.text.DateFormat
import java.util.Calendar

/**
 * The details screen of one list row: summary, owner, dates and the description, whose HTML goes
 * into a web view; the thumbnail follows the row's drawable.
 */
class DetailsContentProvider(application: Application, browseItem: BrowseItem<*>) : AndroidViewModel(application) {
    private val item = browseItem.dataItem

    @JvmField
    val title: String = browseItem.getTitle().value ?: ""

    @JvmField
    val summary: String = item.snippet

    @JvmField
    val description: String = item.description

    @JvmField
    val owner: String = item.owner

    @JvmField
    val created: String? = item.item?.created?.let { format(it) }

    @JvmField
    val modified: String = format(item.modified)

    /** Whether the map's capabilities (editing or read only) are shown: maps have them, groups not. */
    @JvmField
    val capabilitiesInMapMode: Boolean = item !is GroupItem

    @JvmField
    val thumbnail: LiveData<Drawable> = browseItem.drawableData

    /** Shows the description in the web view; the base URL resolves relative links. */
    fun loadWebContent(webView: WebView, baseUrl: String?) {
        webView.loadDataWithBaseURL(baseUrl, description, "text/html", "utf-8", null)
    }

    private fun format(calendar: Calendar): String =
        DateFormat.getDateInstance(DateFormat.MEDIUM).format(calendar.time)
}
