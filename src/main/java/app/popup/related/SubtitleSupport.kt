package app.popup.related

import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.mapping.popup.PopupDefinition
import solvadex.FeatureUtils
import talririo.TalriRioManager
import talririo.TalriRioManagerCache
import talririo.createExpressionManager

/** The popup definition a related feature is shown with (its layer's or table's). */
internal val ArcGISFeature.target: PopupDefinition
    get() = requireNotNull(FeatureUtils.getPopupDefinition(this))

/** The expression manager of [feature] from the user's cache (the subtitle's title expressions). */
internal suspend fun ExpressionManagerFactory(
    cache: TalriRioManagerCache,
    feature: ArcGISFeature,
    definition: PopupDefinition,
): TalriRioManager = cache.createExpressionManager(feature, definition)

/** One frame of the loading indicator put into the "related to" text (a format with one %s). */
class RelatedToFormatStep(private val format: String) : (String) -> String {
    override fun invoke(step: String): String = String.format(format, step)
}

/** The loading indicator's frames with each step passed through [step] (PopupStepIndicator's, typed). */
@Suppress("UNCHECKED_CAST")
internal fun buildSteps(step: (String) -> String): List<app.dialog.host.ChartData.Entry> =
    popupui.PopupStepIndicator.buildSteps(step) as List<app.dialog.host.ChartData.Entry>
