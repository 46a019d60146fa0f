package com.esri.fieldmaps

import android.graphics.drawable.Drawable
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.connection.ConnectionListener
import app.dialog.DialogRequest
import app.dialog.host.Event
import app.dialog.host.postEvent
import app.editing.InitialCollectData
import app.editing.TemplateSource
import app.editing.TrackingState
import app.identify.Identifiable
import app.items.OfflineItem
import app.location.hasGnssFields
import app.location.toCoordinateKey
import logging.Logger
import app.map.MapViewModel
import app.map.applicationResources
import app.map.launchLiveDataCollection
import app.map.support.RelatedRecordsSource
import app.map.support.UriHandler
import app.maptools.MapToolEvent
import popupui.PopupHistory
import app.session2.SessionManager
import app.snapping.CancelListener
import app.tracking2.TracksFeatureLayer
import app.tracks.TracksLayerIdentifier
import app.util.FormatUtils
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.geometry.GeometryType
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.layers.Layer
import com.esri.arcgisruntime.loadable.Loadable
import com.esri.arcgisruntime.mapping.GeoElement
import com.esri.arcgisruntime.mapping.Viewpoint
import com.esri.arcgisruntime.mapping.view.LocationDisplay
import com.esri.arcgisruntime.mapping.view.MapView
import com.esri.fieldmaps.beta.R
import com.esri.mapping.tools.location.GNSSMetadata
import com.esri.mapping.tools.location.VertexMetadata
import solvadex.getFlattenedOperationalLayers
import solvadex.getServiceUrl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

// Main view model driving the map UI.
class MainViewModel : MapViewModel(), ConnectionListener.Listener, UriHandler,
    RelatedRecordsSource, CancelListener {

    companion object

    val locationEvents: MutableLiveData<Event<Point>> = MutableLiveData()

    fun performGeoElementAction(geoElement: GeoElement, mode: SelectionState, searchHistory: PopupHistory) {
        // This runs before any mode check, so selections are cleared even when a branch returns
        // early.
        clearAllSelections()
        if (mode is SelectionState.Cleared) {
            // Only point geometries can be copied as a new feature. This early return also skips
            // the analytics below.
            val center = geoElement.geometry as? Point ?: return
            // A feature with GNSS fields keeps its recorded position source. A feature without
            // them gets Unknown, and any other geo element counts as UserDefined.
            val sourceInfo = when {
                geoElement is Feature && hasGnssFields(geoElement) -> GNSSMetadata(geoElement)
                geoElement is Feature -> GNSSMetadata(GNSSMetadata.PositionSourceType.Unknown)
                else -> GNSSMetadata(GNSSMetadata.PositionSourceType.UserDefined)
            }
            // There is a single vertex at the point; 0L is the key when the point yields none.
            featureEditRequest = InitialCollectData(
                listOf(VertexMetadata(center.toCoordinateKey() ?: 0L, sourceInfo)),
                location = center,
                tryToStartTracking = true,
            )
            startFeatureEdit(TemplateSource.NoneSource, searchHistory)
            // This re-centers on the copied point and keeps the current scale.
            mapView2?.setViewpoint(Viewpoint(center, mapView2?.mapScale ?: 0.0))
        } else if (mode is SelectionState.Empty) {
            val feature = geoElement as? Feature ?: return
            // Auto-pan is turned off so the location display does not move the map while the
            // feature is being edited.
            autoPanMode.value = LocationDisplay.AutoPanMode.OFF
            viewModelScope.launch(Dispatchers.Default, block = editFeatureAction(feature, searchHistory))
        } else if (mode is SelectionState.Selected) {
            val feature = geoElement as? Feature ?: return
            viewModelScope.launch(block = copyAttributesAction(feature, mode, searchHistory))
        } else if (mode is SelectionState.Pending) {
            viewModelScope.launch(
                Dispatchers.Default,
                block = copyBothAction(geoElement, mode, searchHistory)
            )
        }

        // Track feature action
        val afeature = geoElement as? ArcGISFeature
        if (afeature != null) {
            // A table counts as editable only if it is editable, allows geometry edits and allows
            // adds.
            val editable = afeature.featureTable.isEditable && afeature.featureTable.canEditGeometry() &&
                    afeature.featureTable.canAdd()
            if (mode is SelectionState.Cleared) {
                val reason = if (editable) "copy_editable" else "copy_read_only"
                Analytics.trackEvent("Feature Actions", reason, "geometry")
            } else if (mode is SelectionState.Selected) {
                val reason = if (editable) "copy_editable" else "copy_read_only"
                Analytics.trackEvent("Feature Actions", reason, "attributes")
            } else if (mode is SelectionState.Pending) {
                val reason = if (editable) "copy_editable" else "copy_read_only"
                Analytics.trackEvent("Feature Actions", reason, "both")
            }
            // Geometry-type copy events apply only to attribute and combined copies. Geometry
            // types other than point, polyline and polygon are not tracked.
            if (mode is SelectionState.Selected || mode is SelectionState.Pending) {
                when (afeature.featureTable.geometryType) {
                    GeometryType.POINT -> MapToolEvent.CopyPoint.track()
                    GeometryType.POLYLINE -> MapToolEvent.CopyPolyline.track()
                    GeometryType.POLYGON -> MapToolEvent.CopyPolygon.track()
                    else -> Unit
                }
            }
        }
    }

    fun initMapLayers() {
        val map = mapLiveData.value ?: return
        viewModelScope.launch(dispatcher, block = initLayersBlock(map))
    }

    suspend fun copyGnssMetadata(feature: Feature): List<VertexMetadata> {
        // A point feature always yields exactly one metadata entry, keyed by its location, or 0L
        // when it has no point geometry.
        if (feature.featureTable.geometryType == GeometryType.POINT) {
            val sourceType = if (hasGnssFields(feature)) {
                GNSSMetadata(feature)
            } else {
                GNSSMetadata(GNSSMetadata.PositionSourceType.Unknown)
            }
            val location = feature.geometry as? Point
            return listOf(VertexMetadata(location?.toCoordinateKey() ?: 0L, sourceType))
        } else if (hasGnssFields(feature)) {
            val table = feature as? ArcGISFeature ?: return emptyList()
            return GNSSMetadata.getMetadataAttachment(table, false)?.let {
                GNSSMetadata.retrieveMetadata(it)
            } ?: emptyList()
        }
        // Non-point features without GNSS fields have no metadata to copy.
        return emptyList()
    }

    fun refreshSnappingState() {
        // This only logs. Snapping is actually switched off by the conditions below.
        if (isFilterActive.value == true || averagingLiveData.value == true) {
            Logger.d("deactivating snapping during streaming/averaging", Logger.Category.Snapping)
        }

        // Snapping is on only when every condition holds. A null save flag counts as not saving,
        // but a null filter or averaging value keeps snapping off because those are compared with
        // == false. No current editor counts as idle.
        snappingController?.setSnappingEnabled(
            isSaveEnabled.value != true
                    && !(autoPanMode.value == LocationDisplay.AutoPanMode.RECENTER)
                    && isFilterActive.value == false
                    && averagingLiveData.value == false
                    && (currentFeatureEditor.value?.isIdle() ?: true)
        )
    }

    fun showNewFavoriteDialog(
        point: Point,
        autopan: String?,
        autoOrient: String?,
    ) {
        attachmentEvent.postEvent(
            DialogRequest(
                title = applicationResources.getString(R.string.new_favorite_dialog_title),
                message = "",
                confirmButton = applicationResources.getString(R.string.ok),
                cancelButton = "",
                editText = applicationResources.getString(R.string.new_favorite_dialog_hint_text),
                hintText = 1,
                isTextView = true,
                callback = newFavoriteCallback(point, autopan, autoOrient),
            ),
        )
    }

    override fun onLoadableLoaded(loadable: Loadable?) {
        (loadable as? ArcGISFeatureTable)?.apply {
            tryToSetupIPS(this)
        }
    }

    /**
     * Find ArcGIS Feature Table in Map
     */
    fun findFeatureTableInLayers(url: String): ArcGISFeatureTable? {
        val map = mapLiveData.value ?: return null
        // This is a substring match, so the first layer table whose service URL contains url wins.
        // Tables with no service URL never match.
        return map.getFlattenedOperationalLayers()
            .mapNotNull { (it as? FeatureLayer)?.featureTable as? ArcGISFeatureTable }
            .find { it.getServiceUrl()?.contains(url) == true }
    }

    /**
     * If search url is already in the map's layers, use that table.
     * Otherwise look for it among the map's tables.
     */
    fun findFeatureTable(url: String): ArcGISFeatureTable? {
        // Layer tables take precedence over the map's standalone tables.
        return findFeatureTableInLayers(url) ?: run {
            mapLiveData.value?.tables?.filterIsInstance<ArcGISFeatureTable>()
                ?.find { it.getServiceUrl()?.contains(url) == true }
        }
    }

    val selectedCount = MediatorLiveData<Int>()

    /**
     * The collectors start only after the base load completes, and its result is returned
     * unchanged.
     */
    override suspend fun loadMap(item: OfflineItem?) = super.loadMap(item).also {
        mapIdLiveData.launchLiveDataCollection(
            viewModelScope,
            collectMapIdChanges(item),
        )
        userSettingsProvider.launchLiveDataCollection(
            viewModelScope,
            collectMapChanges(item),
        )
    }

    val statusTextLiveData = MutableLiveData<String>()

    val trackingStateLiveData = MutableLiveData<TrackingState>()

    override fun onMapViewAttached(view: MapView) {
        view.interactionOptions?.isMagnifierEnabled = !FormatUtils.shouldDisableMagnifier()

        attachMapViewListeners(view)

        // Without a signed-in user, refresh events are not collected.
        SessionManager.currentUser?.let {
            val refreshChannel = it.refreshChannel
            val collectAction = refreshCollector(it)
            refreshChannel.onEach(collectAction).launchIn(viewModelScope)
        }
    }

    val iconLiveData2 = MediatorLiveData<Drawable>()

    override fun createLayerItem(layer: Layer): Identifiable {
        // A tracks layer gets its own identifier only when the current user has a sync state.
        // Otherwise it falls back to the default item.
        SessionManager.currentUser?.syncState?.let { syncState ->
            (layer as? TracksFeatureLayer)?.let { sourceLayer ->
                return TracksLayerIdentifier(resources.getString(R.string.tracks_section_header), sourceLayer, syncState, settingsRepository.unitSystem.value)
            }
        }
        return super.createLayerItem(layer)
    }

    val messageLiveData = MediatorLiveData<String>()

    val countLiveData = MediatorLiveData<Int>()
}
