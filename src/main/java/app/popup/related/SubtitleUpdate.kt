/*
 * Builds the "related to" subtitle for one related feature and publishes it through LiveData. An
 * expression manager is created off the main thread; if it can already show its title, the
 * subtitle is posted at once. Otherwise a steps value is shown on stepsLive while the manager
 * loads, then cleared and replaced by the subtitle. All LiveData writes switch to Main, and both
 * paths end by clearing viewModel.loadJob.
 */
package app.popup.related

import android.app.Application
import android.text.Spanned
import androidx.core.text.HtmlCompat
import androidx.lifecycle.MutableLiveData
import app.dialog.host.ChartData
import app.map.applicationResources
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.fieldmaps.beta.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import talririo.TalriRioManager
import popupui.loadExpressionManager

class SubtitleUpdate(
    private val viewModel: RelatedRecordsViewModel,
    private val feature: ArcGISFeature,
    private val subtitleLiveData: MutableLiveData<CharSequence>,
    private val application: Application
) {
    suspend fun run()  {
        val cache = RelatedRecordsViewModel.expressionManagerCache(viewModel)
        val target = feature.target
        // Building the manager on Dispatchers.Default keeps that work off the main thread; the
        // result is later passed to buildSubtitle as a TalriRioManager.
        val manager = withContext(Dispatchers.Default) {
            ExpressionManagerFactory(
                cache,
                feature,
                target
            )
        }
        // When the title can already be displayed, no loading is needed, so the steps value is
        // never set.
        if (manager.shouldDisplayTitle()) {
            withContext(Dispatchers.Main) {
                subtitleLiveData.value = buildSubtitle(manager, viewModel, application)
            }
            // Without this early return the manager would load again and stepsLive would be set
            // anyway.
            viewModel.loadJob = null
            return
        }
        withContext(Dispatchers.Main) {
            val resources = applicationResources(viewModel)
            val format = resources.getString(R.string.related_to_format)
            viewModel.detailsSource.value = ChartData(buildSteps(RelatedToFormatStep(format)))
        }
        loadExpressionManager(manager)
        withContext(Dispatchers.Main) {
            viewModel.detailsSource.setValue(null)
            subtitleLiveData.setValue(buildSubtitle(manager, viewModel, application))
        }
        viewModel.loadJob = null
    }

    companion object {
        /**
         * Inserts the title into the related_to_format string with String.format and parses the
         * result as HTML in legacy mode, so markup in the title, such as the placeholder, is
         * rendered as styled text.
         */
        private fun buildSubtitle(
            expressionManager: TalriRioManager,
            viewModel: RelatedRecordsViewModel,
            application: Application
        ): Spanned {
            // A failed title expression is shown as a red placeholder
            val title = if (expressionManager.hasTitleError()) "<font color='#D90012'><b>--</b></font>" else expressionManager.getTitle2(applicationResources(viewModel))
            val msg = application.getString(R.string.related_to_format)
            val format = String.format(msg, title)
            return HtmlCompat.fromHtml(format, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }
}
