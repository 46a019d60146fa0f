/*
 * Routes popup requests from the popup UI into MainViewModel, mostly by sending one-shot events
 * that carry the popup, its PopupHistory and any providers or listeners, so the actual navigation
 * happens wherever those events are observed. Related-feature requests differ: they first store an
 * InitialCollectData in featureEditRequest, then either launch creation in viewModelScope or start
 * an edit directly. buildActionItems assembles the action sheet from the editing state, collection
 * permissions, map collection settings and related-record counts. As a side effect, it also sets
 * isOverlayVisible to true.
 */
package com.esri.fieldmaps

import android.graphics.drawable.BitmapDrawable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import solvadex.getFeatureLayers
import com.esri.arcgisruntime.arcgisservices.RelationshipCardinality
import com.esri.arcgisruntime.arcgisservices.RelationshipInfo
import com.esri.arcgisruntime.arcgisservices.RelationshipRole
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.mapping.GeoElement
import com.esri.arcgisruntime.mapping.popup.Popup
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.fieldmaps.beta.R
import com.esri.utilities.attachments.QuickLookItem
import app.search2.ActionSheetItem
import app.search2.OverflowPolicy
import app.detail.PopupMediaArgs
import drawables.toBitmapDrawable
import editing.AddFromGraphicItem
import app.editing.InitialCollectData
import app.editing.RelatedOriginFeatureInfo
import app.dialog.host.sendEvent
import app.favorites.FavoriteAction
import app.favorites.MapActionItem
import kotlinx.coroutines.launch
import app.popup.coroutines.PopupActionListener
import app.popup.coroutines.PopupDetailsListener
import app.popup.coroutines.PopupRefreshListener
import location.CollectLocationItem
import app.map.MapViewModel
import app.map.applicationContext
import app.map.NavigationMode
import popupui.PopupContainerViewModel.PopupActions
import popupui.PopupHistory
import solvadex.RelatedItemInfo
import com.esri.fieldmaps.CopySource as RelatedRecordsSource
import app.popup.related.RelatedTable
import app.geo.isPointFeature
import app.soldania.EditorState
import app.soldania.SoldaNiaTraceOperation

/**
 * Keeps no state of its own; every action reads or writes the shared MainViewModel passed in.
 */
class PopupActionHandler(private val viewModel: MainViewModel) : PopupActions {



    /**
     * Showing a popup uses nextPopupEvent, while hidePopup sends the same argument type on
     * navigateToPopupEvent, so the two must stay on separate events.
     */
    override fun showPopup(popup: Popup, popupHistory: PopupHistory?) {
        viewModel.nextPopupEvent.sendEvent(NavigateToPopupArgs(popup, popupHistory))
    }


    override fun showRelatedFeature(
        feature: ArcGISFeature,
        relationshipInfo: RelationshipInfo,
        isNew: Boolean,
        popupHistory: PopupHistory
    ) {
        // For a new related record, the second RelatedOriginFeatureInfo argument is true only for
        // ONE_TO_ONE relationships.
        if (isNew) {
            viewModel.featureEditRequest = InitialCollectData(
                emptyList<Any>(),
                null, null,
                false,
                RelatedOriginFeatureInfo(feature, relationshipInfo.cardinality == RelationshipCardinality.ONE_TO_ONE),
                null, null, null, null, false, false, 0
            )
            // Matches the related table by serviceLayerId against relatedTableId; if none matches
            // it returns, but featureEditRequest has already been replaced.
            val relatedServiceTable = feature.featureTable.relatedTables
                .find { table -> table.serviceLayerId == relationshipInfo.relatedTableId }
                    ?: return
            // Launched in viewModelScope so creation is cancelled along with the view model.
            viewModel.viewModelScope.launch {
                viewModel.createRelatedFeature(relatedServiceTable, popupHistory)
            }
        } else {
            // For an existing record, the relationship's key field name is stored as
            // hiddenFieldName before the edit starts.
            val field = feature.featureTable.getField(relationshipInfo.keyField)
            viewModel.featureEditRequest = InitialCollectData().apply { hiddenFieldName = field.name }
            viewModel.startFeatureEdit(feature, popupHistory)
        }
    }


    override fun hidePopup(popup: Popup?, popupHistory: PopupHistory) {
        viewModel.navigateToPopupEvent.sendEvent(NavigateToPopupArgs(popup, popupHistory))
    }


    override fun getPopupImage(element: GeoElement): BitmapDrawable? {
        val appContext = viewModel.applicationContext

        // Only Graphics carrying a flag attribute equal to true get a pin. The search-result flag
        // is tested first, so a graphic with both flags gets the search pin. Any other element
        // returns null.
        val resId :Int?= if (element is Graphic && element.attributes["isSearchResult"] == true) {
            R.drawable.ic_pin_search_result_bottomsheet
        } else if (element is Graphic && element.attributes["isTrackPointResult"] == true) {
            R.drawable.ic_pin_track_bottomsheet
        } else {
            null
        }
        // Returns null as well when the drawable resource cannot be loaded.
        resId?.let {
            ResourcesCompat.getDrawable(appContext.resources, it, null)?.let {
                return it.toBitmapDrawable(appContext.resources)
            }
        }

        return null
    }


    /**
     * Bundles every argument into a PointAction on attachmentActionEvent.
     */
    override fun showAttachments(
        popup: Popup,
        traceOperation: SoldaNiaTraceOperation?,
        distanceProvider: LiveData<*>,
        unitSystemProvider: LiveData<*>,
        popupHistory: PopupHistory,
        listener: PopupRefreshListener
    ) {
        viewModel.attachmentActionEvent.sendEvent(
            MainViewModel.PointAction(
            popup, traceOperation, distanceProvider, unitSystemProvider, popupHistory, listener)
        )
    }


    override fun showEditor(popup: Popup?, popupHistory: PopupHistory?) {
        viewModel.navigateToCurrentMapEvent.sendEvent(NavigateToPopupArgs(popup, popupHistory))
    }



    /**
     * A null isEditing value counts as false.
     */
    override fun canNavigate() = viewModel.isEditing.value == true



    /**
     * The viewModel parameter shadows the handler's property, which is why the body uses
     * this.viewModel.
     */
    override fun showFieldsEditor(
        popup: Popup, soldaNiaOperation: EditorState?, viewModel: MapViewModel?,
        distanceProvider: LiveData<*>,
        unitSystemProvider: LiveData<*>,
        popupHistory: PopupHistory?,
        listener: PopupDetailsListener?
    ) {
        this.viewModel.navigateToCurrentMapAndFeatureEvent.sendEvent(
            MainViewModel.MapLoadResult(
                popup, soldaNiaOperation,viewModel, distanceProvider, unitSystemProvider, popupHistory,
                listener)
        )
    }


    override fun showCarousel(args: PopupMediaArgs) {
        viewModel.mediaActionEvent.sendEvent(args)
    }



    override fun getElementTitle(
        element: GeoElement,
        clickPoint: Point?,
    ): String = viewModel.getElementDescription(element, clickPoint)



    override fun showRelatedTable(
        relationship: RelatedTable,
        showAellAttachments: Boolean,
        popupHistory: PopupHistory?,
        distanceProvider: LiveData<*>,
        unitSystemProvider: LiveData<*>,
        listener: PopupActionListener
    ) {
        // Every argument is forwarded unchanged inside NavigateToRelateArgs.
        viewModel.filterNavigationRequestEvent.sendEvent(
            NavigateToRelateArgs(
                relationship,
                showAellAttachments,
                distanceProvider,
                unitSystemProvider,
                popupHistory,
                listener
            )
        )
    }


    /**
     * Returns an empty list when history is null. Otherwise the result order is: edit, copy,
     * collect here, then the graphic-derived items (add from graphic, collect location, map
     * action, favorite), then delete.
     */
    override fun buildActionItems(
        history: PopupHistory?,
        selectedGraphic: Graphic?,
        relationships: List<RelatedItemInfo>
    ): List<ActionSheetItem> {
        val popupHistory = history ?: return emptyList()
        val vm = viewModel
        val appContext = vm.applicationContext

        // Zooms only when addCollectedLocation returns non-null, and passes that result to the
        // zoom.
        val locAction: (p: Point, scaleFactor: Double) -> Unit = { p: Point, scaleFactor: Double ->
            vm.addCollectedLocation(p)?.let {
                vm.zoomToCollectedLocation(p, scaleFactor, it)
            }
        }

        // Resets map rotation to 0 before the favorite dialog opens; the fourth parameter is
        // ignored.
        val favAction = { point: Point, title: String?, subtitle: String?, _: MainViewModel ->
            vm.mapRotationAngle = 0.0
            vm.showNewFavoriteDialog(point, title, subtitle)
        }

        val items = mutableListOf<ActionSheetItem?>()
        val popup = popupHistory.popup

        // A selected graphic's geometry takes precedence over the popup element's geometry.
        var geometry: Geometry? = selectedGraphic?.geometry ?: popup.geoElement.geometry
        if (vm.isEditing.value == true && selectedGraphic != null)  {
            items.add(AddFromGraphicItem(selectedGraphic, vm, appContext).build(appContext))
        }
        val popupGraphic = popup.geoElement as? Graphic
        // These three items appear when the popup element is not a Graphic that
        // findLayerForGraphic maps to a layer, and some geometry exists. A polygon's location is
        // its extent center, not a vertex.
        if (popupGraphic?.let { vm.findLayerForGraphic(it) } == null &&
            geometry != null) {
            val center = geometry.extent.center
                items.add(CollectLocationItem(appContext, center, locAction).build(appContext))
            items.add(MapActionItem(vm.compassNavigationViewModel, geometry, appContext).build(appContext))
            items.add(FavoriteAction(geometry, null, null, vm, favAction, appContext).build(appContext))
        }

        // The edit and copy items share this overlay LiveData, which is forced to true on every
        // build.
        var actionItems = mutableListOf<ActionSheetItem?>()
        val overlayVisibility = vm.isOverlayVisible
        overlayVisibility.value = true
        val mapSession = vm.mapSession
        if (vm.isEditing.value == true) {
            (popup.geoElement as? ArcGISFeature)?.let { feature ->
                if (feature.featureTable.canUpdate(feature)) {
                    actionItems.add(
                        ActionSheetItem(
                            appContext.getString(R.string.edit_title),
                            ContextCompat.getDrawable(
                                appContext, R.drawable.ic_outline_edit_24
                            ),
                            OverflowPolicy.None, null, overlayVisibility,
                            PopupFeatureToggle(feature, vm, popupHistory), 0
                        )
                    )
                }
                if (vm.editEnabled.value == true) {
                    val previous = popupHistory.previousPopup
                    val featureTable = feature.featureTable
                    // Where a copy can take its related records from
                    val source = if (featureTable.isEditable && featureTable.canAdd()) {
                        if (relationships.isEmpty()) {
                            if (featureTable.hasGeometry()) RelatedRecordsSource.NewFeature() else RelatedRecordsSource.None()
                        } else {
                            val keyFields = relationships.map { it.relationshipInfo.keyField }
                            val destinations = relationships.filter {
                                it.relationshipInfo.role == RelationshipRole.DESTINATION
                            }
                            if (destinations.isEmpty()) {
                                if (featureTable.hasGeometry()) RelatedRecordsSource.NewFeature(keyFields)
                                else RelatedRecordsSource.None()
                            } else if (destinations.size == 1) {
                                val destination = destinations.first()
                                if (destination.relationshipInfo.cardinality == RelationshipCardinality.ONE_TO_MANY) {
                                    RelatedRecordsSource.RelatedRecord(keyFields, destination.relationshipInfo)
                                } else RelatedRecordsSource.None()
                            } else if (destinations.any { it.count == null }) {
                                RelatedRecordsSource.None()
                            } else {
                                val withRecords = destinations.filter {
                                    val count = it.count
                                    count != null && count > 0L &&
                                        it.relationshipInfo.cardinality == RelationshipCardinality.ONE_TO_MANY
                                }
                                if (withRecords.size != 1) {
                                    RelatedRecordsSource.None()
                                } else {
                                    val destination = withRecords.first()
                                    if (destination.relationshipInfo.cardinality == RelationshipCardinality.ONE_TO_MANY) {
                                        RelatedRecordsSource.RelatedRecord(keyFields, destination.relationshipInfo)
                                    } else RelatedRecordsSource.None()
                                }
                            }
                        }
                    } else RelatedRecordsSource.None()
                    val isPointFeature = feature.isPointFeature()
                    val hasSourceRecords = source !is RelatedRecordsSource.None
                    val geometryType = feature.featureTable.geometryType
                    val currentMap = vm.currentMapLiveData.value
                    // True when any editable table in the current map that allows adds shares the
                    // feature's geometry type; this can include the feature's own table. It is
                    // false when no map is loaded.
                    val hasSameGeometry = currentMap != null && currentMap.getFeatureLayers()
                        .filter { (it.featureTable as? ArcGISFeatureTable)?.isEditable == true
                                && (it.featureTable as? ArcGISFeatureTable)?.canAdd() == true
                        }.mapNotNull { it.featureTable as? ArcGISFeatureTable }
                        .any { it.geometryType == geometryType }
                    val hasGeometry = feature.geometry != null

                    val copyItems = mutableListOf<CopyType>()
                    // Without copySettings, copying everything defaults to on only for point
                    // features.
                    val copyAll = mapSession.mapSettings?.collectionSettings?.copySettings?.copyAll ?: isPointFeature
                    // Copy-all needs geometry plus somewhere to copy into: either related source
                    // records or a matching editable layer.
                    if (copyAll && hasGeometry && (hasSourceRecords || hasSameGeometry)) {
                        copyItems.add(CopyType.All)
                    }
                    if (mapSession.mapSettings?.collectionSettings?.copySettings?.copyGeometry == true && hasGeometry && hasSameGeometry) {
                        copyItems.add(CopyType.Geometry)
                    }
                    val copySettings = mapSession.mapSettings?.collectionSettings?.copySettings
                    // Uses copyAttributes when copySettings exists, otherwise
                    // copyAttributesEnabled, and falls back to hasSourceRecords if the chosen
                    // value is null.
                    val copyFields = (if (copySettings != null) copySettings.copyAttributes
                        else mapSession.mapSettings?.collectionSettings?.copyAttributesEnabled) ?: hasSourceRecords
                    // Since && binds tighter than ||, attributes are allowed with source records,
                    // or for a point feature with a same-geometry layer.
                    if (copyFields && (hasSourceRecords || isPointFeature && hasSameGeometry)) {
                        copyItems.add(CopyType.Attributes)
                    }
                    // A feature without geometry cannot get All, so when copyAll is on it falls
                    // back to offering attributes.
                    if (!hasGeometry && copyItems.isEmpty() && copyAll &&
                        (hasSourceRecords || hasSameGeometry)) {
                        copyItems.add(CopyType.Attributes)
                    }
                    // The title names the single option only when there is geometry and map
                    // settings exist; otherwise the generic copy title is used.
                    val copyText = if (hasGeometry && mapSession.mapSettings != null) {
                        if (copyItems.size == 1) copyItems.last().getTitle(appContext)
                        else appContext.getString(R.string.copy_title)
                    } else appContext.getString(R.string.copy_title)
                    // A null entry here is dropped by filterNotNull at the end. Options are passed
                    // reversed, e.g. [All, Geometry, Attributes] becomes [Attributes, Geometry,
                    // All].
                    actionItems.add(if (copyItems.isEmpty()) null else ActionSheetItem(
                        copyText,
                        ContextCompat.getDrawable(appContext, R.drawable.ic_round_content_copy_24),
                        OverflowPolicy.None, null, overlayVisibility,
                        FeatureSelectionAction(vm, ArrayList(copyItems.reversed()), feature, source, previous), 0
                    ))
                }
            }
        }

        // Collect-here requires a Point geometry and canCollect exactly true. A missing
        // collectHereEnabled setting counts as enabled.
        if ((popup.geoElement.geometry is Point) && vm.canCollect.value == true &&
            (mapSession.mapSettings?.collectionSettings?.collectHereEnabled ?: true)) {
            val copyText = appContext.getString(R.string.collect_here_title)
            actionItems.add(
                ActionSheetItem(
                    copyText,
                    ContextCompat.getDrawable(appContext, R.drawable.ic_round_add_circle_outline_24),
                    OverflowPolicy.IfPresent,
                    null, null,
                    PopupHistoryClickHandler(vm, popupHistory), 0
                )
            )
        }

        // The graphic-derived items built earlier go after the edit, copy and collect-here
        // entries.
        actionItems.addAll(items)

        if (popup.geoElement is ArcGISFeature && vm.isEditing.value == true) {
            val feature = popup.geoElement as ArcGISFeature
            // Missing layerInfo or capabilities do not block delete; only an explicit false for
            // supportsDelete does.
            if (feature.featureTable.canDelete(feature) && feature.featureTable.layerInfo
                    ?.capabilities?.isSupportsDelete != false) {
                actionItems.add(
                    ActionSheetItem(
                        appContext.getString(R.string.delete_title),
                        ContextCompat.getDrawable(appContext, R.drawable.ic_round_delete_outline_24),
                        OverflowPolicy.Always,
                        null, null,
                        FeatureDeleteHandler(feature, vm, popupHistory), 0
                    )
                )
            }
        }

        // Removes the null placeholders, such as an unavailable copy item.
        return actionItems.filterNotNull()
    }


    override fun showQuickLook(items: List<QuickLookItem>) {
        // Forwards the list unchanged on selectedAttachmentsEvent.
        viewModel.selectedAttachmentsEvent.sendEvent(items)
    }


    override fun dismiss() {
        // Clears every graphic in the overlay, including the search and track pins that
        // getPopupImage recognises.
        viewModel.graphicsOverlay.graphics.clear()
    }


    /**
     * Does nothing unless both the element and the zoom type are non-null.
     */
    override fun updateElement(
        element: GeoElement?, zoomType: NavigationMode?
    ) { viewModel.zoomToElement(element ?: return, zoomType ?: return, false) }


}
