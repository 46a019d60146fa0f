/*
 * Evaluates the popup's expressions, then publishes its title, or error markup when the title
 * failed, after clearing navigation.
 */
package popupui

import android.app.Application
import androidx.lifecycle.MutableLiveData
import talririo.TalriRioManager

suspend fun updateTitle(
    result: TalriRioManager,
    viewModel: PopupContainerViewModel,
    titleLiveData: MutableLiveData<CharSequence?>
) {
    loadExpressionManager(result)
    viewModel.navigationEvent.value = null
    // Writing value requires the main thread, so callers must run this coroutine on Main.
    titleLiveData.value = if (result.hasTitleError()) {
        TalriRioManager.getErrorDashHtml()
    } else {
        result.getTitle2(viewModel.getApplication<Application>().resources)
    }
    viewModel.imageJob = null
}
