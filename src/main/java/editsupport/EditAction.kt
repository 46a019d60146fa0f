package editsupport

import android.content.Context
import actions.ActionItem
import app.search2.OverflowPolicy
import app.util.AppUtils
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.fieldmaps.MainViewModel
import com.esri.fieldmaps.SelectionState
import com.esri.fieldmaps.beta.R

/**
 * "Collect here" on a graphic the user picked (a favorite): starts collecting a new feature at the
 * graphic's point, as the popup's collect-here action does.
 */
class EditAction(
    private val graphic: Graphic,
    private val mainViewModel: MainViewModel,
    context: Context,
) : ActionItem(
    context.getString(R.string.collect_here_title),
    AppUtils.getTintedDrawable(context, R.drawable.ic_round_add_circle_outline_24),
    OverflowPolicy.IfPresent,
) {
    override fun perform(context: Context) {
        mainViewModel.performGeoElementAction(graphic, SelectionState.Cleared.instance, null)
    }

    fun createItem(context: Context) = create(context)
}
