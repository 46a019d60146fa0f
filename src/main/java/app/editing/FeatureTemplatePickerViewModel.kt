/*
 * Turns the template sections held by the loader into the picker's display state. Each rebuild
 * goes into unfilteredSections, which is filtered by filterText on the Default dispatcher into
 * filteredSections and then published as sections with only the first one expanded. Names, count,
 * enabled state and an empty-list message are derived from that chain. Each filter, expand or
 * rebuild pass cancels the one before it, so only the latest inputs write a value. One job holder
 * is shared by the init collectors and launchSectionsJob, so a new rebuild cancels any rebuild
 * still running.
 */
package app.editing

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.map.MapViewModel
import app.map.MapUtils.Companion.launchLiveDataCollection
import popupui.PopupHistory
import app.dialog.host.Event
import app.dialog.host.TitledItem
import com.esri.fieldmaps.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class FeatureTemplatePickerViewModel(
    val sectionLoader: SectionLoader,
    @JvmField val mapViewModel: MapViewModel,
    @JvmField val popupHistory: PopupHistory?,
    @JvmField val application: Application
) : AndroidViewModel(application) {

    /**
     * Filtering and section building run on this dispatcher so the main thread stays free while
     * lists are built.
     */
    val dispatcher = Dispatchers.Default

    val filterText = MutableLiveData("")

    private val allSections = MutableLiveData<List<Section>>(emptyList())

    /** All sections before text filtering; [filteredSections] is built from these. */
    private val unfilteredSections = MutableLiveData<List<Section>>(emptyList())

    @JvmField val navigation = MutableLiveData<Event<SelectedTemplateArgs>>()

    private val lazyState = lazy(ViewModelValueSupplier(this))

    @JvmField val messages = MutableLiveData<Event<Unit>>()

    val messageEvents: LiveData<Event<Unit>> = messages
    @JvmField val dismissEvents = MutableLiveData<Event<Unit>>()

    val dismissEventsLive: LiveData<Event<Unit>> = dismissEvents
    val loading = MutableLiveData(true)

    /** [unfilteredSections] filtered by [filterText]; filtered again whenever either changes. */
    private val filteredSections = MediatorLiveData<List<Section>>().apply {
        var filterJob: Job? = null
        fun launchFilterSections() {
            // A pass that is still running is cancelled, so an older, slower pass cannot write
            // over a newer one. For example, typing "a" and then "ab" quickly yields only the "ab"
            // result, because withContext throws on cancellation before value is assigned.
            filterJob?.cancel()
            filterJob = viewModelScope.launch {
                value = withContext(dispatcher) {
                    val text = filterText.value.orEmpty()
                    // Both sources are read when the pass runs rather than taken from the change
                    // callback, so a null text counts as "" and a null list as empty.
                    unfilteredSections.value.orEmpty().map { it.filter(text) }
                }
            }
        }
        addSource(unfilteredSections) { launchFilterSections() }
        addSource(filterText) { launchFilterSections() }
    }

    val sectionNames: LiveData<List<TitledItem>> =
        filteredSections.map { sections -> sections.map { it.header } }

    /**
     * True only when at least one section survives the filter; the empty-state text and
     * showContent both key off this.
     */
    val sectionEnabled: LiveData<Boolean> = sectionNames.map { it.isNotEmpty() }

    val sectionCount: LiveData<Int> = sectionNames.map { it.size }

    /** The picker's heading. */
    @JvmField val headerText: LiveData<String> =
        MutableLiveData(application.getString(com.esri.fieldmaps.beta.R.string.collect_menu_title))

    /** Why the list is empty: no template matches the search text, or no layer is visible; none while templates show. */
    @JvmField val titleText: LiveData<String?> = MediatorLiveData<String?>().apply {
        fun update() {
            val text = filterText.value
            // With no visible sections and a filter of "pipe", the no-results subtitle is
            // formatted with "pipe". A blank or null filter gives the no-visible-layers subtitle
            // instead.
            value = if (sectionEnabled.value == true) null
            else if (text.isNullOrBlank()) application.getString(com.esri.fieldmaps.beta.R.string.template_picker_no_visible_layers_subtitle)
            else application.getString(com.esri.fieldmaps.beta.R.string.template_picker_no_results_subtitle, text)
        }
        addSource(filterText) { update() }
        addSource(sectionEnabled) { update() }
    }

    /** The list shows while there are templates to pick; otherwise the empty text does. */
    @JvmField val showContent: LiveData<Boolean> = sectionEnabled

    /** [filteredSections] with every section collapsed except the first one. */
    val sections = MediatorLiveData<List<Section>>().apply {
        var findJob: Job? = null
        fun launchFindSections() {
            findJob?.cancel()
            findJob = viewModelScope.launch {
                // The list is read inside the pass so it picks up whatever filteredSections holds
                // when the pass starts, not when it was scheduled.
                val list = withContext(dispatcher) { filteredSections.value.orEmpty() }
                for (section in list) {
                    // Every header is unchecked first, so that after the pass exactly one section,
                    // the first, is expanded.
                    section.header.checked.value = false
                }
                list.firstOrNull()?.header?.checked?.value = true
                value = list
            }
        }
        addSource(filteredSections) { launchFindSections() }
        // A change in loading reruns the pass, which expands the first section again even if the
        // filtered list did not change.
        addSource(loading) { launchFindSections() }
    }

    init {
        val mainViewModel = mapViewModel as? MainViewModel
        // The form data source: its loading flag is true while a layer's form still loads.
        val coordinator = mainViewModel?.velmeZaDataSource
        // A null pendingLayers or a missing data source counts as nothing pending, so this is
        // false when neither is known.
        val canBeAutoExpanded = sectionLoader.pendingLayers?.isNotEmpty() == true || coordinator?.loading?.value == true

        // Rebuilds started by the collectors and by launchSectionsJob all store their job here, so
        // each start can cancel the one before it.
        val sectionsJob = Ref.ObjectRef<Job>()

        sectionLoader.visibleSections.launchLiveDataCollection(viewModelScope, TemplatePickerLoader(sectionsJob, this, canBeAutoExpanded))

        coordinator?.loading?.let { editLoading ->
            editLoading.asLiveData().distinctUntilChanged()
                .launchLiveDataCollection(viewModelScope, FeatureTemplatePickerObserver(sectionsJob, this, canBeAutoExpanded))
        }

        if (canBeAutoExpanded) {
            // Loading is set before the load starts, which also triggers an expand pass through
            // the sections source.
            loading.value = true
            viewModelScope.launch {
                TemplatePickerLoad(this@FeatureTemplatePickerViewModel, mainViewModel?.velmeZaDataSource, sectionsJob, canBeAutoExpanded)()
            }
        }

        TemplatePickerHolder.current = null
    }

    companion object {
        /**
         * Rebuilds the unfiltered sections of [viewModel] from its loader's templates (recent ones
         * first when [showRecent]), cancelling a rebuild still running under [jobRef].
         */
        @JvmStatic
        fun launchSectionsJob(jobRef: Ref.ObjectRef<Job>, viewModel: FeatureTemplatePickerViewModel, showRecent: Boolean) {
            // The new job is stored back in jobRef, so the next call cancels this one if it has
            // not finished.
            jobRef.element?.cancel()
            jobRef.element = viewModel.viewModelScope.launch {
                // The result is built off the main thread, but it is assigned back on the
                // viewModelScope dispatcher once withContext returns.
                viewModel.unfilteredSections.value = withContext(viewModel.dispatcher) {
                    (FindAllSectionsCoroutine(viewModel, viewModel.sectionLoader.visibleSections.value.orEmpty(), null, showRecent) as suspend CoroutineScope.() -> List<Section>)(this)
                }
            }
        }
    }
}
