/*
 * Presents a field as text. Its display text starts as the hint, or "--" when the hint is empty.
 * Mediators combine that text, the validity flag, the busy state and the validation error into
 * errorText, statusText and spannedText. refreshValidation clears the error and text when editing
 * begins. The companion helpers write either a field code or an error message into a target
 * mediator.
 */
package velmeza

import android.app.Application
import android.content.Context
import android.text.Spanned
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.basemaps.AttributePopupObserver
import app.browse.ChangeObserver
import app.browse2.ItemStateObserver
import app.browse2.ItemUpdateObserver
import app.browse2.ListenerAction
import app.dialog.host.ChartData
import com.esri.fieldmaps.beta.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import androidx.lifecycle.asLiveData

class ReadOnlyListItem(
    viewModelScope: CoroutineScope,
    application: Application,
    item: AttributePopupField,
    private val valueState: PopupTextAreaField,
    initialValue: Any?,
) : AttributeListItem(viewModelScope, application, item, initialValue) {

    override val label = item.label
    override val formField = valueState.formField

    /**
     * The "--" fallback is repeated in resetDisplayText, refreshValidation and
     * setNewCalculatedValue, and all four must match so that a reset looks like the first state.
     */
    private val displayText = MutableLiveData(item.hint.ifEmpty { "--" })
    val displayTextSource: LiveData<String> = displayText

    private val validationError = MutableLiveData<ChartData?>()
    val validationErrorSource: LiveData<ChartData?> = validationError

    /**
     * Follows item.busyState. As LiveData built from a flow it collects only while observed, so
     * its value is null until the first emission.
     */
    val modifiedFlag = item.busyState.asLiveData()

    /**
     * requiredFlagSource holds item.isReadOnly, so this maps again whenever the read-only state
     * changes, building a fresh FormTitleMapper for each emission.
     */
    val calculatedValue = requiredFlagSource.map { FormTitleMapper<Any, Any>(application, item).apply(it) }

    private var job: Job? = null

    /**
     * Each source's observer recomputes when that source emits; the busy flag and the validation
     * error share one observer type.
     */
    override val errorText = MediatorLiveData<String>().apply {
        addSource(displayTextSource, AttributePopupObserver(this@ReadOnlyListItem, item, this, application, 2))
        addSource(validFlagSource, SwitchObserver(this@ReadOnlyListItem, item, this, application))
        addSource(modifiedFlag, RequiredErrorObserver(this@ReadOnlyListItem, item, this, application))
        addSource(validationErrorSource, RequiredErrorObserver(this@ReadOnlyListItem, item, this, application))
    }

    override val hintText = MutableLiveData<String>()

    val statusText = MediatorLiveData<String>().apply {
        addSource(displayTextSource, ItemUpdateObserver(this, this@ReadOnlyListItem, item, 3))
        addSource(errorText, ItemStateObserver(this, this@ReadOnlyListItem, item, 4))
    }

    val spannedText = MediatorLiveData<Spanned>().apply {
        addSource(modifiedFlag, ListenerAction(this, item, 4))
        addSource(displayTextSource, ChangeObserver(9, this, item))
    }

    override fun resetDisplayText() {
        displayText.value = item.hint.ifEmpty { "--" }
    }

    fun refreshValidation(editing: Boolean) {
        // Fields the editor can't edit keep their error and text unchanged.
        if (!valueState.editor.canEdit(valueState.fieldName)) {
            return
        }
        // Starting an edit cancels any pending job and clears the error and text; the re-emit that
        // follows then delivers null to observers.
        if (editing) {
            job?.cancel(null)
            validationError.value = null
            displayText.value = item.hint.ifEmpty { "--" }
        }
        // Re-emit the current value so observers refresh
        validationError.value = validationError.value
    }

    override suspend fun setNewCalculatedValue(value: Any?) {
        super.setNewCalculatedValue(value)
        displayText.value = item.hint.ifEmpty { "--" }
    }

    companion object {

        // Shows the field code while there is no error text
        @JvmStatic
        fun applyDisplayText(target: MediatorLiveData<String>, readOnlyListItem: ReadOnlyListItem, attributePopupField: AttributePopupField) {
            val str = readOnlyListItem.errorText.value
            // Both null and empty error text yield the field code; any other text yields null.
            target.value = if (str == null || str.isEmpty()) attributePopupField.fieldCode else null
        }

        @JvmStatic
        fun updateRequiredError(
            readOnlyListItem: ReadOnlyListItem,
            attributePopupField: AttributePopupField,
            target: MediatorLiveData<String>,
            context: Context,
        ) {
            val errorRule = readOnlyListItem.validationErrorSource.value

            // A pending validation error, or a value that is neither valid nor editable, clears
            // the message and stops here.
            if (errorRule != null || !(attributePopupField.isValueValid || attributePopupField.isEditable)) {
                target.value = null
                return
            }

            val hasRequiredValue = attributePopupField.isEditable ||
                !(readOnlyListItem.displayTextSource.value as? String).isNullOrEmpty()

            val provider = attributePopupField.provider
            // The provider's message is consulted only when the field is editable or display text
            // is present.
            val requiredMessage: String? = if (hasRequiredValue) provider.errorMessage() else null

            val isMissingRequired = if (requiredMessage == null) {
                // Editable fields judge emptiness by the hint alone; other fields also count empty
                // display text.
                val isEmptyDisplayText = if (attributePopupField.isEditable) {
                    attributePopupField.hint.isEmpty()
                } else {
                    val str = readOnlyListItem.displayTextSource.value as? String
                    str.isNullOrEmpty() || attributePopupField.hint.isEmpty()
                }
                // All four conditions must hold; an unset busy flag counts as false, so no
                // required error shows before the first busy emission.
                val shouldShowRequiredError = readOnlyListItem.modifiedFlag.value == true &&
                    !provider.isNotApplicable() &&
                    attributePopupField.isReadOnly &&
                    isEmptyDisplayText

                if (shouldShowRequiredError)
                    context.getString(R.string.feature_form_required_error)
                else
                    null
            } else {
                requiredMessage
            }

            // Example: no validation error, value valid, not editable, text "--" gives
            // hasRequiredValue true; a message from errorMessage() is shown as is, otherwise an
            // empty hint with busy true, applicable and read-only shows the required-error string.
            target.value = isMissingRequired
        }
    }
}
