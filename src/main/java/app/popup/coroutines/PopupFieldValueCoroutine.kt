/*
 * Loads expressions and then computes the display text of one popup field. The load state gets
 * that text or a placeholder, and the chart info is cleared. The field's name and text are written
 * back through the data reference.
 */
package app.popup.coroutines

import solvadex.getFieldDisplayText
import androidx.lifecycle.MutableLiveData
import app.dialog.host.ChartData
import com.esri.arcgisruntime.mapping.popup.PopupField
import com.esri.arcgisruntime.mapping.popup.PopupManager
import kotlin.jvm.internal.Ref
import talririo.TalriRioManager
import popupui.loadExpressionManager

suspend fun PopupFieldValueCoroutine(manager: TalriRioManager, data: Ref.ObjectRef<PopupDetailsViewModel.CopyData>, name: Ref.ObjectRef<String>, popupManager: PopupManager, field: PopupField, loadStateLiveData: MutableLiveData<CharSequence>,infoStateLiveData: MutableLiveData<ChartData?>){

    loadExpressionManager(manager)
    // The copy pairs the caller's current name with the raw display text, and the placeholder swap
    // below does not change it.
    val fieldText = PopupDetailsViewModel.CopyData(name.element, popupManager.getFieldDisplayText(field))

    // an errored expression shows the error dash, a blank value shows "-"
    val messages = if (manager.isFieldExpressionErrored(field)) {
        TalriRioManager.getErrorDashHtml()
    } else {
        if (fieldText.data.isBlank()) "-" else fieldText.data
    }
    loadStateLiveData.value=(messages)
    infoStateLiveData.value=null
    data.element=fieldText
}
