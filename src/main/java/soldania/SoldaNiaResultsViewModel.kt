/*
 * Runs a utility network query or trace in the background and turns its result into map graphics
 * and list sections for a results screen. The init block executes queryType once; on success it
 * fills deferredResults, featureList and functions on the main thread, and the LiveData chain
 * derives the rest. featureSections groups features by layer, combinedSections wraps the
 * functions, hasContent decides whether tabs exist, and visibleSections picks what to show. Three
 * overlays follow these values: resultsOverlay for listed features, highlightOverlay for deferred
 * features and pointOverlay for a trace's fraction point. Failures surface as text in
 * errorMessages.
 */
package soldania

import android.app.Application
import android.graphics.Color
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.dialog.host.Event
import app.dialog.host.Result
import app.dialog.host.TitledItem
import app.geo.getSymbolOrNull
import app.geo.getSubtypeSublayer
import app.location.LocationSample
import app.map.MapViewModel
import app.map.MapUtils.Companion.launchLiveDataCollection
import app.session2.SessionManager
import app.soldania.EditorState
import app.soldania.NamedValue
import app.soldania.TraceResult
import app.soldania.UtilityContainerOperation
import app.soldania.UtilityFeatureOperation
import app.soldania.SoldaNiaException
import app.soldania.SoldaNiaTraceOperation
import com.esri.arcgisruntime.ArcGISRuntimeException
import com.esri.arcgisruntime.UnitSystem
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.geometry.Polygon
import com.esri.arcgisruntime.geometry.Polyline
import com.esri.arcgisruntime.layers.ArcGISSublayer
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.mapping.popup.Popup
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay
import com.esri.arcgisruntime.symbology.CompositeSymbol
import com.esri.arcgisruntime.symbology.SimpleFillSymbol
import com.esri.arcgisruntime.symbology.SimpleLineSymbol
import com.esri.arcgisruntime.symbology.SimpleMarkerSymbol
import com.esri.fieldmaps.beta.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import popupui.PopupHistory

class SoldaNiaResultsViewModel(
    popup: Popup,
    private val queryType: EditorState,
    @JvmField
    val repository: MapViewModel,
    @JvmField
    val traceResult: LiveData<LocationSample?>,
    val unitSystem: LiveData<UnitSystem>,
    @JvmField
    val popupBinder: PopupBinder,
    @JvmField
    val popupController: PopupHistory,
    application: Application
) : AndroidViewModel(application) {

    /**
     * The cast throws if the popup's geo element is not an ArcGISFeature, so this view model can
     * only be built for feature popups. This feature is drawn in resultsOverlay when the result
     * reports a selection.
     */
    @JvmField val feature = popup.geoElement as ArcGISFeature

    @JvmField val featuresSource: MutableLiveData<Event<ArcGISFeature>> = MutableLiveData()
    @JvmField
    val features: LiveData<Event<ArcGISFeature>> = featuresSource

    /**
     * Starts true so visibleSections stays empty until the query finishes; both the failure and
     * the success path set it to false.
     */
    private val loadingSource: MutableLiveData<Boolean> = MutableLiveData(true)
    @JvmField
    val loading: LiveData<Boolean> = loadingSource

    @JvmField
    val resultsOverlay = GraphicsOverlay()
    @JvmField
    val highlightOverlay = GraphicsOverlay()
    @JvmField
    val pointOverlay = GraphicsOverlay()

    /**
     * Half-transparent red (alpha 128 of 255), used for highlighted geometries that are neither
     * polylines nor polygons.
     */
    private val markerSymbol = SimpleMarkerSymbol(
        SimpleMarkerSymbol.Style.CIRCLE,
        Color.argb(128, 255, 0, 0),
        20f
    )

    private val lineSymbol: SimpleLineSymbol = SimpleLineSymbol(
        SimpleLineSymbol.Style.SOLID,
        Color.argb(128, 255, 0, 0),
        7f
    )

    /**
     * The NULL fill style draws only the red outline from lineSymbol, so highlighted polygons do
     * not cover what lies beneath them.
     */
    private val fillSymbol: SimpleFillSymbol = SimpleFillSymbol(
        SimpleFillSymbol.Style.NULL,
        Color.TRANSPARENT,
        lineSymbol
    )

    /**
     * Written on the main thread just before featureList is set, so the featureSections collector
     * reads the new value when it redraws resultsOverlay.
     */
    private var hasSelectedFeatures = false

    @JvmField val featureList = MutableLiveData<List<ArcGISFeature>>(emptyList())

    /**
     * Created lazily on first access, which happens in the success branch of init. Each emitted
     * list replaces all highlight graphics, choosing the symbol by geometry type; features without
     * geometry are skipped.
     */
    val deferredResults by lazy {
        MutableLiveData<List<Feature>>(emptyList()).also { liveData ->
            liveData.launchLiveDataCollection(viewModelScope) { features ->
                highlightOverlay.graphics.clear()
                for (feature in features) {
                    feature.geometry?.also { geometry ->
                        highlightOverlay.graphics.add(Graphic(geometry, when (geometry) {
                            is Polyline -> lineSymbol
                            is Polygon -> fillSymbol
                            else -> markerSymbol
                        }))
                    }
                }
            }
        }
    }

    /**
     * Features with a subtype sublayer go to sublayerFeatures; the rest go to layerFeatures only
     * when their table's layer is a FeatureLayer, otherwise they appear in no section.
     */
    val featureSections: LiveData<List<SoldaNiaSection>> = featureList.map { results ->
        val sublayerFeatures = mutableListOf<SublayerFeature>()
        val layerFeatures = mutableListOf<LayerFeature>()
        for (feature in results) {
            val sublayer = feature.getSubtypeSublayer()
            if (sublayer != null) {
                sublayerFeatures.add(SublayerFeature(feature, sublayer))
                continue
            }
            (feature.featureTable?.layer as? FeatureLayer)?.let { layer ->
                layerFeatures.add(LayerFeature(feature, layer))
            }
        }

        // group consecutive features sharing a subtype sublayer, then those sharing a feature layer
        val items = mutableListOf<List<ArcGISFeature>>()
        var currentSublayer: com.esri.arcgisruntime.layers.SubtypeSublayer? = null
        var itemCollection = arrayListOf<ArcGISFeature>()
        // Sorting by name puts features of one sublayer next to each other, so a single pass can
        // start a new group whenever the sublayer changes; features in sublayers B, A, B give
        // groups A (1 feature) and B (2 features).
        sublayerFeatures.sortedBy { sublayerFeature ->
            sublayerFeature.sublayer.name
        }.forEach { sublayerFeature ->
            if (sublayerFeature.sublayer == currentSublayer) {
                itemCollection.add(sublayerFeature.feature)
            } else {
                // Skips the first change, when itemCollection is still the initial empty list.
                if (itemCollection.isNotEmpty()) {
                    items.add(itemCollection)
                }
                itemCollection = arrayListOf(sublayerFeature.feature)
                currentSublayer = sublayerFeature.sublayer
            }
        }
        // The last group is never closed inside the loop, so it is added here.
        if (itemCollection.isNotEmpty()) {
            items.add(itemCollection)
        }

        // Same pass for layer groups; they are appended after every sublayer group, so sublayer
        // sections come first.
        var currentLayer: FeatureLayer? = null
        var layerCollection = arrayListOf<ArcGISFeature>()
        layerFeatures.sortedBy { layerFeature ->
            layerFeature.layer.name
        }.forEach { layerFeature ->
            if (layerFeature.layer == currentLayer) {
                layerCollection.add(layerFeature.feature)
            } else {
                if (layerCollection.isNotEmpty()) {
                    items.add(layerCollection)
                }
                layerCollection = arrayListOf(layerFeature.feature)
                currentLayer = layerFeature.layer
            }
        }
        if (layerCollection.isNotEmpty()) {
            items.add(layerCollection)
        }

        // Each group becomes one section whose header shows the sublayer name, or the layer name
        // when there is no sublayer, and the group size.
        items.map { groupedFeatures ->
            val header = groupedFeatures.first()
            val application = getApplication<Application>()
            val headerTitle = application.resources.getString(
                R.string.network_results_section_header_format,
                header.getSubtypeSublayer()?.name ?: header.featureTable.layer.name,
                groupedFeatures.size,
            )

            // requireNotNull throws when there is no current user or the user has no cache, so
            // building sections needs an active session.
            val sectionItems = groupedFeatures.map { feature ->
                SoldaNiaFeatureItem(
                    scope = viewModelScope,
                    application = application,
                    source = requireNotNull(SessionManager.currentUser()?.talriRioManagerCache),
                    feature = feature,
                    onSelect = SelectFeatureAction(this, feature),
                )
            }

            // The TitledItem flag is false for the first group and true for the groups after it.
            SoldaNiaSection(
                TitledItem(headerTitle, groupedFeatures != items.first()),
                sectionItems,
            )
        }
    }.also { sections ->
        sections.launchLiveDataCollection(viewModelScope) { list ->
            resultsOverlay.graphics.clear()
            // Every section change redraws resultsOverlay from scratch: first the popup's own
            // feature when the result has a selection, then each listed feature.
            if (hasSelectedFeatures) {
                addFeatureGraphic(feature, resultsOverlay)
            }
            list.forEach { section ->
                section.items.forEach { item ->
                    (item as? SoldaNiaFeatureItem)?.feature?.let { feature ->
                        addFeatureGraphic(feature, resultsOverlay)
                    }
                }
            }
        }
    }

    private val functions: MutableLiveData<List<NamedValue>> = MutableLiveData(emptyList())

    /**
     * Recomputed when either features or functions change, because mapFunctions drops the
     * functions title once features exist.
     */
    private val combinedSections = MediatorLiveData<List<SoldaNiaSection>>().apply {
        addSource(featureList) { value = mapFunctions() }
        addSource(functions) { value = mapFunctions() }
    }

    /**
     * True only when both features and functions are non-empty; selectVisibleSections treats this
     * as whether tabs are shown, with tab 0 for features and tab 1 for functions.
     */
    @JvmField val hasContent = MediatorLiveData<Boolean>().apply {
        addSource(featureList) { value = hasFeaturesAndFunctions() }
        addSource(functions) { value = hasFeaturesAndFunctions() }
    }

    @JvmField
    val selectedTab: MutableLiveData<Int> = MutableLiveData(0)

    @JvmField
    val visibleSections = MediatorLiveData<List<SoldaNiaSection>>().apply {
        // Recomputed on any input, since the answer depends on the tab, both section lists and the
        // loading flag.
        addSource(selectedTab) { value = selectVisibleSections() }
        addSource(featureSections) { value = selectVisibleSections() }
        addSource(combinedSections) { value = selectVisibleSections() }
        addSource(loading) { value = selectVisibleSections() }
    }

    /**
     * For traces the summary is the trace name; otherwise it is a plural count of featureList, so
     * three features pick the plural form filled with 3.
     */
    @JvmField
    val relatedSummary = featureList.map {
        if (queryType is SoldaNiaTraceOperation) {
            queryType.traceName
        } else {
            application.resources.getQuantityString(
                R.plurals.related_record_feature_count,
                it.size,
                it.size,
            )
        }
    }

    private val errorMessageSource: MutableLiveData<String?> = MutableLiveData(null)

    val errorMessages: LiveData<String?> = errorMessageSource

    @JvmField
    val title: String = application.getString(when (queryType) {
        is UtilityFeatureOperation -> R.string.network_contents_subtitle
        is UtilityContainerOperation -> R.string.network_containers_subtitle
        is SoldaNiaTraceOperation -> R.string.trace_result_subtitle
        else -> 0
    }, popup.title)

    @JvmField
    val selection = MutableLiveData<Boolean>()

    init {
        // The fraction point is drawn as an orange dot over a slightly larger white one, giving a
        // white ring around it.
        if (queryType is SoldaNiaTraceOperation) {
            queryType.fractionPoint?.also { fraction ->
                pointOverlay.graphics.add(Graphic(
                    /* geometry = */ fraction,
                    /* symbol = */ CompositeSymbol(
                        listOf(
                            SimpleMarkerSymbol(
                                SimpleMarkerSymbol.Style.CIRCLE,
                                Color.WHITE,
                                15f,
                            ),
                            SimpleMarkerSymbol(
                                SimpleMarkerSymbol.Style.CIRCLE,
                                Color.rgb(255, 128, 0),
                                12f,
                            )
                        )
                    ),
                ))
            }
        }

        // The query runs off the main thread; values return either through postValue or through
        // the switch to the main dispatcher below.
        viewModelScope.launch(Dispatchers.Default) {
            val executedResult = queryType.execute()

            // Failure only clears loading and sets the error text; featureList and functions keep
            // their empty values.
            if (executedResult is Result.Failure) {
                val exception = executedResult.exception
                loadingSource.postValue(false)
                val resources = application.resources
                errorMessageSource.postValue(
                    when (exception) {
                        is SoldaNiaException.MaxResultsException -> resources.getString(R.string.utility_network_max_results_error)
                        is SoldaNiaException.NoElementException -> resources.getString(R.string.utility_network_no_element_error)
                        else -> (exception.cause as? ArcGISRuntimeException)?.let { runtimeException ->
                            runtimeException.localizedMessage?.let { message ->
                                val additionalMessage = runtimeException.additionalMessage
                                // Runtime errors show their localized message plus the additional
                                // message on a new line when it is not blank; without such a cause
                                // or message the generic no-details text is used.
                                if (additionalMessage.isNotBlank()) {
                                    message + "\n" + runtimeException.additionalMessage
                                } else {
                                    message
                                }
                            }
                        } ?: resources.getString(R.string.no_additional_details)
                    }
                )
            }

            // Any result other than Success, including a Failure handled above, ends the coroutine
            // here.
            if (executedResult !is Result.Success) {
                return@launch
            }

            // The cast throws if a successful result carries anything other than a TraceResult.
            val result = executedResult.value as TraceResult

            // The order matters: hasSelectedFeatures must be current when featureList triggers the
            // redraw, and loading turns false last so visibleSections then shows the finished
            // content.
            withContext(Dispatchers.Main) {
                hasSelectedFeatures = result.hasSelection
                deferredResults.value = result.deferredFeatures
                featureList.value = result.features
                this@SoldaNiaResultsViewModel.functions.value = result.functions
                loadingSource.value = false
            }

            // A successful but empty result still gets an error text so the screen can explain why
            // nothing is listed.
            if (result.features.isEmpty() && result.functions.isEmpty()) {
                errorMessageSource.postValue(application.getString(R.string.no_additional_details))
            }
        }
    }

    /**
     * Uses the subtype sublayer's renderer before the feature layer's; with neither, no graphic is
     * added. The graphic is marked selected so the map shows it highlighted.
     */
    private fun addFeatureGraphic(feature: ArcGISFeature, overlay: GraphicsOverlay) {
        val renderer = feature.getSubtypeSublayer()?.renderer
            ?: (feature.featureTable.layer as? FeatureLayer)?.renderer
        if (renderer != null) {
            Graphic(feature.geometry).also { graphic ->
                overlay.graphics.add(graphic)
                graphic.symbol = renderer.getSymbolOrNull(feature)
                graphic.isSelected = true
            }
        }
    }

    /**
     * Returns no sections when there are no functions, otherwise one section holding a
     * TraceFunctionHeader for each named value.
     */
    private fun mapFunctions(): List<SoldaNiaSection> {
        val namedValues = functions.value ?: emptyList()
        if (namedValues.isEmpty()) {
            return emptyList()
        }
        val context = getApplication<Application>().applicationContext
        // the functions header is only shown when there are no feature results
        val hasFeatures = !featureList.value.isNullOrEmpty()
        val sectionTitle = if (hasFeatures) {
            null
        } else {
            TitledItem(
                context.getString(R.string.network_results_functions_title),
                false,
            )
        }
        return listOf(
            SoldaNiaSection(
                sectionTitle,
                namedValues.map { namedValue -> TraceFunctionHeader(namedValue, viewModelScope, context) },
            )
        )
    }

    /**
     * While loading nothing is shown. With only features or only functions, that list is shown;
     * with both, tab 0 shows feature sections, tab 1 shows function sections and any other tab
     * shows nothing.
     */
    private fun selectVisibleSections(): List<SoldaNiaSection> {
        if (loading.value == true) {
            return emptyList()
        }

        val sections = featureSections.value ?: emptyList()
        val functionSections = combinedSections.value ?: emptyList()
        val showTabs = hasContent.value ?: false

        if (functionSections.isNotEmpty() && !(showTabs && selectedTab.value == 0)) {
            if (sections.isNotEmpty() && (!showTabs || selectedTab.value != 1)) {
                return emptyList()
            }
            return functionSections
        }
        return sections
    }

    private fun hasFeaturesAndFunctions(): Boolean {
        return !featureList.value.isNullOrEmpty() && !functions.value.isNullOrEmpty()
    }

    /**
     * Pairs a feature with its subtype sublayer so the list can be sorted and grouped by sublayer.
     */
    data class SublayerFeature(
        val feature: ArcGISFeature,
        val sublayer: com.esri.arcgisruntime.layers.SubtypeSublayer
    )

    data class LayerFeature(
        val feature: ArcGISFeature,
        val layer: FeatureLayer,
    )

    interface PopupBinder {
        fun bind(
            popup: Popup,
            popupController: PopupHistory,
        )
    }
}
