/*
 * Keeps the quick-look toolbar's title and subtitle as LiveData for the list given to setItems,
 * which must come first since showItemAt indexes into it. The title is set at once from the
 * one-based position, the count and the item title, while the subtitle is built on the IO
 * dispatcher and assigned back on viewModelScope's main thread.
 */
package audioplayer

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.esri.fieldmaps.beta.R
import com.esri.utilities.attachments.QuickLookItem
import java.text.DateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ToolbarViewModel(application: Application): AndroidViewModel(application) {

    private val titleMutable = MutableLiveData<String>()
    val title: LiveData<String> = titleMutable

    private val subtitleMutable = MutableLiveData<String>()
    val subtitle: LiveData<String> = subtitleMutable

    var items: List<QuickLookItem> = ArrayList()
        private set
    @Suppress("SpellCheckingInspection")
    private val dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM)
    private val timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT)
    private var subtitleJob: Job? = null

    fun setItems(items: ArrayList<QuickLookItem>) {
        this.items = items
    }

    /**
     * position is zero-based, so for position 0 of 3 items the title format receives 1 and 3.
     */
    fun showItemAt(position: Int) {
        shownPosition = position
        val quickLookItem = items[position]
        val text = getApplication<Application>().getString(R.string.quick_look_title_format, position + 1, items.size, quickLookItem.title)
        titleMutable.value = text
        subtitleJob?.cancel()
        subtitleJob = viewModelScope.launch {
            subtitleMutable.value = withContext(Dispatchers.IO) {
                buildSubtitle(quickLookItem)
            }
        }
    }

    /** The position showItemAt showed last; -1 before the first. */
    private var shownPosition = -1

    /** The item at position was replaced: the title and subtitle are rebuilt when it is the one shown. */
    fun notifyItemChanged(position: Int) {
        if (position == shownPosition) showItemAt(position)
    }

    private fun buildSubtitle(item: QuickLookItem): String {
        val subtitle = StringBuilder()
        // Layer and feature summary appear only together, as "Layer - Summary • ", and each part
        // that is present ends in a bullet separator.
        if (item.featureSum.isNotEmpty() and item.fbLayer.isNotEmpty()) {
            subtitle.append(item.fbLayer).append(" - ").append(item.featureSum).append(" \u2022 ")
        }
        if (item.size.isNotEmpty()) {
            subtitle.append(item.size).append(" \u2022 ")
        }
        val attLastDateEdited = item.lastDateEdited
        // A zero lastDateEdited leaves out the date and time.
        if (attLastDateEdited != 0L) {
            synchronized(dateFormat) {
                subtitle.append(dateFormat.format(attLastDateEdited))
                    .append(" ")
                    .append(timeFormat.format(attLastDateEdited))
            }
        }

        return subtitle.toString()
    }
}
