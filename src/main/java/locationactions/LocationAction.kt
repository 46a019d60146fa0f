package locationactions

import android.content.Context
import actions.ActionItem
import app.search2.OverflowPolicy
import app.util.AppUtils
import com.esri.arcgisruntime.geometry.Point
import com.esri.fieldmaps.beta.R

/** "Directions" to a point: hands the choice to [onSelected], which opens the directions. */
class LocationAction(
    context: Context,
    val point: Point,
    private val onSelected: () -> Unit,
) : ActionItem(
    context.getString(R.string.directions),
    AppUtils.getTintedDrawable(context, R.drawable.ic_pin_favorite_map),
    OverflowPolicy.IfPresent,
) {
    override fun perform(context: Context) = onSelected()

    fun createItem(context: Context) = create(context)
}
