/*
 * Base view model for popup media elements. It holds the media and the expression-manager context,
 * and derives a plain-text title and caption from them. titleSource and captionSource are
 * mediators, recomputed whenever media or context changes. If the text holds expressions not yet
 * evaluated, a single-space placeholder and default step-indicator data are published while a
 * coroutine loads the expressions. The text is then substituted and stripped of HTML. Title and
 * caption each own a job that the next change cancels, so only the latest result is applied.
 */
package popup.media

import solvadex.stripHtml
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dialog.host.ChartData
import app.dialog.host.Event
import androidx.lifecycle.viewModelScope
import com.esri.arcgisruntime.mapping.popup.PopupExpressionEvaluation
import com.esri.arcgisruntime.mapping.popup.PopupMedia
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import talririo.TalriRioManager
import popupui.PopupStepIndicator
import popupui.loadExpressionManager

open class PopupMediaViewModel : ViewModel() {

    val media = MutableLiveData<PopupMedia>()

    val context = MutableLiveData<TalriRioManager>()

    private val titleData = MutableLiveData<ChartData>()
    /**
     * Step-indicator data for the title while it waits on expression loading, and null once the
     * title is resolved.
     */
    val title = titleData

    val updating = MutableLiveData(false)
    /**
     * isUpdating and updating are the same object, so writes through either name are seen by
     * observers of both.
     */
    val isUpdating = updating

    val expressionEvaluations = MutableLiveData<Event<List<PopupExpressionEvaluation>>>()

    val captionSource = MediatorLiveData<String>()
    private val captionData = MutableLiveData<ChartData>()
    /**
     * Step-indicator data for the caption, cleared to null once the caption text has been applied.
     */
    val caption = captionData

    val titleSource = MediatorLiveData<String>()

    /**
     * Each job is non-null only while its load is pending; it is replaced on every change that
     * needs evaluation.
     */
    private var captionJob: Job? = null
    private var titleJob: Job? = null

    init {
        // A mediator only fires for a source once that source has a value, so nothing is computed
        // until media or context is first set.
        captionSource.addSource(media) {
            updateCaption(this, captionSource)
        }
        captionSource.addSource(context) {
            updateCaption(this, captionSource)
        }

        titleSource.addSource(media) {
            updateTitle(this, titleSource)
        }

        titleSource.addSource(context) {
            updateTitle(this, titleSource)
        }
    }

    companion object {

        private fun updateCaption(
            viewModel: PopupMediaViewModel,
            target: MediatorLiveData<String>
        ) {
            val context = viewModel.context.value
            val media = viewModel.media.value

            // With either input missing, the caption is cleared, so a previous element's caption
            // is not shown.
            if (context == null || media == null) {
                target.value = null
                return
            }

            if (
                !context.evaluated &&
                TalriRioManager.containsExpression(media.caption)
            ) {
                // Placeholder text while the expressions are evaluated
                target.value = " "
                // The placeholder is a single space, not null, so observers can tell "loading"
                // apart from "no caption".
                viewModel.captionData.value =
                    PopupStepIndicator.getDefaultSteps()
                // Cancelling first keeps a slower, older load from overwriting the caption after a
                // newer change.
                viewModel.captionJob?.cancel()
                viewModel.captionJob = viewModel.viewModelScope.launch {
                    loadExpressionManager(context)
                    // The indicator is cleared before the text is applied, so the two are not
                    // shown together once loading ends.
                    viewModel.captionData.value = null
                    applyCaption(target, context, media, viewModel)
                    viewModel.captionJob = null
                }
            } else {
                // Also runs when the manager is already evaluated, so a load started for earlier
                // inputs cannot apply stale text.
                viewModel.captionJob?.cancel()
                viewModel.captionJob = null
                viewModel.captionData.value = null
                applyCaption(target, context, media, viewModel)
            }
        }

        private fun applyCaption(
            target: MediatorLiveData<String>,
            context: TalriRioManager,
            media: PopupMedia,
            viewModel: PopupMediaViewModel
        ) {
            val caption = context.popupManager.substitute(media.caption)

            // A null substitution result leaves the caption null; otherwise HTML markup is removed
            // before publishing.
            target.value = caption?.stripHtml()

            if (context.referencesErroredExpression(media.caption)) {
                // Raised only on an errored reference, and never lowered here, so it stays true
                // across later updates.
                viewModel.updating.value = true
            }
        }

        /**
         * Follows the same sequence as updateCaption, but uses media.title, titleData and titleJob
         * so the two loads run and cancel independently.
         */
        private fun updateTitle(
            viewModel: PopupMediaViewModel,
            target: MediatorLiveData<String>
        ) {
            val context = viewModel.context.value
            val media = viewModel.media.value

            if (context == null || media == null) {
                target.value = null
                return
            }
            if (
                !context.evaluated &&
                TalriRioManager.containsExpression(media.title)
            ) {
                // Same single-space placeholder as the caption, shown until the title's
                // expressions are loaded.
                target.value = " "
                viewModel.titleData.value =
                    PopupStepIndicator.getDefaultSteps()
                viewModel.titleJob?.cancel()
                viewModel.titleJob = viewModel.viewModelScope.launch {
                    loadExpressionManager(context)
                    viewModel.titleData.value = null
                    applyTitle(target, context, media, viewModel)
                    viewModel.titleJob = null
                }
            } else {
                viewModel.titleJob?.cancel()
                viewModel.titleJob = null
                viewModel.titleData.value = null
                applyTitle(target, context, media, viewModel)
            }
        }

        private fun applyTitle(
            target: MediatorLiveData<String>,
            context: TalriRioManager,
            media: PopupMedia,
            viewModel: PopupMediaViewModel
        ) {
            val title = context.popupManager.substitute(media.title)

            // Stripping HTML here means observers receive plain text even when the title template
            // contains markup.
            target.value = title?.stripHtml()

            if (context.referencesErroredExpression(media.title)) {
                viewModel.updating.value = true
            }
        }
    }
}
