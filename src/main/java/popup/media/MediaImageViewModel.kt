/*
 * Resolves the source URL of an image popup media element, adding its own loading flag to the base
 * media view model. Whenever media or context changes, sourceUrl is recomputed. If the URL holds
 * expressions that the manager has not yet evaluated, a coroutine first loads them and then
 * substitutes them. Otherwise the substitution happens at once. Only one load job is kept, and
 * each newer change cancels the pending one.
 */
package popup.media

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.util.AppUtils
import com.esri.arcgisruntime.mapping.popup.PopupMedia
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import talririo.TalriRioManager
import popupui.loadExpressionManager

class MediaImageViewModel : PopupMediaViewModel() {

    /**
     * True only while an expression load for the source URL is running.
     */
    private val isUpdating2 = MutableLiveData(false)
    val updating2 = isUpdating2

    val sourceUrl = MediatorLiveData<String>()

    private var sourceJob: Job? = null

    init {
        // Both sources call the same update, which ignores the event value and rereads media and
        // context from the view model.
        sourceUrl.addSource(media) {
            updateSourceUrl(this, sourceUrl)
        }

        sourceUrl.addSource(context) {
            updateSourceUrl(this, sourceUrl)
        }
    }

    companion object {

        private fun updateSourceUrl(viewModel: MediaImageViewModel, target: MediatorLiveData<String>) {
            val context = viewModel.context.value
            val media = viewModel.media.value

            if (context == null || media == null) {
                // Until both media and context are set, the target is cleared rather than left
                // with a stale URL.
                target.value = null
                return
            }

            if (
                !context.evaluated &&
                TalriRioManager.containsExpression(media.value.sourceUrl)
            ) {
                viewModel.isUpdating2.value = true
                // Cancelled before relaunching so an older load cannot write its URL after a newer
                // one.
                viewModel.sourceJob?.cancel()
                viewModel.sourceJob = AppUtils.getViewModelScope(viewModel).launch {
                    loadExpressionManager(context)
                    applySourceUrl(target, context, media, viewModel)
                    // The flag and job reference are reset only after the URL has been applied; a
                    // cancelled job skips these lines.
                    viewModel.isUpdating2.value = false
                    viewModel.sourceJob = null
                }
            } else {
                // No evaluation is needed, so any pending load is dropped and the URL is applied
                // synchronously.
                viewModel.sourceJob?.cancel()
                viewModel.sourceJob = null
                viewModel.isUpdating2.value = false
                applySourceUrl(target, context, media, viewModel)
            }
        }

        private fun applySourceUrl(
            target: MediatorLiveData<String>,
            context: TalriRioManager,
            media: PopupMedia,
            viewModel: MediaImageViewModel
        ) {
            val sourceUrl = context.popupManager.substitute(media.value.sourceUrl)

            target.value = sourceUrl

            if (context.referencesErroredExpression(media.value.sourceUrl)) {
                // This sets the inherited updating flag, not isUpdating2, and it is only ever set
                // to true here.
                viewModel.updating.value = true
            }
        }
    }

}
