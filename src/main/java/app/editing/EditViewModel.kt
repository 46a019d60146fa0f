/*
 * Base view model for a feature attribute form: it exposes one-shot LiveData events (dialogs,
 * messages, refreshes, barcode and recent-value sheets, submit and close) that the form's UI
 * observes, and it turns user actions and save results into those events. Subclasses supply the
 * editor through getEditHelper and the error display through showError. The picked text box lives
 * in _currentItem, which currentItem and pendingItem share, and isValid is recomputed from it and
 * from isTablet. Saving reports back through either raiseSubmittedEvent overload, and the
 * companion works out the keyboard Next/Done action of each text box in the displayed field list.
 */
package app.editing

import android.app.Application
import android.content.pm.PackageManager
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dialog.host.BaseItemViewModel
import app.dialog.host.Event
import app.dialog.host.PermissionHelper
import app.dialog.host.PermissionHelper.PermissionState
import app.dialog.host.Result
import app.dialog.host.SelectableItem
import app.dialog.host.postEvent
import app.dialog.host.triggerEvent
import app.dialog.ButtonType
import app.dialog.AlertDialogData
import app.dialog.MessageDialogData
import app.map.applicationResources
import app.editing.RecentUsage
import com.esri.arcgisruntime.ArcGISRuntimeException
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.data.FeatureTemplate
import com.esri.arcgisruntime.data.Field
import com.esri.arcgisruntime.io.JsonEmbeddedException
import com.esri.arcgisruntime.mapping.popup.PopupManager
import com.esri.fieldmaps.MainViewModel
import com.esri.fieldmaps.beta.R
import editing.ContingentCache
import velmeza.AttributeListItem
import velmeza.AttributePopupField
import velmeza.FeatureEditor
import velmeza.VelmeZaGroupListItem
import velmeza.FieldType
import velmeza.ImeAction
import velmeza.ReadOnlyListItem
import velmeza.TextBoxListItemViewModel
import kotlinx.coroutines.launch
import popupui.PopupHistory
import java.net.UnknownHostException

abstract class EditViewModel(application: Application, val mainViewModel: MainViewModel) :
    AndroidViewModel(application) {

    protected val _dialog = MutableLiveData<Event<AlertDialogData>>()
    val dialog: LiveData<Event<AlertDialogData>> = _dialog

    private val _submitted = MutableLiveData<Event<FeatureEvent>>()
    val submitted: LiveData<Event<FeatureEvent>> = _submitted

    /**
     * Exposed read-only as close below; posting here reaches observers of both.
     */
    @JvmField val closeEvent = MutableLiveData<Event<FeatureEvent>>()

    /** Asks the form to scroll a row into view (and focus it). */
    @JvmField val ensureItemVisible = MutableLiveData<Event<EnsureItemIsVisibleInfo>>()
    val close: LiveData<Event<FeatureEvent>> = closeEvent

    /**
     * Single backing store for currentItem and pendingItem; a change here also re-runs the isValid
     * check registered in init.
     */
    protected val _currentItem = MutableLiveData<TextBoxListItemViewModel?>(null)

    /** The text box being edited (the multi-feature form sets it from Java). */
    @JvmField val currentItem: MutableLiveData<TextBoxListItemViewModel?> = _currentItem

    var activeTextBoxItem: TextBoxListItemViewModel? = null

    private val _refresh = MutableLiveData<Event<Unit>>()
    val refresh: LiveData<Event<Unit>> = _refresh

    protected val _field = MutableLiveData<Event<AttributePopupField>>()
    val field: LiveData<Event<AttributePopupField>> = _field

    protected val _editTextEvent = MutableLiveData<Event<TextBoxListItemViewModel>>()
    val editTextEvent: LiveData<Event<TextBoxListItemViewModel>> = _editTextEvent

    private val _permissionDenied = MutableLiveData<Event<Unit>>()
    val permissionDenied: LiveData<Event<Unit>> = _permissionDenied

    private val _barcode = MutableLiveData<Event<TextBoxListItemViewModel>>()
    val barcode: LiveData<Event<TextBoxListItemViewModel>> = _barcode

    private val _attributeSheet = MutableLiveData<Event<RecentItemsInfo>>()
    val attributeSheet: LiveData<Event<RecentItemsInfo>> = _attributeSheet

    /**
     * Starts from the isTablet resource flag; because it is a MutableLiveData, later changes reach
     * onTabletChanged through the isValid mediator.
     */
    val isTablet = MutableLiveData(applicationResources(this).getBoolean(R.bool.isTablet))

    /**
     * True only on a tablet when the current item's field has recent values cached in
     * ContingentCache; it is recomputed by the sources added in init.
     */
    val isValid = MediatorLiveData<Boolean>()

    init {
        // onTabletChanged runs before isValid is recomputed, so a subclass reacting to the tablet
        // flag sees the old isValid value.
        isValid.addSource(isTablet, {
            onTabletChanged(it)
            isValid.value = isValid(this)
        })
        isValid.addSource(_currentItem) { isValid.value = isValid(this) }
    }

    protected val _message = MutableLiveData<Event<MessageDialogData>>()
    val message: LiveData<Event<MessageDialogData>> = _message

    private val _url = MutableLiveData<Event<String>>()
    val url: LiveData<Event<String>> = _url

    /** The form's events under the names the multi-feature form (MultiVelmeZaViewModel) posts to. */
    @JvmField val messageEvent: MutableLiveData<Event<MessageDialogData>> = _message
    /**
     * These are aliases of the protected LiveData fields above, not copies, so posting to either
     * name reaches the same observers.
     */
    @JvmField val refreshEvent: MutableLiveData<Event<Unit>> = _refresh
    @JvmField val pendingItemEvent: MutableLiveData<Event<TextBoxListItemViewModel>> = _editTextEvent
    @JvmField val formManagerEvent: MutableLiveData<Event<AttributePopupField>> = _field

    /** The text box whose value is being picked (the value picker's result goes to it). */
    var pendingItem: TextBoxListItemViewModel?
        get() = _currentItem.value
        set(value) {
            _currentItem.value = value
        }

    /** A save (or discard) of several features ended. */
    @JvmField val submittedEvent = MutableLiveData<Event<SubmitEvent>>()

    /** Called once changeFeatureType gave the feature its new type: the type-dependent fields are refreshed. */
    open fun onBack() = didUpdateFeatureType()

    abstract fun openRecord()

    abstract fun getEditHelper(): FeatureEditor

    /**
     * Builds the recent-values sheet for the current text box; if there is no current item, or its
     * table is not an ArcGISFeatureTable, or the cache has no values, nothing is posted.
     */
    fun showAttributes(view: View) {
        _currentItem.value?.let { item ->
            val popupField = item.item
            val table = popupField.featureTable as? ArcGISFeatureTable
            val coded = if (table != null) ContingentCache.getRecentValues(popupField.fieldCode, table) else null
            // This return leaves showAttributes itself, since let is inlined.
            coded ?: return
            val attributeTexts = coded.map { value ->
                val popupItem = item.item
                val text = when {
                    (popupItem == null) -> null
                    else -> {
                        val editor = popupItem.provider.editor
                        // The label for each recent value depends on the field's type as reported
                        // by the editor.
                        val type = editor.getFieldType(popupItem.provider.popupField)
                        when (type) {
                            // Numeric fields are formatted by the editor; a value that is not a
                            // Number yields null, which becomes an empty label below.
                            Field.Type.DOUBLE, Field.Type.FLOAT, Field.Type.SHORT, Field.Type.INTEGER ->
                                (value as? Number)?.let { number -> editor.formatNumber(number, type) }
                            Field.Type.TEXT -> value.toString()
                            else -> null
                        }
                    }
                }
                SelectableItem(text ?: "", null, false, false, {
                    // The current item is read again when the entry is picked
                    _currentItem.value?.setNewValue(value)
                    // Usage is tracked by the input kind of the item current at pick time; kinds
                    // other than string, domain and the four numeric ones are not tracked.
                    when (_currentItem.value?.item?.inputKind) {
                        FieldType.String -> RecentUsage.UseRecentString.track()
                        FieldType.Domain -> RecentUsage.UseRecentDomain.track()
                        FieldType.Short, FieldType.Integer, FieldType.Float, FieldType.Double -> RecentUsage.UseRecentNumeric.track()
                        else -> {}
                    }
                })
            }
            var items = ""
            // The sheet's title is the field label, or empty when the item is null.
            item.item?.let { items = it.label }
            _attributeSheet.postEvent(RecentItemsInfo(ArrayList(attributeTexts), items, view))
        }
    }

    /**
     * Reports the end of a single-feature save: UI feedback on the main view model first, then
     * either the submitted event or an error dialog.
     */
    suspend fun raiseSubmittedEvent(feature: Feature?, popupHistory: PopupHistory?, result: Result<Unit, Exception>, keepOpen: Boolean, refresh: Boolean) {
        val application = getApplication<Application>()
        val res = application.resources

        val successMessage = if (result is Result.Success) {
            res.getString(R.string.submitted_message)
        } else {
            null
        }

        // On success the completion notice is shown, confirmEvent is posted on every outcome, and
        // shared markup is posted only after the confirm event and only on success.
        successMessage?.let {
            mainViewModel.showUpdateCompleted(it)
        }
        mainViewModel.confirmEvent.postEvent(Unit)
        successMessage?.let {
            mainViewModel.postSharedMarkup()
        }
        if (result is Result.Success) {
            _submitted.postEvent(FeatureEvent(keepOpen, refresh, feature, popupHistory))
        } else if (result is Result.Failure) {
            val failure = result.exception

            // Only the cause's cause is checked for the replica-extent runtime error; any other
            // error there, or none, falls through to the type-based choice below.
            val failureDescription = failure.cause?.cause.let { c ->
                (c as? ArcGISRuntimeException)?.let { arc ->
                    // 3076: the geometry lies outside the replica extent
                    if (arc.errorCode == 3076 &&
                        arc.errorDomain == ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME) {
                        res.getString(R.string.geometry_outside_replica_extent_error_message)
                    } else {
                        null
                    }
                }
            } ?: when(failure) {
                is EditErrors.ApplyEditsError -> {
                    res.getString(R.string.apply_edits_error_message)
                }
                is EditErrors.AttachmentsError -> {
                    // The count is passed twice, once to pick the plural form and once to fill the
                    // placeholder, e.g. 3 failed attachments give the "3 attachments" form.
                    res.getQuantityString(R.plurals.apply_attachments_error_message,
                        failure.errors.size,
                        failure.errors.size)
                }
                else -> {
                    // With no specific error type, a missing host is reported as being offline.
                    if (failure.cause is UnknownHostException) {
                        res.getString(R.string.offline_error_message)
                    } else {
                        if (failure.cause is JsonEmbeddedException) {
                            // The embedded exception's message and its details are joined with
                            // spaces, e.g. message "Edit failed" with details ["a", "b"] gives
                            // "Edit failed a b".
                            val parts = ArrayList<String>()
                            failure.cause?.localizedMessage?.let { parts.add(it) }
                            if (failure.cause is JsonEmbeddedException) {
                                (failure.cause as JsonEmbeddedException).details?.let {
                                    parts.addAll(it)
                                }
                            }
                            parts.joinToString(" ")
                        } else {
                            // Otherwise the cause's message is used if it is not blank, then the
                            // failure's own message, then the generic unknown-error text.
                            if (failure.cause != null && failure.cause?.localizedMessage?.let { it.isNotBlank() }
                                    == true) {
                                failure.cause?.localizedMessage
                            } else {
                                if (failure.localizedMessage != null) {
                                    failure.localizedMessage
                                } else {
                                    res.getString(R.string.unknown_error_message)
                                }
                            }
                        }
                    }
                }
            }

            // Attachment failures get the upload title; every other failure gets the submit title.
            val failureTitle = if (failure is EditErrors.AttachmentsError) {
                res.getString(R.string.upload_failed_title)
            } else {
                res.getString(R.string.submit_failed_title)
            }

            showError(failureDescription ?: "", failureTitle)
        }
    }

    abstract fun onDiscard()

    /**
     * Only domain fields take the value directly; other non-type fields are just marked busy, and
     * a type field reacts only to a FeatureTemplate value.
     */
    fun setItemValue(item: AttributeListItem, value: Any?) {
        val i = item.item
        if (i.inputKind == FieldType.Domain) {
            item.setNewValue(value)
        } else if (i.inputKind != FieldType.Type) {
            i.setBusy(true)
        } else if (value is FeatureTemplate) {
            i.setBusy(true)

            // When the popup manager says the type change needs notifying, the user chooses
            // whether to keep or reset values, and the handler receives the pressed button;
            // otherwise values reset to defaults without asking.
            if (getEditHelper().popupManager.doesChangeRequireNotification(value)) {
                val title = applicationResources(this).getString(R.string.change_feature_type_title)
                val message = applicationResources(this).getString(R.string.change_feature_type_message)
                val keep = applicationResources(this).getString(R.string.change_feature_type_keep_values)
                val reset = applicationResources(this).getString(R.string.change_feature_type_reset_values)
                val handler = FeatureTypeChangeHandler(this, value)
                _dialog.postEvent(AlertDialogData(title, message, positiveButtonText = keep, negativeButtonText = reset,
                        onResult = { handler.invoke(it) }))
            } else {
                changeFeatureType(value, PopupManager.FeatureTypeChangeMode.RESET_TO_DEFAULTS)
            }
        }
    }

    /**
     * With camera permission the barcode event is posted at once; otherwise permission is
     * requested in a coroutine and the event is posted only if it is then granted.
     */
    fun scanBarcode(textBoxListItem: TextBoxListItemViewModel) {
        if (PermissionHelper.getCameraStatus() == PermissionState.Granted) {
            _barcode.postEvent(textBoxListItem)
        } else {
            viewModelScope.launch {
                PermissionHelper.requestCameraPermission().let result@{ r ->
                    if (r.grantResults.isEmpty()) {
                        return@result
                    }
                    // Only the first grant result is read.
                    when (r.grantResults[0]) {
                        PackageManager.PERMISSION_GRANTED -> {
                            _barcode.postEvent(textBoxListItem)
                        }
                        PackageManager.PERMISSION_DENIED -> {
                            // A denial that can still be prompted again is left silent; any other
                            // denial raises permissionDenied.
                            if (PermissionHelper.getCameraStatus() == PermissionState.DeniedShouldPrompt) {
                                // Do nothing. Permission denied, but can ask again.
                            } else {
                                _permissionDenied.triggerEvent()
                            }
                        }
                    }
                }
            }
        }
    }

    fun showSubmitFailed(message: String, url: String) {
        _dialog.postEvent(AlertDialogData(applicationResources(this).getString(R.string.submit_failed_title),
                message,
                positiveButtonText = applicationResources(this).getString(R.string.submit_failed_view_button_title),
                negativeButtonText = applicationResources(this).getString(R.string.cancel_button), onResult = {
            if (it == ButtonType.Positive) {
                // The URL is posted before openRecord runs; the cancel button does nothing.
                _url.postEvent(url)
                openRecord()
            }
        }))
    }

    abstract fun showError(message: String, title: String)

    /**
     * The end of a save of several features: [editResult] null means the edits were discarded, a
     * success is posted as saved, a failure is shown as an error.
     */
    fun raiseSubmittedEvent(editResult: Result<Unit, Exception>?) {
        // A failure shows the exception's localized message, or the unknown-error text if it has
        // none, under the submit-failed title.
        when (editResult) {
            null -> submittedEvent.postEvent(SubmitEvent(false, false))
            is Result.Success -> submittedEvent.postEvent(SubmitEvent(true, false))
            is Result.Failure -> showError(
                editResult.exception.localizedMessage ?: applicationResources(this).getString(R.string.unknown_error_message),
                applicationResources(this).getString(R.string.submit_failed_title)
            )
        }
    }

    /** The feature type (subtype) changed: type-dependent fields are refreshed. */
    open fun didUpdateFeatureType() {
    }

    /** Marks the form groups that hold invalid fields. */
    open fun showGroupErrors() {
    }

    /** The editor of the feature being edited. */
    open fun currentEditor(): FeatureEditor = getEditHelper()

    /** Shows the type field's current value again. */
    open fun refreshTypeField() {
    }

    /** A field of the form got ([hasFocus]) or lost the focus. */
    open fun onFieldFocusChanged(hasFocus: Boolean) {
    }

    /** Whether the map takes touches while the form is shown. */
    fun setInteractive(interactive: Boolean) {
        // Setting value rather than posting requires this to be called on the main thread.
        mainViewModel.isMapInteractive.value = interactive
    }

    /** Clears the graphics that mark the features being edited on the map. */
    open fun clearSelectionGraphics() {
    }

    open fun onTabletChanged(tablet: Boolean) {
    }

    /**
     * Applies the template to the popup and reformats the title if there is a title formatter; an
     * exception from either is caught, and onBack runs in every case.
     */
    open fun changeFeatureType(template: FeatureTemplate, changeMode: PopupManager.FeatureTypeChangeMode) {
        val v = getEditHelper()
        try {
            v.popupManager.updateValue(template, changeMode)

            v.titleFormatter?.let { t ->
                t.title = t.formatTitle()
            }
        } catch (_: Exception) {
        }
        onBack()
    }

    companion object {
        /**
         * Read-only rows and text boxes whose item reports an invalid value are left out of
         * keyboard navigation; a text box with a null item is not skipped.
         */
        fun isSkippable(item: BaseItemViewModel): Boolean {
            when (item) {
                is ReadOnlyListItem -> return true
                is TextBoxListItemViewModel -> if (item.item?.isValueValid == false) return true
            }
            return false
        }

        /**
         * Walks the non-skipped fields in order, remembering the last text box with coded values,
         * and sets its IME action to Next when the next field is a text box with coded values,
         * else Done. For example, coded A, coded B, plain C gives A Next and B Done, and C is
         * never assigned.
         */
        fun updateNavigationStates(displayFields: List<BaseItemViewModel>) {
            var prevAttribute: TextBoxListItemViewModel? = null
            displayFields.filter { !isSkippable(it) }.forEach { a ->
                when (a) {
                    is TextBoxListItemViewModel -> {
                        // A text box without coded values is never remembered as prevAttribute, so
                        // nothing here sets its own IME action.
                        prevAttribute?.imeAction?.value = if (a.hasCodedValues.value == true) ImeAction.Next else ImeAction.Done
                        prevAttribute = if (a.hasCodedValues.value == true) a else null
                    }
                    is VelmeZaGroupListItem -> {
                        val items = a.itemsLiveData.value
                        items?.let {
                            // The group's own items are handled first, which sets the group's last
                            // coded text box to Done; the outer walk may later change it to Next
                            // when a coded text box follows the group.
                            updateNavigationStates(it)
                        }
                        val filteredItems = items?.filter { !isSkippable(it) }
                        val firstItems = filteredItems?.firstOrNull()
                        val lastItems = filteredItems?.lastOrNull()
                        val currentAttribute = firstItems as? TextBoxListItemViewModel

                        // A remembered text box before the group looks at the group's first
                        // visible item: Next only if that item is a text box with coded values.
                        prevAttribute?.imeAction?.let { next ->
                            next.value = if (firstItems is TextBoxListItemViewModel) {
                                if (currentAttribute?.hasCodedValues?.value == true) ImeAction.Next else ImeAction.Done
                            } else {
                                ImeAction.Done
                            }
                        }
                        // The group's last visible item carries on as prevAttribute only if it is
                        // a coded text box.
                        prevAttribute = lastItems as? TextBoxListItemViewModel
                        if (!(prevAttribute?.hasCodedValues?.value == true)) {
                            prevAttribute = null
                        }
                    }
                    else -> {
                        // Any other kind of row breaks the chain: the remembered text box gets
                        // Done.
                        prevAttribute?.imeAction?.let { next ->
                            next.value = ImeAction.Done
                        }
                        prevAttribute = null
                    }
                }
            }
            // The last remembered text box has no field after it, so it gets Done.
            prevAttribute?.imeAction?.let { next ->
                next.value = ImeAction.Done
            }
        }

        /**
         * On a phone this always returns false; on a tablet it returns true only when the current
         * item's field, in an ArcGISFeatureTable, has recent values in the cache.
         */
        private fun isValid(c: EditViewModel): Boolean {
            if (c.isTablet.value == true) {
                val popupField = c._currentItem.value?.item
                val table = popupField?.featureTable as? ArcGISFeatureTable
                val items = if (popupField != null && table != null) {
                    ContingentCache.getRecentValues(popupField.fieldCode, table)
                } else {
                    null
                }
                if (items != null) {
                    return true
                }
            }
            return false
        }
    }
}
