/*
 * Holds the state for a popup container screen: the current popup's expression manager, header
 * title and subtitle, symbol image, related-item selection and bearing text, all exposed as
 * LiveData. On creation it builds a manager for the selected popup through the session's shared
 * cache, then watches that cache's removals and rebuilds when the shown element is among them.
 * usePopup is the single path that swaps state: it builds off the main thread, then sets feature,
 * related selection and popupInfo on Main. Title and image derive from popupInfo, while the
 * subtitle reacts to feature and selectedGraphic and is also recomputed explicitly after each
 * swap.
 */
package popupui

import android.app.Application
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import solvadex.BearingFormatter
import solvadex.FeatureUtils
import solvadex.RelatedItemInfo
import solvadex.loadSymbolBitmap
import app.dialog.host.ChartData
import app.location.LocationSample
import app.map.MapViewModel
import app.map.NavigationMode
import app.popup.coroutines.PopupActionListener
import app.popup.coroutines.PopupDetailsListener
import app.popup.coroutines.PopupRefreshListener
import app.popup.related.RelatedTable
import app.search2.ActionSheetItem
import app.session2.SessionManager
import app.soldania.EditorState
import app.soldania.SoldaNiaTraceOperation
import com.esri.arcgisruntime.UnitSystem
import com.esri.arcgisruntime.arcgisservices.RelationshipInfo
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.data.FeatureTable
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.layers.ArcGISSublayer
import com.esri.arcgisruntime.location.LocationDataSource
import com.esri.arcgisruntime.mapping.GeoElement
import com.esri.arcgisruntime.mapping.popup.Popup
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.fieldmaps.beta.R
import com.esri.utilities.attachments.QuickLookItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import talririo.createExpressionManager
import talririo.TalriRioManager
import app.detail.PopupMediaArgs
import app.popup.coroutines.GraphicSelection

/**
 * Creating this needs a signed-in session user, because sublayerCache is read eagerly and
 * requireNotNull throws when there is none.
 */
class PopupContainerViewModel(
    application: Application,
    @JvmField
    val repository: MapViewModel,
    @JvmField
    val popupSelection: PopupHistory,
    @JvmField
    val anchorPoint: Point?,
    val mapSelection: NavigationMode,
    @JvmField
    val actions: PopupActions,
    @JvmField
    val locationState: LiveData<LocationSample?>,
    @JvmField
    val unitSystem: LiveData<UnitSystem?>
) : AndroidViewModel(application) {
    @JvmField
    var isReady: Boolean = false

    /** A selection waiting to be shown; while one is pending the container does not zoom. */
    @JvmField
    var pendingSelection: GeoElement? = null

    internal val popupInfo = MutableLiveData<TalriRioManager?>()
    val popupInfoLive: LiveData<TalriRioManager?> get() = popupInfo

    val feature = MutableLiveData<ArcGISFeature?>(null)
    @JvmField
    val relatedItems = MutableLiveData(emptyList<PopupFlag>())
    @JvmField
    val selectedRelated = MutableLiveData<PopupFlag?>()
    val selectedRelatedLive: LiveData<PopupFlag?> get() = selectedRelated
    val selectedIndex = MutableLiveData(-1)
    val selectedIndexLive: LiveData<Int> get() = selectedIndex
    @JvmField
    val selectedGraphic = MutableLiveData<GraphicSelection?>(null)
    val bearingEnabled: MutableLiveData<Boolean?> = MutableLiveData(false)

    /**
     * Maps feature tables to their sublayers and is passed to symbol loading for popupImage; it is
     * read once at construction.
     */
    val sublayerCache: Map<FeatureTable, ArcGISSublayer> =
        requireNotNull(SessionManager.currentUser()).sublayerCache

    /**
     * Picks the header image in priority order: the host's image for the element, then the popup
     * symbol rendered at screen density, then the related-record icon for features of tables
     * without geometry. If none applies, nothing is emitted and observers keep no new value.
     */
    val popupImage: LiveData<Drawable> = popupInfoLive.switchMap { info ->
        liveData {
            val popup = info?.popupManager?.popup
            val image = popup?.geoElement?.let { actions.getPopupImage(it) }
            if (image != null) {
                emit(image)
                return@liveData
            }
            val bitmap = popup?.loadSymbolBitmap(
                getApplication<Application>().resources.displayMetrics.density,
                sublayerCache
            )
            if (bitmap != null) {
                emit(BitmapDrawable(application.resources, bitmap))
            } else {
                // Features of tables without geometry get the related-record icon
                val geoFeature = popup?.geoElement as? Feature
                if (geoFeature?.featureTable?.hasGeometry() == false)
                    ContextCompat.getDrawable(application, R.drawable.ic_related)?.let {
                        emit(it)
                    }
            }
        }
    }

    private var subtitleJob: Job? = null
    internal var imageJob: Job? = null

    /**
     * A non-feature element yields the repository's default title. A feature keeps its display
     * title when the title policy is set or the title is non-empty. For example, an empty title
     * with the policy off falls back to the default title.
     */
    val title = MediatorLiveData<CharSequence>().apply {
        addSource(popupInfoLive) { info ->
            value = info?.run {
                if (popupManager?.popup?.geoElement !is ArcGISFeature) return@run null
                displayTitle.takeIf { isTitlePolicy || it.isNotEmpty() }
            } ?: repository.getDefaultTitle()
        }
    }

    val navigationEvent = MutableLiveData<ChartData?>()
    val navigationEventLive: LiveData<ChartData?> get() = navigationEvent

    /**
     * Both sources route to updateSubtitle, which cancels any running subtitle job so only the
     * latest request writes the value.
     */
    val subtitle = MediatorLiveData<CharSequence>().apply {
        addSource(selectedGraphic) {
            updateSubtitle(this, this@PopupContainerViewModel)
        }

        addSource(feature) {
            updateSubtitle(this, this@PopupContainerViewModel)
        }
    }

    val loadingState = MutableLiveData<ChartData?>()
    val loadingStateLive: LiveData<ChartData?> get() = loadingState

    val bearingText = MutableLiveData("")
    val bearingTextLive: LiveData<String> get() = bearingText

    /**
     * The first coroutine seeds the screen. The previous popup's feature is passed along only when
     * the history entry is itself a PopupHistory, and that feature later drives the related-record
     * subtitle.
     */
    init {
        viewModelScope.launch {
            val popup = popupSelection.popup
            val prevFeature = when (val prevPopup = popupSelection.previousPopup) {
                is PopupHistory -> prevPopup.popup?.geoElement as? ArcGISFeature
                else -> null
            }

            usePopup(popup, prevFeature)
        }
        // Rebuilds the manager when the removals emitted by the shared cache include the element
        // being shown, keeping the current feature so the related context survives.
        viewModelScope.launch {
            fun Popup.shouldRefresh(value: List<TalriRioManager>) =
                geoElement in value.map { it.element }
            getSharedDataSource().removals.collect { removals ->
                val popup = popupInfo.value?.popupManager?.popup ?: return@collect
                when {
                    popup.shouldRefresh(removals) -> usePopup(popup, feature.value)
                }
            }
        }
    }

    /**
     * Looks up the session user on each call, so it throws if the session has ended.
     */
    internal fun getSharedDataSource() =
        requireNotNull(SessionManager.currentUser()).talriRioManagerCache

    /**
     * Measures from the device position to the selected graphic's geometry, falling back to the
     * popup element's geometry. Imperial units are assumed when no system is given. A null
     * bearing, for example with no location, clears the text. When bearingEnabled is true, the
     * text is wrapped with the direction label.
     */
    fun updateBearing(locationSample: LocationSample?, system: UnitSystem?) {
        val context = getApplication<Application>()
        val resources = context.resources
        val atLoc = locationSample?.run {
            LocationDataSource.Location(position)
        }
        val graphicSelection = selectedGraphic.value
        val graphic = graphicSelection?.graphic
        val loc = graphic?.geometry
            ?: popupInfoLive.value?.popupManager?.popup?.geoElement?.geometry
        val bearing = BearingFormatter.formatBearing(resources, atLoc, loc, system ?: UnitSystem.IMPERIAL)
        bearingText.value =
            if (bearing == null)
                ""
        else
            bearing.text.let {
                if (bearingEnabled.value == true)
                    context.getString(R.string.compass_bearing, bearing.label, it)
                else
                    it
            }
    }

    /**
     * Starts by clearing the subtitle and cancelling the previous job. It then takes one of two
     * paths: a "related to" line for a feature whose popup has no geometry, including when no
     * popup is loaded, or the host's title for the popup element.
     */
    private fun updateSubtitle(target: MediatorLiveData<CharSequence>, viewModel: PopupContainerViewModel) {
        target.value = ""
        val feature = viewModel.feature.value
        val editor = viewModel.popupInfoLive
        val info = editor.value
        val geometry = info?.popupManager?.popup?.geoElement?.geometry
        viewModel.subtitleJob?.cancel()
        if (feature != null && geometry == null) {
            // The feature's popup definition must be non-null here, because the non-null assertion
            // throws otherwise.
            viewModel.subtitleJob = viewModel.viewModelScope.launch(Dispatchers.Default) {
                val cache = viewModel.getSharedDataSource()
                val definition = FeatureUtils.getPopupDefinition(feature)
                val manager = withContext(Dispatchers.Default) {
                    cache.createExpressionManager(feature, definition!!)
                }
                // When the manager can already give a title, the subtitle is built at once.
                // Otherwise the step indicator is shown, the manager is loaded, and the indicator
                // is then cleared before the subtitle is written.
                if (manager.shouldDisplayTitle()) {
                    withContext(Dispatchers.Main) {
                        viewModel.loadingState.value = null
                        target.value = buildSubtitle(manager, viewModel)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        viewModel.loadingState.value = PopupStepIndicator.getDefaultSteps()
                    }
                    loadExpressionManager(manager)
                    withContext(Dispatchers.Main) {
                        viewModel.loadingState.value = null
                        target.value = buildSubtitle(manager, viewModel)
                    }
                }
                // Clears subtitleJob only if it still refers to this coroutine, so a newer job
                // started meanwhile is not forgotten.
                val self = coroutineContext[Job]
                withContext(Dispatchers.Main) {
                    if (viewModel.subtitleJob === self) viewModel.subtitleJob = null
                }
            }
        } else
            editor.value?.popupManager?.popup?.geoElement?.let { geoElement ->
            viewModel.subtitleJob = viewModel.viewModelScope.launch(Dispatchers.Default) {
                // The selected graphic's point is read when this coroutine runs, not when it was
                // launched, and is handed to the host for the element title. A missing title
                // becomes an empty string.
                val point = viewModel.selectedGraphic.value?.graphic?.geometry as? Point
                val elementTitle = viewModel.actions.getElementTitle(geoElement, point) ?: ""
                withContext(Dispatchers.Main) {
                    target.value = elementTitle
                    viewModel.subtitleJob = null
                }
            }
        }
    }

    /**
     * Fills the related-to format string with the manager's title, or with a bold red dash pair
     * when the title has an error, and parses the result as legacy HTML.
     */
    private fun buildSubtitle(manager: TalriRioManager, viewModel: PopupContainerViewModel) =
        HtmlCompat.fromHtml(
            String.format(
                viewModel.getApplication<Application>().getString(R.string.related_to_format),
                if (manager.hasTitleError()) {
                    "<font color='#D90012'><b>--</b></font>"
                } else {
                    manager.getTitle2(viewModel.getApplication<Application>().resources)
                },
            ), HtmlCompat.FROM_HTML_MODE_LEGACY
        )

    /**
     * The manager is built on Default, and all LiveData writes happen together on Main. popupInfo
     * is set after feature and the related selection, and the explicit subtitle update follows so
     * it sees the new popup.
     */
    private suspend fun usePopup(newPopup: Popup?, oldFeature: ArcGISFeature?) {
        withContext(Dispatchers.Default) {
            val info = newPopup?.let { getSharedDataSource().createExpressionManager(it.geoElement, it.popupDefinition) }
            withContext(Dispatchers.Main) {
                feature.value = oldFeature
                selectedRelated.value = null
                popupInfo.value = info
                updateSubtitle(subtitle, this@PopupContainerViewModel)
            }
        }
    }

    /**
     * These are the host callbacks the container relies on. In this class only getPopupImage and
     * getElementTitle are called, for the header image and the subtitle.
     */
    interface PopupActions {
        fun showPopup(popup: Popup, history: PopupHistory?)
        fun getPopupImage(geoElement: GeoElement): BitmapDrawable?
        fun dismiss()
        fun updateElement(geoElement: GeoElement?, navigationMode: NavigationMode?)
        fun canNavigate(): Boolean
        fun buildActionItems(id: PopupHistory?, graphic: Graphic?, trace: List<RelatedItemInfo>): List<ActionSheetItem?>
        fun showQuickLook(selectedFeatures: List<QuickLookItem>)
        fun showRelatedFeature(
            feature: ArcGISFeature,
            selectedRelationship: RelationshipInfo,
            canEdit: Boolean,
            popupSelection: PopupHistory
        )
        fun showAttachments(
            popup: Popup,
            selectedRelationship: SoldaNiaTraceOperation?,
            editor: LiveData<*>,
            recordEditor: LiveData<*>,
            popupSelection: PopupHistory,
            listener: PopupRefreshListener
        )
        fun showRelatedTable(
            popup: RelatedTable,
            canEdit: Boolean,
            popupSelection: PopupHistory?,
            editor: LiveData<*>,
            recordEditor: LiveData<*>,
            listener: PopupActionListener
        )
        fun showFieldsEditor(
            popup: Popup,
            editor: EditorState?,
            recordEditor: MapViewModel?,
            sheetEditor: LiveData<*>,
            attachmentsEditor: LiveData<*>,
            popupSelection: PopupHistory?,
            popupViewModel: PopupDetailsListener?
        )
        fun showCarousel(imageFiles: PopupMediaArgs)
        fun hidePopup(popup: Popup?, history: PopupHistory)
        fun showEditor(popup: Popup?, history: PopupHistory?)
        fun getElementTitle(geoElement: GeoElement, point: Point?): String?
    }

    /** Sets the header texts again (on a location change) so observers of title and subtitle redraw. */
    fun updateHeader(title: CharSequence?, subtitle: CharSequence?) {
        // Both are MediatorLiveData, so these values are replaced the next time a source emits:
        // popupInfo for title, and feature or selectedGraphic for subtitle.
        this.title.value = title
        this.subtitle.value = subtitle
    }
}
