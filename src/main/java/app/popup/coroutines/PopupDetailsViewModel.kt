/*
 * Backs a popup details screen for the selected geo-element, turning it into PopupItem rows for a
 * list. refreshDetails reads the element from the manager held in popupSource and fills the edit
 * summary, related records, association items and a measure tool. It then runs loadPopupItems,
 * which publishes the popup-element rows through elementItems, while buildDetailItems publishes
 * related, association, measure and action rows through combinedItems. combinedItemsLive merges
 * both lists whenever either changes. Taps inside rows leave as one-shot Event values posted to
 * the public LiveData fields. mainViewModel and popupWrapper should be set before refreshing, or
 * related ordering, association rows, detail rows and measure lookups are skipped.
 */
package app.popup.coroutines

import app.search2.ActionSheetInfo
import app.search2.ActionSheetItem
import android.app.Application
import android.content.res.Resources
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.geometry.LineSegment
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.PointBuilder
import com.esri.arcgisruntime.geometry.Polyline
import com.esri.arcgisruntime.geometry.Segment
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.loadable.Loadable
import com.esri.arcgisruntime.mapping.popup.AttachmentsPopupElement
import com.esri.arcgisruntime.mapping.popup.ExpressionPopupElement
import com.esri.arcgisruntime.mapping.popup.FieldsPopupElement
import com.esri.arcgisruntime.mapping.popup.MediaPopupElement
import com.esri.arcgisruntime.mapping.popup.PopupExpressionEvaluation
import com.esri.arcgisruntime.mapping.popup.PopupManager
import com.esri.arcgisruntime.mapping.popup.TextPopupElement
import com.esri.fieldmaps.beta.R
import com.esri.utilities.attachments.QuickLookItem
import app.dialog.host.Event
import app.dialog.host.ChartData
import app.dialog.host.postEvent
import app.dialog.DialogRequest
import app.dialog.DialogState
import app.detail.AttachmentsExpressionItem
import app.detail.FieldsExpressionItem
import app.detail.LoadingElementItem
import app.detail.MediaPopupElementItem
import app.detail.PopupElementItem
import app.detail.PopupMediaArgs
import app.detail.TextPopupItem
import talririo.TalriRioManager
import extensions.attributeCalendar
import extensions.attributeString
import formatting.formatDate
import popupui.PopupHistory
import popupui.PopupStepIndicator
import java.util.GregorianCalendar
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.properties.Delegates
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import logging.Logger
import app.map.MapViewModel
import measure.MeasureItem
import app.popup.related.MultiRelatedTable
import app.popup.related.RelatedRecord
import app.popup.related.RelatedTable
import app.popup.related.SingleRelatedTable
import app.popup.related.loadRelatedCounts
import app.soldania.EditorState
import app.soldania.SoldaNiaTraceOperation
import app.soldania.associationItems
import solvadex.GeometryUtils
import solvadex.RelatedItemInfo
import solvadex.getFlattenedOperationalLayers as allLayers
import solvadex.awaitLoad

class PopupDetailsViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Adapts an ActionSheetItem to the (View) -> Unit click callback that PopupActionItem takes,
     * passing the tapped view straight to the item's onClick; buildDetailItems wraps every action
     * row in one.
     */
    private class ActionClickHandler(private val action: ActionSheetItem) : (View) -> Unit {
        override fun invoke(view: View) { action.onClick(view) }
    }

    // keep track of the view model job so that it can be cancelled if a new request is started
    private var viewModelJob: Job? = null

    // keep track of the related job so that it can be cancelled if a new request is started
    private var relatedJob: Job? = null

    /**
     * Holds the popup's manager wrapper; popupManager, expression loading and error checks all
     * read through its current value, and loadPopupItems returns without publishing anything while
     * it is null.
     */
    @JvmField
    val popupSource = MutableLiveData<TalriRioManager>()

    // live data access
    @JvmField
    val stateLiveData = MutableLiveData<GraphicSelection>()

    /**
     * Each private event field and its public counterpart refer to the same LiveData instance, so
     * posting to the private one reaches observers of the public one.
     */
    private val copyDataEvent = MutableLiveData<Event<CopyData>>()
    @JvmField
    val copyDataResult: MutableLiveData<Event<CopyData>> = copyDataEvent

    private val quickLookEvent = MutableLiveData<Event<List<QuickLookItem>>>()
    @JvmField
    val quickLookResult: MutableLiveData<Event<List<QuickLookItem>>> = quickLookEvent

    private val attachmentResult = MutableLiveData<Event<PopupMediaArgs>>()
    @JvmField
    val attachmentResultLive: MutableLiveData<Event<PopupMediaArgs>> = attachmentResult

    /**
     * elementItems holds only the rows published by loadPopupItems, and combinedItems holds only
     * the detail rows written by buildDetailItems; the merged list is combinedItemsLive.
     */
    private val elementItems = MutableLiveData<List<PopupItem>>()
    @JvmField val combinedItems = MutableLiveData<List<PopupItem>>()
    /**
     * The evaluated popup elements (the feature's fields, text, media, attachments) come first, and
     * the detail sections built by buildDetailItems follow, after a separator when there is at least
     * one element item.
     */
    private fun combineItems(): List<PopupItem> {
        // toMutableList copies the stored list so the separator is added to the result only; with
        // 3 element rows and 2 detail rows the result is 6 rows, and with no element rows it is
        // just the 2 detail rows with no separator.
        val summaryItems = (elementItems.value ?: emptyList()).toMutableList()
        if (summaryItems.isNotEmpty()) {
            summaryItems.add(PopupSeparatorItem())
        }
        val otherItems = combinedItems.value ?: emptyList()
        return summaryItems + otherItems
    }
    /**
     * Both sources recompute from the current values of both lists, so the result is the same
     * whichever of loadPopupItems or buildDetailItems finishes first; as with any
     * MediatorLiveData, sources feed it only while it has an active observer.
     */
    val combinedItemsLive: MediatorLiveData<List<PopupItem>> = MediatorLiveData<List<PopupItem>>().apply {
        addSource(elementItems) { value = combineItems() }
        addSource(combinedItems) { value = combineItems() }
    }

    /**
     * Receives the point found on the feature's polyline for a measure requested through the
     * measure row.
     */
    @JvmField
    val pointLive = MutableLiveData<Event<Point>>()

    /**
     * RelatedRecord callbacks created in refreshDetails post to this field, and both public names
     * below expose it.
     */
    private val relatedRecordEvent = MutableLiveData<Event<RelatedRecord>>()
    @JvmField
    val relatedRecordLive: MutableLiveData<Event<RelatedRecord>> = relatedRecordEvent
    /** The related record row tapped (PopupItemClickHandler posts it). */
    @JvmField
    val relatedTablesEvent: MutableLiveData<Event<RelatedRecord>> = relatedRecordEvent

    private val editorEvent = MutableLiveData<Event<EditorState>>()
    val editorLive: MutableLiveData<Event<EditorState>> = editorEvent

    private val traceEvent = MutableLiveData<Event<SoldaNiaTraceOperation>>()
    @JvmField
    val traceLive: MutableLiveData<Event<SoldaNiaTraceOperation>> = traceEvent
    /** A trace on a line, which needs its starting point on the line picked first (the trace event). */
    val pointEvent get() = traceEvent

    @JvmField val zoomEvent = MutableLiveData<Event<EditorState>>()
    @JvmField
    val zoomLive: MutableLiveData<Event<EditorState>> = zoomEvent

    private val expressionEvents = MutableLiveData<Event<List<PopupExpressionEvaluation>>>()
    @JvmField
    val expressionLive: MutableLiveData<Event<List<PopupExpressionEvaluation>>> = expressionEvents

    val dialogEvent = MutableLiveData<Event<ActionSheetInfo>>()
    @JvmField
    val dialogLive: MutableLiveData<Event<ActionSheetInfo>> = dialogEvent

    private val navigationEvent = MutableLiveData<Event<DialogRequest>>()
    @JvmField
    val navigationLive: MutableLiveData<Event<DialogRequest>> = navigationEvent

    /**
     * showPointAtMeasure posts here when no point can be found for the requested measure.
     */
    @JvmField val noticeEvent = MutableLiveData<Event<DialogState>>()
    /** A feature to open from the details (a related or associated feature). */
    @JvmField val summaryTitles = MutableLiveData<Event<Feature>>()
    /** A single-line input the details ask the user for. */
    @JvmField val inputPromptLive = MutableLiveData<Event<DialogRequest>>()
    @JvmField
    val noticeLive: MutableLiveData<Event<DialogState>> = noticeEvent

    // item classes
    data class CopyData(@JvmField val title: String, @JvmField val data: String)

    /**
     * Supplies the map used to order related tables and the soldaNia value that enables
     * association rows; while null, related records keep their unsorted order and no association
     * rows are added.
     */
    @JvmField
    var mainViewModel: MapViewModel? = null

    /**
     * buildDetailItems does nothing while this is null, and showPointAtMeasure reads the polyline
     * from it rather than from popupManager.
     */
    @JvmField
    var popupWrapper: PopupHistory? = null

    /**
     * Written by refreshDetails and read by loadPopupItems when the popup shows an edit summary.
     */
    var editSummary: EditSummaryInfo? = null
    /**
     * Delegates.observable runs its callback on every assignment, including null or an unchanged
     * value, so setting the provider always rebuilds the detail rows at once.
     */
    var actionProvider: ((PopupHistory, List<RelatedItemInfo>) -> List<ActionSheetItem>)? by Delegates.observable(null) { _, _, _ ->
        buildDetailItems()
    }

    /**
     * These lists are filled by refreshDetails and its coroutines and read by buildDetailItems;
     * they are changed in place, never reassigned.
     */
    private val relatedItems = ArrayList<RelatedRecord>()
    private val measureItems = ArrayList<PopupItem>()
    val attachmentItems = ArrayList<PopupItem>()

    val popupManager: PopupManager?
        get() = popupSource.value?.popupManager

    /**
     * Reloads every part of the details for the popup's current geo-element; the row lists are
     * rebuilt asynchronously, so results arrive through LiveData rather than on return.
     */
    fun refreshDetails() {
        // Cleared first so a feature without edit-tracking fields does not keep the previous
        // feature's summary.
        editSummary = null

        val feature = popupManager?.popup?.geoElement

        if (feature is Feature) {
            feature.run {
                val table = featureTable as? ArcGISFeatureTable
                // Only ArcGIS feature tables whose layer info carries edit-tracking fields get a
                // summary.
                val editFieldsInfo = table?.layerInfo?.editFieldsInfo
                if (editFieldsInfo != null) {
                    val res = getApplication<Application>().resources

                    val creator = attributeString(editFieldsInfo.creatorField, feature)
                    val created = attributeCalendar(editFieldsInfo.creationDateField, feature)
                    val editor = attributeString(editFieldsInfo.editorField, feature)
                    val edited = attributeCalendar(editFieldsInfo.editDateField, feature)
                    editSummary = buildEditSummary(res, creator, created, editor, edited)
                }
            }
        }

        // load related records
        if (feature is ArcGISFeature) {
            feature.run {
                // allTables gives the sort order of related records: standalone tables reversed,
                // then tables of feature layers reversed; with tables [A, B] and layer tables [C,
                // D] the order is B, A, D, C.
                val map = mainViewModel?.map?.value
                val allTables = map?.run {
                    val layerTables = allLayers()
                        .filterIsInstance<FeatureLayer>()
                        .mapNotNull { it.featureTable }
                        .reversed()
                    tables.reversed() + layerTables
                } ?: emptyList()
                val relationshipInfos = featureTable?.layerInfo?.relationshipInfos ?: emptyList()
                // Each relationship yields one SingleRelatedTable for a single destination table,
                // one MultiRelatedTable per table when there are several, and nothing when there
                // are none.
                val relatedTables: List<RelatedTable> = if (relationshipInfos.isNotEmpty()) {
                    relationshipInfos.map { relationshipInfo ->
                        val related = featureTable.getRelatedTables(relationshipInfo) ?: emptyList()
                        when {
                            related.size == 1 -> listOf(SingleRelatedTable(feature, relationshipInfo, related[0]))
                            related.size > 1 -> {
                                // one pending result per related table, completed in the background
                                val counts = related.associateWith { CompletableDeferred<Long>() }
                                viewModelScope.launch(Dispatchers.Default) {
                                    loadRelatedCounts(feature, relationshipInfo, counts)
                                }
                                counts.map { (relatedTable, count) ->
                                    MultiRelatedTable(feature, relationshipInfo, relatedTable, count)
                                }
                            }
                            else -> emptyList()
                        }
                    }.flatten()
                } else {
                    emptyList()
                }
                // indexOf returns -1 for a table missing from allTables, so such records sort
                // ahead of all others; sortedBy keeps the relationship order among equal keys.
                val relatedRecords = relatedTables.map { relatedTable ->
                    RelatedRecord(viewModelScope, getApplication(), relatedTable) {
                        relatedRecordEvent.postEvent(it)
                    }
                }.sortedBy { allTables.indexOf(it.relatedTable.relatedTable) }
                // The list is replaced even when empty so the previous feature's records go away;
                // with no records no load job starts, and the rebuild that loadPopupItems triggers
                // drops the old rows.
                relatedItems.clear()
                relatedItems.addAll(relatedRecords)
                if (relatedRecords.isNotEmpty()) {
                    // Cancels loading of the previous feature's records before the new ones start.
                    relatedJob?.cancel()
                    relatedJob = viewModelScope.launch {
                        // Records load one after another, and the detail rows are rebuilt once
                        // afterwards so loaded counts show up.
                        relatedRecords.forEach { it.load() }
                        buildDetailItems()
                    }
                }
            }
        }

        // Association items are fetched again on every refresh, so they always belong to the
        // current feature.
        viewModelJob?.cancel()
        // Association rows from the previous feature are removed before the new job appends its
        // own, and the job is replaced so an earlier one cannot append stale rows after
        // cancellation.
        attachmentItems.clear()
        run {
            val soldaNia = mainViewModel?.soldaNia?.value
            if (soldaNia != null) {
                val arcGISFeature = popupManager?.popup?.geoElement as? ArcGISFeature
                if (arcGISFeature != null) {
                    viewModelJob?.cancel()
                    attachmentItems.clear()
                    viewModelJob = viewModelScope.launch {
                        // These rows appear only once buildDetailItems runs again, and only when
                        // the feature's table is an ArcGISFeatureTable and soldaNia is still set.
                        attachmentItems.addAll(soldaNia.associationItems(arcGISFeature))
                        LoadSoldaNiaSectionCoroutine(arcGISFeature, soldaNia, this@PopupDetailsViewModel)
                    }
                }
            }
        }

        // check for measurements
        measureItems.clear()
        // A measure row is offered only for an ArcGIS feature whose geometry is a polyline with M
        // values; tapping it leads to showPointAtMeasure with the entered measure.
        popupManager?.popup?.geoElement?.run {
            if (this is ArcGISFeature) {
                (geometry as? Polyline)?.also { polyline ->
                    if (polyline.hasM()) {
                        measureItems.clear()
                        measureItems.add(MeasureItem(getApplication()) { measure ->
                            showPointAtMeasure(measure)
                        })
                    }
                }
            }
        }

        // The first pass renders at once with whatever is already loaded, which may be a
        // LoadingElementItem row.
        viewModelScope.launch {
            loadPopupItems()
        }

        // When the element is loaded, or not loadable, and the source is absent or loaded, the
        // first pass is final; otherwise a second pass runs after the element and its expressions
        // finish loading.
        val geoElement = popupManager?.popup?.geoElement ?: return
        val loadable = geoElement as? Loadable
        if (loadable == null || loadable.loadStatus == LoadStatus.LOADED) {
            // nothing left to load
            val source = popupSource.value
            if (source == null || source.isLoaded) {
                return
            }
        }
        viewModelScope.launch {
            (geoElement as? Loadable)?.awaitLoad()
            popupSource.value?.loadExpressions()
            loadPopupItems()
        }
    }

    /**
     * Posts the located point on success; a null result, including invalid measures or a measure
     * outside every part, becomes a notice dialog.
     */
    private fun showPointAtMeasure(measure: Double) {
        val polyline = popupWrapper?.popup?.geoElement?.geometry as? Polyline ?: return
        val point = pointAtMeasure(polyline, measure)
        if (point == null) {
            val context = getApplication<Application>()
            noticeEvent.postEvent(
                DialogState(
                    context.getString(R.string.find_measure_unable_to_find_measure_title),
                    context.getString(R.string.find_measure_unable_to_find_measure_message)
                )
            )
        } else {
            viewModelScope.launch {
                pointLive.postEvent(point)
            }
        }
    }

    /**
     * Returns null when the polyline has no M values, when its measures fail validation, or when
     * no part and line segment bracket the measure.
     */
    private fun pointAtMeasure(polyline: Polyline, measure: Double): Point? {
        if (polyline.hasM()) {
            try {
                // validate measures of the polyline
                GeometryUtils.validateMeasures(polyline)
            } catch (e: Exception) {
                return null
            }

            // find part containing the measure, which may not be the whole polyline
            val part = polyline.parts.firstOrNull { part ->
                val minMeasure = part.startPoint?.m
                val maxMeasure = part.endPoint?.m

                minMeasure != null && maxMeasure != null && measure in minOf(
                    minMeasure,
                    maxMeasure
                )..maxOf(minMeasure, maxMeasure)
            }

            // find segment containing the measure
            val segment = part?.filterIsInstance<LineSegment>()?.firstOrNull { segment ->
                val minMeasure = segment.startPoint?.m
                val maxMeasure = segment.endPoint?.m

                minMeasure != null && maxMeasure != null && measure in minOf(
                    minMeasure,
                    maxMeasure
                )..maxOf(minMeasure, maxMeasure)
            }

            // interpolate if segment exists
            return segment?.let { interpolate(polyline, it, measure) }
        }

        // default to null
        return null
    }

    /**
     * amount is the measure's fraction along the segment: start m 10, end m 30 and measure 15 give
     * 5 / 20 = 0.25, so x running from 0 to 100 yields 25; decreasing measures also work, since
     * start m 30, end m 10 and measure 15 give -15 / -20 = 0.75.
     */
    private fun interpolate(polyline: Polyline, segment: Segment, measure: Double): Point {
        val segMinPt = segment.startPoint
        val segMaxPt = segment.endPoint

        // found measure in current segment
        val distance = segMaxPt.m - segMinPt.m
        val offset = measure - segMinPt.m
        // A segment whose two ends share one measure gives amount 0, which places the point at the
        // segment's start instead of dividing by zero.
        val amount = if (distance != 0.0) {
            offset / distance
        } else {
            0.0
        }

        // parameterize segment
        val spatRef = segment.spatialReference
        // With Z the point is built from vectors, and its z is replaced by
        // GeometryUtils.interpolateZ when both ends carry Z; both branches set m to the requested
        // measure.
        if (polyline.hasZ()) {
            val origin = GeometryUtils.toVector(segMinPt)
            val start = GeometryUtils.toVector(segMinPt)
            val end = GeometryUtils.toVector(segMaxPt)
            val builder = PointBuilder(
                spatRef.let {
                    val x = origin.x + (end.x - start.x) * amount
                    val y = origin.y + (end.y - start.y) * amount
                    val z = origin.z + (end.z - start.z) * amount
                    Point(x, y, z, it)
                }
            )
            if (segment.startPoint.hasZ() && segment.endPoint.hasZ()) {
                builder.z = GeometryUtils.interpolateZ(segment, amount)
            }
            builder.m = measure
            return builder.toGeometry()
        } else {
            return PointBuilder(
                spatRef.let {
                    val x = segMinPt.x + amount * (segMaxPt.x - segMinPt.x)
                    val y = segMinPt.y + amount * (segMaxPt.y - segMinPt.y)
                    Point(x, y, it)
                }
            ).apply {
                m = measure
            }.toGeometry()
        }
    }

    /**
     * Builds the element rows into a local list and publishes them only after every element load
     * has finished, so the list never shows a partly built set.
     */
    suspend fun loadPopupItems() {
        val items = ArrayList<PopupItem>()
        val source = popupSource.value ?: return
        val loaders = ArrayList<Deferred<Any?>>()

        // check if expression errors have to be listed
        val current = popupSource.value
        // Expression errors are listed when the source reports errors, when the custom HTML
        // description is shown and references an errored expression, or when any expression
        // element's title matches an evaluation with an error.
        val showExpressionErrors = if (current != null) {
            if (!current.hasErrors()) {
                val expressionManager = current.popupManager
                if (popupManager?.isShowCustomHtmlDescription != true ||
                    !current.referencesErroredExpression(expressionManager.popup.popupDefinition.description)
                ) {
                    val titles = expressionManager.popup.popupDefinition.elements
                        .filterIsInstance<ExpressionPopupElement>()
                        .mapNotNull { it.talriRio?.title }
                        .toSet()
                    val evaluations = current.evaluations
                    val errors = if (evaluations == null || titles.isEmpty()) {
                        emptyList()
                    } else {
                        titles.mapNotNull { title ->
                            evaluations.firstOrNull { it.talriRio.title == title }?.error
                        }
                    }
                    errors.isNotEmpty()
                } else {
                    true
                }
            } else {
                true
            }
        } else {
            false
        }
        if (showExpressionErrors) {
            // Tapping the header posts every evaluation, or an empty list when there are none.
            items.add(HeaderLayoutItem {
                expressionEvents.postEvent(source.evaluations.orEmpty())
            })
            items.add(PopupSeparatorItem())
        }

        // edit summary
        if (popupManager?.isShowEditSummary == true && editSummary != null) {
            // The edit summary row shows the detail text and copies it with its title when tapped;
            // its chart state stays empty.
            editSummary?.let { summary ->
                items.add(
                    PopupAttributeItem(
                        summary.title,
                        MutableLiveData<CharSequence>(summary.detail),
                        MutableLiveData<ChartData>()
                    ) {
                        copyDataEvent.postEvent(CopyData(summary.title, summary.detail))
                    }
                )
                items.add(PopupSeparatorItem())
            }
        }

        val manager = source.popupManager
        // ArcGIS features show a single loading row until the source is loaded, then one row per
        // supported evaluated element in definition order; other element types are logged and
        // skipped.
        if (popupManager?.popup?.geoElement is ArcGISFeature) {
            val loadingSource = popupSource.value
            if (loadingSource != null && !loadingSource.isLoaded) {
                items.add(LoadingElementItem())
            } else {
                for (popupElement in manager.evaluatedElements) {
                    val context = getApplication<Application>()
                    val scope = viewModelScope
                    // create the item for the popup element
                    val element: PopupElementItem<*>? = when (popupElement) {
                        is TextPopupElement -> TextPopupItem(popupElement, source, scope)
                        is FieldsPopupElement -> FieldsExpressionItem(context, popupElement, source, scope)
                        is MediaPopupElement -> MediaPopupElementItem(context, popupElement, source, scope)
                        is AttachmentsPopupElement -> AttachmentsExpressionItem(context, popupElement, source, scope)
                        else -> null
                    }
                    if (element != null) {
                        // Each row kind gets the one callback it uses, routing copy, quick look
                        // and media selection into the matching event field.
                        when (element) {
                            is TextPopupItem -> element.onCopyData = { copyDataEvent.postEvent(it) }
                            is FieldsExpressionItem -> element.onCopyData = { copyDataEvent.postEvent(it) }
                            is AttachmentsExpressionItem -> element.onQuickLook = { quickLookEvent.postEvent(it) }
                            is MediaPopupElementItem -> element.onMediaSelected = { attachmentResult.postEvent(it) }
                        }
                        // Elements load concurrently, and each is added to items in definition
                        // order.
                        items.add(element)
                        // Each element starts loading in its own coroutine, and the Deferred is
                        // kept so the list is published only after all of them finish.
                        loaders.add(viewModelScope.async {
                            element.load()
                        })
                        continue
                    }
                    Logger.log("Unsupported Popup Element Type")
                }
            }
        } else {
            // Other geo-elements show custom HTML when enabled: the current HTML appears at once,
            // and when the description contains expressions that have not loaded, a loading flag
            // stays on until the HTML is rebuilt after loadExpressions.
            if (popupManager?.isShowCustomHtmlDescription == true) {
                val html = MutableLiveData<CharSequence>(source.getCustomHtml())
                val loading = MutableLiveData(false)
                items.add(HtmlPopupItem(getApplication(), html, loading) {
                    copyDataEvent.postEvent(it)
                })
                val ready = source.isLoaded ||
                    !TalriRioManager.containsExpression(manager.popup.popupDefinition.description)
                if (!ready) {
                    loading.value = true
                    viewModelScope.launch {
                        source.loadExpressions()
                        html.value = source.getCustomHtml()
                        loading.value = false
                    }
                }
            }

            // Fields are listed only when custom HTML is off and at least one displayed field is
            // visible.
            val showFields = if (popupManager?.isShowCustomHtmlDescription != true) {
                popupManager?.let { fieldsManager ->
                    val showsHtml = fieldsManager.isShowCustomHtmlDescription &&
                        !fieldsManager.customHtmlDescription.isNullOrEmpty()
                    !showsHtml && fieldsManager.displayedFields.any { it.isVisible }
                } ?: false
            } else {
                false
            }
            if (showFields) {
                val visibleFields = popupManager?.displayedFields?.filter { it.isVisible } ?: emptyList()
                items.addAll(visibleFields.map { field ->
                    var label = manager.getFieldLabel(field) ?: ""
                    if (label.isEmpty()) {
                        label = field.fieldName ?: ""
                    }
                    var copyData: CopyData? = null
                    val value = MutableLiveData<CharSequence>()
                    val state = MutableLiveData<ChartData>()
                    // Fields named with the expression prefix show step indicators and are filled
                    // once expressions load; copyData stays null until then, so an early tap
                    // copies nothing.
                    if (field.fieldName?.startsWith("expression/") == true) {
                        // expression values are evaluated in the background
                        state.value = PopupStepIndicator.getDefaultSteps()
                        viewModelScope.launch {
                            source.loadExpressions()
                            val data = CopyData(label, manager.getFormattedValue(field) ?: "")
                            value.value = data.data
                            copyData = data
                            state.value = null
                        }
                    } else {
                        val data = CopyData(label, manager.getFormattedValue(field) ?: "")
                        // An errored expression field shows the error dash HTML, and a blank value
                        // shows "-", but the copy action always uses the raw formatted value,
                        // which may be empty.
                        val text: CharSequence = if (source.isFieldExpressionErrored(field)) {
                            TalriRioManager.getErrorDashHtml()
                        } else {
                            data.data.ifBlank { "-" }
                        }
                        value.value = text
                        copyData = data
                    }
                    PopupAttributeItem(label, value, state) {
                        copyData?.let { copyDataEvent.postEvent(it) }
                    }
                })
            }
        }

        // Detail rows are rebuilt before waiting on element loads, so they can appear ahead of the
        // element rows.
        buildDetailItems()
        loaders.awaitAll()
        // Publishing here updates combinedItemsLive through its source.
        elementItems.value = items
    }

    /**
     * Rows are grouped in this order: the related header and records, association rows, the
     * measure row, then actions, with a separator between non-empty groups.
     */
    internal fun buildDetailItems() {
        popupWrapper?.let { pop ->
            // get arraylist of on_click items
            val items = ArrayList<PopupItem>()

            // A missing popup definition or related-features definition counts as showing related
            // features; only an explicit false hides them.
            val show = popupManager?.popup?.popupDefinition?.relatedFeaturesDefinition?.isShowRelatedFeatures != false
            if (show && relatedItems.isNotEmpty()) {
                items.add(
                    HeaderItem(
                        getApplication<Application>().getString(R.string.related_title)
                    )
                )
                items.addAll(
                    relatedItems
                )
            }

            // A relationship's count is passed to actionProvider only after its record's
            // properties have loaded (0 when the count is missing); until then it is null.
            val relatedInfo = relatedItems.map {
                RelatedItemInfo(
                    it.relatedTable.relationshipInfo,
                    if (it.propertiesLoaded.value == true) it.count.value ?: 0L else null
                )
            }
            val attach = popupManager?.popup?.geoElement as? Feature
            // Association rows are shown only for features from an ArcGISFeatureTable while
            // soldaNia is available.
            if (attach?.featureTable is ArcGISFeatureTable && mainViewModel?.soldaNia?.value != null) {
                    if (attachmentItems.isNotEmpty()) {
                        if (items.isNotEmpty()) {
                            items.add(PopupSeparatorItem())
                        }
                        items.addAll(attachmentItems)
                    }
            }

            if (measureItems.isNotEmpty()) {
                if (items.isNotEmpty()) {
                    items.add(PopupSeparatorItem())
                }
                items.addAll(measureItems)
            }

            // add actions if capable
            actionProvider?.invoke(pop, relatedInfo)?.let { menu ->
                if (items.isNotEmpty() && menu.isNotEmpty()) {
                    items.add(PopupSeparatorItem())
                }
                // A separator goes between actions whenever the subtitle changes: subtitles A, A,
                // B give one separator before the third action and none before the first.
                var lastSubTitle: String? = null
                for ((index, item) in menu.withIndex()) {
                    if (item.subtitle != lastSubTitle && index != 0) {
                        items.add(PopupSeparatorItem())
                    }
                    items.add(
                        PopupActionItem(
                            item.title,
                            item.icon,
                            item.overflowPreference,
                            item.subtitle,
                            item.enabled,
                            ActionClickHandler(item)
                        )
                    )
                    lastSubTitle = item.subtitle
                }
            }

            // Setting the value on the caller's thread means callers must run on the main thread;
            // refreshDetails and loadPopupItems call this from viewModelScope coroutines.
            combinedItems.value = items
        }
    }

    /**
     * Chooses between a creation line and an edit line for the edit summary and formats it with
     * the creator or editor name and date, or the date alone when the name is empty.
     */
    private fun buildEditSummary(
        res: Resources,
        creator: String?,
        created: GregorianCalendar?,
        editor: String?,
        edited: GregorianCalendar?
    ): EditSummaryInfo? {
        // return null if none is populated
        if (creator == null && created == null && editor == null && edited == null) {
            return null
        }

        // show the creation when nothing was edited or the edit happened at creation time
        val showCreation = if (editor == null && edited == null) {
            true
        } else if ((creator == null && created == null) || created == null || edited == null) {
            false
        } else {
            created == edited
        }

        return if (showCreation) {
            // Creation can be chosen while creator or date is missing, such as creator "x" with no
            // dates and no editor, and then no summary is returned.
            if (creator != null && created != null) {
                val title = if (creator.isEmpty()) {
                    res.getString(R.string.edit_summary_created)
                } else {
                    res.getString(R.string.edit_summary_created_by)
                }
                val text = if (creator.isEmpty()) {
                    formatDate(created, res, false)
                } else {
                    String.format(
                        res.getString(R.string.edit_summary_editor_tracking_format),
                        creator,
                        formatDate(created, res, false)
                    )
                }
                EditSummaryInfo(title, text)
            } else {
                null
            }
        } else if (editor != null && edited != null) {
            val title = if (editor.isEmpty()) {
                res.getString(R.string.edit_summary_edited)
            } else {
                res.getString(R.string.edit_summary_edited_by)
            }
            val text = if (editor.isEmpty()) {
                formatDate(edited, res, false)
            } else {
                String.format(
                    res.getString(R.string.edit_summary_editor_tracking_format),
                    editor,
                    formatDate(edited, res, false)
                )
            }
            EditSummaryInfo(title, text)
        } else {
            null
        }
    }
}
