package velmeza

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import solvadex.FeatureUtils
import app.dialog.host.BaseItemViewModel
import app.dialog.host.Event
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaField
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

abstract class AttributeListItem(
    viewModelScope: CoroutineScope,
    application: Application,
    @JvmField val item: AttributePopupField,
    protected val initialValue: Any?,
) : BaseItemViewModel(application, viewModelScope) {

    /**
     * Holds the last known required state; updateForExpressionChange compares against it to detect
     * a change.
     */
    private val validFlag = MutableLiveData(item.isRequired)
    @JvmField
    val validFlagSource: LiveData<Boolean> = validFlag

    /** False while the form element's visibility expression hides the field. */
    val isVisible = MutableLiveData(true)

    private var modifiedJob: Job? = null

    val events = MutableLiveData<Event<Unit>>()
    val eventsSource: LiveData<Event<Unit>> = events

    abstract val label: String
    abstract val formField: VelmeZaField
    abstract val errorText: MediatorLiveData<String>
    abstract val hintText: LiveData<String>

    private val requiredFlag = MutableLiveData(item.isReadOnly)
    @JvmField
    protected val requiredFlagSource: LiveData<Boolean> = requiredFlag

    protected val fieldValueLive = MutableLiveData(item.inputKind)

    private var dirty = false

    /** Whether the value was changed since the form was filled (dirty). */
    var isDirty: Boolean
        get() = dirty
        set(value) { dirty = value }

    /** events under the name the group uses to announce a dirty item. */
    val dirtyEvent: MutableLiveData<Event<Unit>> get() = events

    /** Set when the row must be refreshed the next time it is shown. */
    var needsRefresh = false

    fun isValueValid(): Boolean {
        val provider = item.provider
        // An empty value without validation error counts as valid only when not applicable
        if (provider.isNotApplicable()) {
            if (provider.validationError() == null && provider.isEmpty()) {
                return true
            }
        } else if (provider.validationError() == null && provider.isEmpty()) {
            return false
        }
        // Every other case is valid exactly when the provider reports no error message.
        return provider.errorMessage() == null
    }

    fun setNewValue(value: Any?) {
        // The collector is started before the value is applied so it is already listening when the
        // value changes.
        startListeningForValueModified()
        scope.launch {
            item.applyValue(value, true)
            item.setBusy(true)
        }
    }

    abstract fun resetDisplayText()

    /** Puts the value's text back; items with their own text reset override it. */
    open fun resetValue() = resetDisplayText()

    // The field's label, error and validation sources, under the names the items read.
    @JvmField val labelSource: LiveData<String> = item.labelSource

    @JvmField val errorState: MutableLiveData<String?> = item.errorState

    @JvmField val validationEvent: MutableLiveData<Event<Unit>> = item.validationEvent

    open val fieldCode: String get() = item.fieldCode

    /** A message about the value's validity; null for items that show none. */
    open val validationMessage: LiveData<String>? get() = null

    /** True while the item's value is being validated. */
    @JvmField var validating = false

    /** The item opens a picker for its value: its field is being edited, and the value the picker applies resets its text. */
    open fun onOpenPicker() {
        item.provider.setEditing(true)
        startListeningForValueModified()
    }

    private fun startListeningForValueModified() {
        // Only one collector runs at a time; a previous one is cancelled first. It subscribes at
        // once (undispatched), so a Modified emitted right after this call reaches it.
        modifiedJob?.cancel(null)
        modifiedJob = scope.launch(start = kotlinx.coroutines.CoroutineStart.UNDISPATCHED) {
            item.sharedEvents.collect(ValueModifiedCollector<Any?>(this@AttributeListItem))
        }
    }

    // Resets the display text once the value reports a modification, then stops listening
    private class ValueModifiedCollector<T> constructor(private val owner: AttributeListItem) : FlowCollector<ChangeType> {

        override suspend fun emit(value: ChangeType) {
            // Other states are ignored and the collector keeps running until a Modified arrives.
            if (value == ChangeType.Modified) {
                owner.resetDisplayText()
                owner.modifiedJob?.cancel(null)
                owner.modifiedJob = null
            }
        }
    }

    suspend fun updateFieldType() {
        startListeningForValueModified()
        item.contingentHelper?.values = mutableMapOf<Any, Any>()
        item.provider.resetValidation()
        item.eventFlow.emit(ChangeType.Modified)

        // Assigned only when different, since setValue notifies observers even for an equal value.
        if (fieldValueLive.value != item.inputKind) {
            fieldValueLive.value = item.inputKind
        }

        // The listener is stopped here whether or not it already saw the Modified emission.
        modifiedJob?.cancel(null)
        modifiedJob = null
    }

    suspend fun updateForExpressionChange(dirty: Boolean): Boolean {
        // Updated even when the required state has not changed.
        requiredFlag.value = item.isReadOnly

        val isRequired = item.isRequired
        if (isRequired == validFlagSource.value) {
            return false
        }

        // Only a dirty value is touched: becoming required restores the initial state, becoming
        // optional clears the value to null.
        if (dirty) {
            if (isRequired) {
                reset()
            } else {
                item.applyValue(null, autoCompleteOperation = false)
            }
        }

        validFlag.value = isRequired
        return true
    }

    suspend fun reset() {
        // Fields driven by an expression keep their current value instead of the initial one.
        if (item.provider.formField?.calculationScript == null) {
            item.applyValue(initialValue, autoCompleteOperation = false)
        }
        resetDisplayText()
        item.saved = false
        item.setBusy(false)
    }

    fun displayValidationErrors() {
        // Busy is set before the launch, so a second call before the emission does not emit again.
        if (!item.busyState.value && (item.isValueValid || item.isEditable)) {
            item.setBusy(true)
            scope.launch {
                item.eventFlow.emit(ChangeType.Modified)
            }
        }
    }

    open suspend fun setNewCalculatedValue(value: Any?) {
        item.applyValue(value, autoCompleteOperation = false)
        // Busy is only raised for a non-null value and never lowered here.
        if (!item.busyState.value && value != null) {
            item.setBusy(true)
        }
    }
}
