package app.detail

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.dialog.host.ChartData
import app.popup.coroutines.PopupAttributeItem
import app.popup.coroutines.PopupDetailsViewModel.CopyData
import app.popup.coroutines.PopupLayoutItem
import com.esri.arcgisruntime.mapping.popup.FieldsPopupElement
import com.esri.fieldmaps.beta.R
import kotlinx.coroutines.CoroutineScope
import talririo.TalriRioManager
import kotlin.coroutines.Continuation

/**
 * A fields popup element: one row per visible field of the element, with its label and formatted
 * value. Tapping a row hands its label and value to onCopyData.
 */
class FieldsExpressionItem(
    private val context: Context,
    private val element: FieldsPopupElement,
    talriRioManager: TalriRioManager,
    scope: CoroutineScope
) : PopupElementItem<FieldsPopupElement>(element, talriRioManager, scope) {

    var onCopyData: ((CopyData) -> Unit)? = null

    /** The rows, set by [load]. */
    val items = MutableLiveData<List<PopupLayoutItem>>(emptyList())

    override fun getLayoutId(): Int = R.layout.fields_popup_element_item

    override suspend fun load() {
        titleState.value = element.title ?: ""
        subtitleState.value = element.description ?: ""
        items.value = element.fields.filter { it.isVisible }.map { field ->
            val label = popupManager.getFieldLabel(field) ?: field.fieldName ?: ""
            val value = popupManager.getFormattedValue(field) ?: ""
            // A blank value shows as "-"; the copied text keeps the value as it is.
            PopupAttributeItem(label, MutableLiveData<CharSequence>(value.ifBlank { "-" }), MutableLiveData<ChartData>()) {
                onCopyData?.invoke(CopyData(label, value))
            }
        }
        return Unit
    }
}
