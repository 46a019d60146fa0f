package location

import actions.ActionItem
import android.content.Context
import app.search2.OverflowPolicy
import com.esri.arcgisruntime.geometry.Point
import com.esri.fieldmaps.beta.R

/**
 * The action that takes a popup's location (its geometry's centre) as a collected location; the
 * callback gets the point and the zoom factor to show it at (1.0: the current scale).
 */
class CollectLocationItem(
    context: Context,
    private val point: Point,
    private val onSelected: (Point, Double) -> Unit,
) : ActionItem(
    context.getString(R.string.collect_location_action),
    context.getDrawable(R.drawable.ic_round_add_circle_outline_24),
    OverflowPolicy.IfPresent,
) {
    override fun perform(context: Context) {
        onSelected(point, 1.0)
    }
}
