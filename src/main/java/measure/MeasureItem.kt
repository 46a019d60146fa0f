package measure

import android.content.Context
import app.popup.coroutines.PopupItem
import com.esri.fieldmaps.beta.R

/**
 * The "Find measure" row of a popup whose polyline has measures: [find] hands the measure to look
 * up to [onFindMeasure], which shows the point at that measure.
 */
class MeasureItem(context: Context, private val onFindMeasure: (Double) -> Unit) : PopupItem {
    val title: String = context.getString(R.string.find_measure_title)

    override fun getLayoutId(): Int = R.layout.popup_details_action_item

    fun find(measure: Double) = onFindMeasure(measure)
}
