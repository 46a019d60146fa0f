package editing

import actions.ActionItem
import android.content.Context
import app.editing.InitialCollectData
import app.editing.TemplateSource
import app.search2.OverflowPolicy
import app.util.AppUtils
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.fieldmaps.MainViewModel
import com.esri.fieldmaps.SelectionState
import com.esri.fieldmaps.beta.R

/**
 * The popup action that collects a new feature from the selected [graphic]: its geometry becomes
 * the new feature's starting geometry.
 */
class AddFromGraphicItem(
    private val graphic: Graphic,
    private val viewModel: MainViewModel,
    context: Context
) : ActionItem(
    context.getString(R.string.add_from_graphic_title),
    AppUtils.getTintedDrawable(context, R.drawable.ic_round_add_circle_outline_24),
    OverflowPolicy.None
) {
    override fun perform(context: Context) {
        collectFrom(graphic, viewModel)
    }
}

/**
 * The dropped pin's "Collect here" action: collects a new feature at the pin ([graphic]) through
 * MainViewModel's collect-at-a-point path, as the favorites' collect-here action does.
 */
class EditFeatureAction(
    private val graphic: Graphic,
    private val viewModel: MainViewModel,
    context: Context
) : ActionItem(
    context.getString(R.string.collect_here_title),
    AppUtils.getTintedDrawable(context, R.drawable.ic_round_add_circle_outline_24),
    OverflowPolicy.None
) {
    override fun perform(context: Context) {
        viewModel.performGeoElementAction(graphic, SelectionState.Cleared.instance, null)
    }
}

/** Opens the template picker for a new feature that starts with [graphic]'s geometry. */
private fun collectFrom(graphic: Graphic, viewModel: MainViewModel) {
    val geometry = graphic.geometry ?: return
    viewModel.featureEditRequest =
        InitialCollectData(emptyList<Any>(), null, geometry, false, null, null, null, null, null, false, false, 0)
    viewModel.startFeatureEdit(TemplateSource.NoneSource.INSTANCE, null)
}
