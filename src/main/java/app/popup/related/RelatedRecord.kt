package app.popup.related

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.popup.coroutines.PopupItem
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.fieldmaps.beta.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The popup's row for one related table: its title, the number of related records once loaded,
 * and the single related record when there is exactly one (so a tap can open it directly).
 */
class RelatedRecord(
    private val scope: CoroutineScope,
    private val application: Application,
    @JvmField val relatedTable: RelatedTable,
    private val onClick: (RelatedRecord) -> Unit
) : PopupItem {

    /** The related table's name, else the relationship's name. */
    @JvmField
    val title: String = relatedTable.relatedTable.displayName?.takeIf { it.isNotBlank() }
        ?: relatedTable.relationshipInfo.name ?: ""

    /** The number of related records; null until loaded. */
    @JvmField
    val count = MutableLiveData<Long>()

    /** True once [load] has finished: the row then shows its count and can be tapped. */
    @JvmField
    val propertiesLoaded = MutableLiveData(false)

    /** The related record when there is exactly one. */
    @JvmField
    var feature: ArcGISFeature? = null

    override fun getLayoutId(): Int = R.layout.popup_details_related_record

    fun onClick() = onClick(this)

    /** Counts the related records and, when there is exactly one, loads it. */
    suspend fun load() = RelatedRecordItemLoader(this).load()

    companion object {
        /** The count is shown once loaded, hidden before. */
        @JvmStatic
        fun resolveVisibility(record: RelatedRecord): Int =
            if (record.propertiesLoaded.value == true) View.VISIBLE else View.GONE

        /** The title, followed by the number of records once it is known. */
        @JvmStatic
        fun getSectionHeaderText(record: RelatedRecord): String {
            val count = record.count.value ?: return record.title
            return "${record.title} ($count)"
        }
    }
}
