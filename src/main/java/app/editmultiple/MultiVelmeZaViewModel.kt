/*
 * Edits a list of features together as one form. One FeatureEditor is made per feature, and the
 * first feature's popup fields, after filtering, become shared text box rows, each backed by a
 * PopupFieldFormManager that spans all the editors. Rows that are valid and whose fields share one
 * coded domain, or have none, are published through relatedListHolder. A type change is pushed to
 * every editor and then refilters the rows. Saving finishes every editor, applies edits on the
 * first feature's service table and reports the first failure, while discarding cancels every
 * editor, undoes local edits and refreshes the features.
 */
package app.editmultiple

import solvadex.applyEdits
import solvadex.finishEditing
import solvadex.undoLocalEdits
import solvadex.getCodedValueDomain
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.dialog.AlertDialogData
import app.dialog.ButtonType
import app.dialog.MessageDialogData
import app.dialog.host.Result
import app.dialog.host.observeEventIn
import app.dialog.host.postEvent
import app.dialog.host.triggerEvent
import app.editing.EditErrors
import app.editing.EditViewModel
import app.editing.SubmitEvent
import app.editing.editorName
import app.geo.getRelatedKeyFields
import app.map.MapUtils.Companion.launchLiveDataCollection as launchAndCollectIn
import app.map.applicationResources as resources
import com.esri.arcgisruntime.arcgisservices.RelationshipRole
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.FeatureTemplate
import com.esri.arcgisruntime.data.ServiceFeatureTable
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.mapping.popup.PopupField
import com.esri.arcgisruntime.mapping.popup.PopupManager
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.fieldmaps.MainViewModel
import com.esri.fieldmaps.beta.R
import velmeza.AttributePopupField
import velmeza.FeatureEditor
import velmeza.FieldType
import velmeza.TextBoxListItemViewModel
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The features list must not be empty, because formTitle, layerName and primaryViewModel call
 * first() and throw NoSuchElementException during construction.
 */
class MultiVelmeZaViewModel(
    application: Application,
    mainViewModel: MainViewModel,
    val features: List<ArcGISFeature>
) : EditViewModel(application, mainViewModel) {

    /**
     * Holds the latest overlay coroutine so a new overlay refresh cancels one that has not
     * finished.
     */
    private var overlayJob: Job? = null
    /**
     * Edit helper calls go to the first feature's editor only.
     */
    override fun getEditHelper() = primaryViewModel
    override fun onBack() = close()
    override fun openRecord() { }
    override fun clearSelectionGraphics() {
        mainViewModel.selectionOverlay.graphics.clear()
    }
    override fun showError(title: String, message: String) {
        messageEvent.postEvent(MessageDialogData(message, title))
    }

    /**
     * The feature count fills the title string, so three features format the resource with 3.
     */
    val formTitle: String =
        application.resources.getString(R.string.multi_feature_form_title, features.count())
    val layerName: String =
        features.first().featureTable.layer.name

    override fun changeFeatureType(
        template: FeatureTemplate,
        changeMode: PopupManager.FeatureTypeChangeMode
    ) {
        // A failure is reported once the loop ends, and the other features still get the new type.
        var failure: Exception? = null
        // Every editor is tried even after an earlier one throws, so one bad feature does not stop
        // the rest.
        featureViewModels.forEach { vm ->
            try {
                vm.popupManager.updateValue(template, changeMode)
                vm.titleFormatter?.apply { title = formatTitle() }
            } catch (e: Exception) {
                // A feature that fails to update keeps its current type.
                if (failure == null) failure = e
            }
        }
        // Only the first exception is shown, however many editors failed.
        failure?.let { showError(it.localizedMessage ?: it.toString(), formTitle) }
        // Rows are refiltered, and the type row's display text is reset whether or not any update
        // failed.
        didUpdateFeatureType(); onDiscard()
    }

    override fun onDiscard() {
        // Only the first row whose input kind is Type is reset, and nothing happens before the
        // list has a value.
        relatedListHolder.value?.let {
            it.firstOrNull { item ->
                item.item.inputKind == FieldType.Type
            }?.resetDisplayText()
        }
    }

    /**
     * The editors are created and initialized eagerly in the same order as features, so each
     * editor lines up with its feature by index.
     */
    private val featureViewModels = features.map {
        // requireNotNull throws if the map is not set when this view model is created. The layer's form (its formInfo,
        // as the single form has it) gives the rows and their labels.
        FeatureEditor(viewModelScope, application, it, requireNotNull(mainViewModel.mapLiveData.value),
            mainViewModel.velmeZaDataSource.getFormDefinition(it.featureTable), mainViewModel.editorName).apply { initialize() }
    }

    /**
     * Keyed by the primary editor's popup fields, and filled while the rows below are built.
     * filterFormsWithDomains later reads it to reach every feature's manager for a row.
     */
    private val fieldModels = LinkedHashMap<PopupField, PopupFieldFormManager>()

    /**
     * Builds one row per kept popup field of the first editor, and gives an empty list if there is
     * no editor.
     */
    private val relatedViewModels = featureViewModels.firstOrNull()?.run {
        val destinationCodedFields = features.firstOrNull()?.run {
            getRelatedKeyFields(RelationshipRole.DESTINATION)
        }.orEmpty()
        val originCodedFields = features.firstOrNull()?.run {
            getRelatedKeyFields(RelationshipRole.ORIGIN)
        }.orEmpty()

        // Don't show GNSS metadata fields.
        val esriGnssFields = setOf(
            "esrignss_receiver", "esrignss_h_rms", "esrignss_v_rms",
            "esrignss_latitude", "esrignss_longitude", "esrignss_altitude",
            "esrignss_pdop", "esrignss_hdop", "esrignss_vdop",
            "esrignss_fixtype", "esrignss_correctionage", "esrignss_stationid",
            "esrignss_numsats", "esrignss_fixdatetime", "esrignss_direction",
            "esrignss_speed", "esrisnsr_azimuth", "esrignss_positionsourcetype",
            "esrignss_avg_h_rms", "esrignss_avg_v_rms", "esrignss_avg_positions",
            "esrignss_h_stddev", "esrignss_worst_h_rms", "esrignss_worst_v_rms",
            "esrignss_worst_fixtype",
            "esrignss_manual_locations"
        )
        // Relationship key names are lowercased with the default locale, like the field names
        // below, so "Parent_ID" and "parent_id" match.
        val relationshipKeyFields = (destinationCodedFields + originCodedFields).map { it.lowercase(Locale.getDefault()) }
        // A field is kept only if the first feature has a non-null value for it, so fields that
        // are empty on that feature get no row even when other features have values.
        popupFields().filter { field ->
            field.fieldName.lowercase(Locale.getDefault()) !in esriGnssFields && getFieldValue(field) != null && field.fieldName.lowercase(Locale.getDefault()) !in relationshipKeyFields &&
                // A layer with a form shows the fields of its form only.
                (formDefinition == null || velmeZaField(field) != null)
        }.map { popupField ->
            val fieldModel = PopupFieldFormManager(resources, featureViewModels, popupField)
            fieldModels[popupField] = fieldModel
            val attributePopupField = AttributePopupField(fieldModel)
            TextBoxListItemViewModel(viewModelScope, getApplication(), attributePopupField, fieldModel, null, null).apply {
                // Losing or gaining focus resets the row's display text, so it is redrawn from the
                // managers' current values.
                focusState.launchAndCollectIn(viewModelScope) { resetDisplayText() }
                dialogEvents.observeEventIn(viewModelScope) { ViewModelFormSetter(this@MultiVelmeZaViewModel).invoke(it) }
                clearEventsLive.observeEventIn(viewModelScope) { FormSelectionHandler(this@MultiVelmeZaViewModel).invoke(it) }
                errorEventsLive.observeEventIn(viewModelScope) { FormManagerEmitter(this@MultiVelmeZaViewModel).invoke(it) }
                pickerEventsLive.observeEventIn(viewModelScope) { ValidationCompletionHandler(this@MultiVelmeZaViewModel).invoke(it) }
                // BrowseViewModel is launched as a coroutine body for this row, bound to the row's
                // attribute field and this view model.
                viewModelScope.launch(block = BrowseViewModel(attributePopupField, this@MultiVelmeZaViewModel))
            }
        }
    }.orEmpty()

    /**
     * The mutable list is kept private. Callers see the read-only relatedListHolder, which holds
     * only the filtered subset of relatedViewModels.
     */
    private val relatedListLiveData = MutableLiveData<List<TextBoxListItemViewModel>>()
    val relatedListHolder: LiveData<List<TextBoxListItemViewModel>> = relatedListLiveData

    override fun didUpdateFeatureType() {
        viewModelScope.launch {
            // All rows are updated, including hidden ones, so a row can reappear once the filter
            // below runs with the new type.
            relatedViewModels.forEach { it.updateFieldType() }
            filterFormsWithDomains()
        }
    }

    fun close() {
        refreshEvent.triggerEvent()
        // Only the first editor's attributes are compared with the first feature's. A difference
        // there asks before discarding, and otherwise editing stops without a prompt.
        if (primaryViewModel.attributes != features.first().attributes) {
            fun handleButtonClick(type: ButtonType) {
                // Only the positive (discard) button stops editing, and cancel leaves the form
                // open.
                if (type == ButtonType.Positive) viewModelScope.launch {
                    stopEditing(false)
                }
            }
            _dialog.postEvent(
                AlertDialogData(
                    resources.getString(R.string.edit_multiple_discard_edits_title),
                    resources.getString(R.string.discard_edits_message),
                    resources.getString(R.string.discard_button),
                    resources.getString(R.string.cancel_button),
                    onResult = ::handleButtonClick
                )
            )
        } else {
            viewModelScope.launch { stopEditing(false) }
        }
    }

    suspend fun stopEditing(save: Boolean) {
        if (save) {
            val editResults = featureViewModels.map { finishEditing(it.popupManager) }
            // Any finishEditing failure becomes the result, and applyEdits is then skipped
            // entirely.
            var editResult: Result<Unit, Exception>? = editResults.find { it is Result.Failure<*> }
            if (editResult == null) {
                var applyEditsFailure: Result<Unit, Exception>? = null
                // Edits are sent through the first feature's table only, and only when it is a
                // ServiceFeatureTable. Any other table leaves applyEditsFailure null.
                val table = features.firstOrNull()?.featureTable as? ServiceFeatureTable
                if (table != null) {
                    val result = table.applyEdits()
                    if (result is Result.Failure) applyEditsFailure = Result.Failure(result.exception)
                    if (result is Result.Success) {
                        // A successful call can still hold per-feature errors. The first such edit
                        // is wrapped in ApplyEditsError, with a plain Exception used when it
                        // carries no error.
                        val failedEdit = result.value.find { featureEditResult ->
                            featureEditResult.hasCompletedWithErrors()
                        }
                        if (failedEdit != null) {
                            applyEditsFailure = Result.Failure(EditErrors.ApplyEditsError(failedEdit.error ?: Exception()))
                        }
                    }
                }
                Analytics.trackEvent("Edit Multiple", "count", count = features.size.toFloat())
                // With no apply failure the first finishEditing result is used, and it is a
                // success at this point because none failed.
                editResult = applyEditsFailure ?: editResults.first()
            }
            // Domain values are persisted only for visible rows and only on success.
            if (editResult is Result.Success<*>) relatedListHolder.value?.forEach {
                it.persistDomainValues()
            }
            raiseSubmittedEvent(editResult = editResult)
        } else {
            featureViewModels.forEach { it.popupManager.cancelEditing() }
            (features.firstOrNull()?.featureTable as? ServiceFeatureTable)?.undoLocalEdits()
            features.forEach { it.refresh() }
            submittedEvent.postEvent(SubmitEvent(false, false))
        }
    }

    private fun updateFeatureSelectionOverlay() {
        overlayJob?.cancel()
        overlayJob = viewModelScope.launch {
            mainViewModel.selectionOverlay.graphics.clear()
            features.mapNotNull {
                val layer = it.featureTable.layer as? FeatureLayer
                // A feature whose layer is not a FeatureLayer, or has no renderer or symbol, gets
                // no selection graphic.
                layer?.renderer?.getSymbol(it, true)?.let { symbol ->
                    Graphic(it.geometry, symbol).apply { isSelected = true }
                }
            }.also {
                mainViewModel.selectionOverlay.graphics.addAll(it)
            }
        }
    }

    // Keeps valid fields whose features have no domain or all share the same one.
    private fun filterFormsWithDomains() {
        relatedListLiveData.value = relatedViewModels.filter {
            val vm = fieldModels[it.item.provider.popupField]
            // Example: if two of three features have a coded domain on the field, the sizes 2 and
            // 3 differ and the row is hidden. If all three share a domain, or none has one, the
            // row is shown. A row must also be flagged valid.
            it.validFlagSource.value == true && (vm != null && vm.managers.mapNotNull { fm -> fm.table.getCodedValueDomain(fm.fieldName) }.let { domains ->
                domains.isEmpty() || (domains.size == vm.managers.size && domains.all { domain -> domain == domains.first() })
            })
        }
    }

    /**
     * The first editor, whose attributes close() compares against the first feature's.
     */
    private val primaryViewModel = featureViewModels.first()

    /**
     * The block runs after every property initializer above, so fieldModels, relatedViewModels and
     * relatedListLiveData already exist when it filters.
     */
    init {
        filterFormsWithDomains()
        updateFeatureSelectionOverlay()
        // Navigation states get every row, not just the filtered ones.
        updateNavigationStates(relatedViewModels)
    }
}
