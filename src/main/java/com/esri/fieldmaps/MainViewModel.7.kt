package com.esri.fieldmaps

import android.app.Application
import androidx.core.net.toUri
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import applinks.AppLinkObserver
import applinks.AppLinkReceiver
import applinks.PendingActions
import applinks.PendingActions.NavigationTarget
import applinks.PendingActions.PendingAction
import com.esri.account.settings.MapState
import com.esri.arcgisruntime.arcgisservices.RelationshipRole
import com.esri.arcgisruntime.data.QueryParameters
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.arcgisruntime.mapping.Viewpoint
import com.esri.fieldmaps.beta.R
import com.esri.mapping.tools.location.GNSSMetadata
import com.esri.mapping.tools.location.VertexMetadata
import app.dialog.host.Event
import app.dialog.host.ShowErrorAlert
import events.postEvent
import extensions.awaitFuture
import extensions.hasSubtypeGroup
import extensions.isPointWithinMap
import extensions.stripHtml
import featureedit.FeatureEditRequestState
import featureedit.FeatureEditorOptions
import featureedit.FeatureEditorSetup
import featureutils.fieldNamesFor
import featureutils.toCoordinateKey
import kotlinx.coroutines.launch
import logging.BasicLog
import mapbase.BaseMapViewModel
import mapbase.projectToMap
import mapbase.resources
import mapbase.toViewpoint
import mapitems.MapUtils
import measure.MeasureResult
import offline.SyncManager
import popups.PopupManager
import sketch.SketchListener
import tasks.TaskTracker
import java.util.Locale

/**
 * Receives app link actions and turns each pending one into map navigation, a popup message, a
 * layer request, a reset, or a feature add or update once a map is open.
 */
class MainViewModel(application: Application) : BaseMapViewModel(application),
    PopupManager.Listener,
    AppLinkReceiver,
    AppLinkObserver,
    SketchListener {

    companion object

    var isMapInitialized = false

    var featureEditRequestState: FeatureEditRequestState? = null

    var taskTracker: TaskTracker? = null

    val isBusy = MediatorLiveData<Boolean>()

    val isEditing = MediatorLiveData<Boolean>()

    val isOffline = MediatorLiveData<Boolean>()

    val mapLoadState = MutableLiveData<Any?>()

    val selectedLayer = MutableLiveData<Any?>()

    val activeTool = MutableLiveData<Any?>()

    val viewRequestEvent = MutableLiveData<Event<ViewRequest>>()

    val centerOnPointEvent = MutableLiveData<Event<Point>>()

    val connectionStatus = MutableLiveData<Any?>()

    val syncStatus = MutableLiveData<Any?>()

    val alertEvent = MutableLiveData<Event<ShowErrorAlert>>()

    val statusMessage3 = MutableLiveData<Event<String>>()

    val layerEvent = MutableLiveData<Event<PendingAction.ShowLayer>>()

    val refreshEvent = MutableLiveData<Event<Unit>>()

    val isTracking = MediatorLiveData<Boolean>()

    val measureEvent = MutableLiveData<Event<MeasureResult>>()

    val featureSelectionEvent = MutableLiveData<Event<FeatureSelection>>()

    val syncManager = SyncManager()

    val dismissEvent = MutableLiveData<Event<Unit>>()

    val navigationEvent = MutableLiveData<Event<NavigationRequest>>()

    val mapStatus = MutableLiveData<Any?>()

    /**
     * Order of the states a connection moves through, with None when no change is being reported.
     */
    enum class ConnectionStatus {
        ConnectionLost,
        Reconnecting,
        ConnectionRestored,
        None
    }

    // Handles the pending app link action, if any, once a map has been opened
    fun processAppURLScheme(map: ArcGISMap?, initial: MapState?, reset: Boolean) {
        // The action is read once; each branch works on this snapshot even if the pending action
        // changes later.
        val currentAction = PendingActions.actions
        when (currentAction) {
            null -> {
                // Opening the tracks item never triggers a recenter.
                if (mapId == MapUtils.MY_TRACKS_ITEM) return
                val viewpoint = if (initial == null) {
                    null
                } else {
                    val initialViewpoint = initial.orientation
                    if (initialViewpoint == null) {
                        null
                    } else {
                        initialViewpoint.toViewpoint()
                    }
                }
                // A saved orientation takes precedence; the map recenters on the device location
                // only when there is none.
                if (
                    viewpoint == null &&
                    this@MainViewModel.isTrackingAvailable()
                ) {
                    // Reset before the recenter is launched, so the coroutine sees the new value.
                    this@MainViewModel.trackingPromptReset = false
                    viewModelScope.launch {
                        recenterOnLocation(map)
                    }
                }
            }
            is PendingAction.Navigate -> {
                when (val target = currentAction.target) {
                    is NavigationTarget.Point -> {
                        // A point outside the map is rejected before any viewpoint change.
                        if (!isPointWithinMap(map, target.point)) {
                            postEvent(
                                this@MainViewModel.alertEvent,
                                ShowErrorAlert(
                                    resources.getString(R.string.cannot_go_to_location_title),
                                    resources.getString(R.string.location_outside_map_extent)
                                )
                            )
                        } else {
                            viewModelScope.launch {
                                val viewpoint = Viewpoint(target.point, target.scale)
                                // The duration is one second. The pin is added only after the
                                // viewpoint animation has finished, because the future is awaited
                                // first.
                                this@MainViewModel.mapView2
                                    ?.setViewpointAsync(viewpoint, 1F)
                                    ?.awaitFuture()
                                val message = target.point
                                this@MainViewModel.addDropPin(message, null)
                            }
                        }
                    }
                    is NavigationTarget.Bookmark -> {
                        // HTML is stripped from the link's name and the match ignores case; the
                        // first matching bookmark wins.
                        val text = stripHtml(target.name)
                        val bookmark =
                            this@MainViewModel.mapView2?.map?.bookmarks
                                ?.find {
                                    it.name.equals(
                                        text,
                                        ignoreCase = true
                                    )
                                }
                        // A missing bookmark and a bookmark without a viewpoint give the same
                        // alert.
                        if (bookmark?.viewpoint == null) {
                            postEvent(
                                this@MainViewModel.alertEvent,
                                ShowErrorAlert(
                                    resources.getString(R.string.cannot_go_to_location_title),
                                    resources.getString(R.string.bookmark_not_found_message)
                                )
                            )
                        } else {
                            this@MainViewModel.mapView2
                                ?.setViewpointAsync(
                                    bookmark.viewpoint,
                                    1F
                                )
                        }
                    }
                }
                // Cleared for every navigation outcome, including failures. The point case's
                // coroutine has already captured its target, so clearing here does not affect it.
                PendingActions.clear()
            }
            is PendingAction.ShowPopup -> {
                postEvent(
                    this@MainViewModel.statusMessage3,
                    currentAction.message
                )
                PendingActions.clear()
            }
            is PendingAction.AddFeature -> {
                if (this@MainViewModel.isTrackingAvailable()) {
                    // True only when the map is being reset and no saved map state was supplied.
                    val isInitialLoad = reset && initial == null
                    val autoCollect = currentAction.autoCollect
                    val addGeometry = currentAction.geometry
                    // The source type key is matched ignoring case, so the key is not added a
                    // second time in a different letter case.
                    val hasSourceType = currentAction.attributes?.keys?.any {
                        "esrignss_positionsourcetype".equals(it, ignoreCase = true)
                    } == true
                    // A supplied geometry without a position source is marked as user defined
                    val featureAttributes: Map<String, Any?>? =
                        if (addGeometry != null && !hasSourceType) {
                            // Works on a copy, so the action's own attributes stay unchanged; with
                            // no attributes a new map is started. For example, {name=x} plus a
                            // geometry gives {name=x,
                            // esrignss_positionsourcetype=UserDefined.ordinal}. If a source type
                            // key is already present in any letter case, the attributes pass
                            // through unchanged.
                            val attributes = currentAction.attributes?.toMutableMap() ?: LinkedHashMap()
                            attributes["esrignss_positionsourcetype"] =
                                GNSSMetadata.PositionSourceType.UserDefined.ordinal
                            attributes
                        } else {
                            currentAction.attributes
                        }
                    val arcGisFeatureLayerInfo = currentAction.focusOnField
                    val string = currentAction.submitPrompt
                    val addFeatureValue = currentAction.featureSource
                    // With no current edit request the whole block is skipped, but the action is
                    // still cleared below.
                    this@MainViewModel.featureEditRequest.value
                        ?.let { map ->
                            if (this@MainViewModel.isTrackingAvailable()) {
                                val featureTable =
                                    this@MainViewModel.findFeatureTableInLayers(
                                        addFeatureValue
                                    )
                                // The table checks run in order: not found, then not editable,
                                // then subtype group. Each one posts an alert, clears the action
                                // and returns, so the clear after this block is not reached.
                                if (featureTable != null) {
                                    if (!featureTable.isEditable) {
                                        postEvent(
                                            this@MainViewModel.alertEvent,
                                            ShowErrorAlert(
                                                resources.getString(R.string.add_feature_failed),
                                                resources.getString(R.string.layer_not_editable)
                                            )
                                        )
                                        PendingActions.clear()
                                        return
                                    } else if (hasSubtypeGroup(featureTable)) {
                                        postEvent(
                                            this@MainViewModel.alertEvent,
                                            ShowErrorAlert(
                                                resources.getString(R.string.add_feature_failed),
                                                resources.getString(R.string.subtype_group_layer_error_message)
                                            )
                                        )
                                        PendingActions.clear()
                                        return
                                    }
                                } else {
                                    postEvent(
                                        this@MainViewModel.alertEvent,
                                        ShowErrorAlert(
                                            resources.getString(R.string.add_feature_failed),
                                            resources.getString(R.string.layer_not_found)
                                        )
                                    )
                                    PendingActions.clear()
                                    return
                                }
                                // A table that cannot add features is logged and dropped without
                                // an alert.
                                if (featureTable.canAdd()) {
                                    // Only point geometries are checked against the map extent;
                                    // lines and polygons pass through unchecked.
                                    val localArcGisFeatureLayer =
                                        addGeometry?.projectToMap(map.spatialReference)
                                    val point = localArcGisFeatureLayer as? Point
                                    // A point outside the map posts an alert and creates nothing;
                                    // the action is still cleared after this block.
                                    if (point != null && !isPointWithinMap(
                                            map,
                                            point
                                        )
                                    ) {
                                        postEvent(
                                            this@MainViewModel.alertEvent,
                                            ShowErrorAlert(
                                                resources.getString(R.string.cannot_go_to_location_title),
                                                resources.getString(R.string.location_outside_map_extent)
                                            )
                                        )
                                    } else {
                                        // Per-vertex GNSS metadata is attached only for a point
                                        // whose attributes carry at least one GNSS field.
                                        var initializeAttributes: List<VertexMetadata> = emptyList()
                                        if (
                                            featureAttributes != null &&
                                            point != null
                                        ) {
                                            // Keys are lowercased with Locale.ROOT so the match
                                            // does not depend on the device locale. Any point
                                            // reaching here has a geometry, so the user-defined
                                            // source type key added above is present, and this
                                            // test then holds for every point.
                                            val includes = featureAttributes.entries.any { (key) ->
                                                setOf(
                                                    "esrignss_receiver",
                                                    "esrignss_h_rms",
                                                    "esrignss_v_rms",
                                                    "esrignss_latitude",
                                                    "esrignss_longitude",
                                                    "esrignss_altitude",
                                                    "esrignss_pdop",
                                                    "esrignss_hdop",
                                                    "esrignss_vdop",
                                                    "esrignss_fixtype",
                                                    "esrignss_correctionage",
                                                    "esrignss_stationid",
                                                    "esrignss_numsats",
                                                    "esrignss_fixdatetime",
                                                    "esrignss_direction",
                                                    "esrignss_speed",
                                                    "esrisnsr_azimuth",
                                                    "esrignss_positionsourcetype",
                                                    "esrignss_avg_h_rms",
                                                    "esrignss_avg_v_rms",
                                                    "esrignss_avg_positions",
                                                    "esrignss_h_stddev",
                                                    "esrignss_worst_h_rms",
                                                    "esrignss_worst_v_rms",
                                                    "esrignss_worst_fixtype",
                                                    "esrignss_manual_locations"
                                                ).contains(key.lowercase(Locale.ROOT))
                                            }
                                            if (includes) {
                                                val featureVertexId =
                                                    point.toCoordinateKey()
                                                // A point with no coordinate key is stored under key
                                                // 0.
                                                val value =
                                                    GNSSMetadata(featureAttributes)
                                                initializeAttributes = listOf(
                                                    VertexMetadata(
                                                        featureVertexId ?: 0L,
                                                        value
                                                    )
                                                )
                                            }
                                        }
                                        // Stored before the auto-collect checks, which read its
                                        // meta back. It stays set even when those checks log and
                                        // return. meta holds the projected geometry, which is null
                                        // when the link supplied none.
                                        this@MainViewModel.featureEditRequestState =
                                            FeatureEditRequestState(
                                                vertices = initializeAttributes,
                                                meta = localArcGisFeatureLayer,
                                                initialAttributes = featureAttributes,
                                                pickerHost = arcGisFeatureLayerInfo,
                                                preselectSubtype = string,
                                                createOnStart = true
                                            )
                                        if (autoCollect) {
                                            // The layer and the table must both be loaded; a
                                            // missing layer counts as not loaded.
                                            if (featureTable.layer?.loadStatus !=
                                                LoadStatus.LOADED ||
                                                featureTable.loadStatus !=
                                                LoadStatus.LOADED
                                            ) {
                                                BasicLog.log(
                                                    "[addFeature] table not loaded",
                                                    BasicLog.Category.AppIntegration,
                                                    4
                                                )
                                                PendingActions.clear()
                                                return
                                            } else if (
                                                featureTable.hasGeometry() &&
                                                this@MainViewModel.featureEditRequestState?.meta == null
                                            ) {
                                                BasicLog.log(
                                                    "[addFeature] no geometry provided",
                                                    BasicLog.Category.AppIntegration,
                                                    4
                                                )
                                                PendingActions.clear()
                                                return
                                            }
                                            val reference =
                                                FeatureEditorSetup(
                                                    this@MainViewModel,
                                                    FeatureEditorOptions.TableSource(featureTable),
                                                    false
                                                )
                                            viewModelScope.launch {
                                                openFeatureEditor(reference)
                                            }
                                        } else {
                                            // Without auto-collect, the geometry is passed as the
                                            // link gave it, not the projected copy.
                                            viewModelScope.launch {
                                                createFeature(
                                                    addGeometry,
                                                    isInitialLoad,
                                                    featureTable
                                                )
                                            }
                                        }
                                    }
                                } else {
                                    BasicLog.log(
                                        "[addFeature] table does not support add",
                                        BasicLog.Category.AppIntegration,
                                        4
                                    )
                                    PendingActions.clear()
                                    return
                                }
                            } else {
                                BasicLog.log(
                                    "[addFeature] user cannot edit",
                                    BasicLog.Category.AppIntegration,
                                    4
                                )
                            }
                        }
                    PendingActions.clear()
                    return
                }
                postEvent(
                    this@MainViewModel.alertEvent,
                    ShowErrorAlert(
                        resources.getString(R.string.unable_to_add_feature),
                        if (this@MainViewModel.mapItem.isEditable) {
                            resources.getString(R.string.user_cannot_edit)
                        } else {
                            resources.getString(R.string.map_is_not_editable)
                        }
                    )
                )
            }
            is PendingAction.AddRelatedFeature -> {
                if (this@MainViewModel.isTrackingAvailable()) {
                    val isInitialLoad = reset && initial == null
                    val fields2 = currentAction.geometry
                    val hasSourceType = currentAction.attributes?.keys?.any {
                        "esrignss_positionsourcetype".equals(it, ignoreCase = true)
                    } == true
                    // A supplied geometry without a position source is marked as user defined
                    val fields: Map<String, Any?>? =
                        if (fields2 != null && !hasSourceType) {
                            val attributes = currentAction.attributes?.toMutableMap() ?: LinkedHashMap()
                            attributes["esrignss_positionsourcetype"] =
                                GNSSMetadata.PositionSourceType.UserDefined.ordinal
                            attributes
                        } else {
                            currentAction.attributes
                        }
                    val focusOnField = currentAction.focusOnField
                    val submitPrompt = currentAction.submitPrompt
                    val fields3 = currentAction.featureSource
                    val fields4 = currentAction.featureId
                    val fields5 = currentAction.foreignKeyField
                    this@MainViewModel.featureEditRequest.value
                        ?.let { map ->
                            if (this@MainViewModel.isTrackingAvailable()) {
                                // Projected into the map's spatial reference so the extent check
                                // and the new feature use the map's coordinates.
                                val fields6 = fields2?.projectToMap(map.spatialReference)
                                val newFeatureLayer = fields6 as? Point
                                // Unlike adding a feature, the extent check here runs before the
                                // table is looked up.
                                if (newFeatureLayer != null && !isPointWithinMap(
                                        map,
                                        newFeatureLayer
                                    )
                                ) {
                                    postEvent(
                                        this@MainViewModel.alertEvent,
                                        ShowErrorAlert(
                                            resources.getString(R.string.cannot_go_to_location_title),
                                            resources.getString(R.string.location_outside_map_extent)
                                        )
                                    )
                                } else {
                                    val table =
                                        this@MainViewModel.findFeatureTable(fields3)
                                    if (table == null) {
                                        postEvent(
                                            this@MainViewModel.alertEvent,
                                            ShowErrorAlert(
                                                resources.getString(R.string.add_feature_failed),
                                                resources.getString(R.string.layer_not_found)
                                            )
                                        )
                                    } else {
                                        // A table without a layer is reported as not found, the
                                        // same as a missing table.
                                        if (table.layer == null) {
                                            postEvent(
                                                this@MainViewModel.alertEvent,
                                                ShowErrorAlert(
                                                    resources.getString(R.string.add_feature_failed),
                                                    resources.getString(R.string.layer_not_found)
                                                )
                                            )
                                        } else {
                                            // The global id field is looked up by its lowercased
                                            // name. When the table reports no name for it, the
                                            // action is logged and dropped.
                                            val layerName =
                                                table.globalIdField.lowercase(
                                                    Locale.ROOT
                                                )
                                            val layerId =
                                                table.fieldNamesFor(
                                                    setOf(layerName)
                                                )[layerName]
                                            val parentTableName = layerId
                                            if (parentTableName == null) {
                                                BasicLog.log(
                                                    "[addRelatedFeature] failed to find table globalid field",
                                                    BasicLog.Category.AppIntegration,
                                                    4
                                                )
                                            } else {
                                                // Picks the first relationship whose key field
                                                // matches the link's foreign key field, ignoring
                                                // case, and in which this table is the origin.
                                                val parentTableGlobalIdField =
                                                    table.layerInfo
                                                        ?.relationshipInfos
                                                        ?.firstOrNull {
                                                            fields5.equals(
                                                                it.keyField,
                                                                ignoreCase = true
                                                            ) &&
                                                                it.role ==
                                                                RelationshipRole.ORIGIN
                                                        }
                                                if (parentTableGlobalIdField == null) {
                                                    postEvent(
                                                        this@MainViewModel.alertEvent,
                                                        ShowErrorAlert(
                                                            resources.getString(R.string.add_feature_failed),
                                                            resources.getString(R.string.relationship_not_found)
                                                        )
                                                    )
                                                } else {
                                                    // The child table's URL is built from the parent's
                                                    // by swapping the last path segment for the
                                                    // relationship's related table id, so a parent path
                                                    // ending in FeatureServer/0 with related table id 3
                                                    // becomes FeatureServer/3. The query part of the
                                                    // original URI is kept by buildUpon; only the path
                                                    // is rebuilt.
                                                    val uri =
                                                        fields3.toUri()
                                                    val relatedServiceURL = uri
                                                        .buildUpon()
                                                        .path("")
                                                    // One less than the segment count so the parent's
                                                    // layer index is dropped; with no path segments this
                                                    // is -1 and repeat runs zero times, leaving only the
                                                    // related table id as the path.
                                                    val length =
                                                        uri.pathSegments.size -
                                                            1
                                                    repeat(length) { featureSeg ->
                                                        relatedServiceURL.appendPath(
                                                            uri
                                                                .pathSegments[featureSeg]
                                                        )
                                                    }
                                                    relatedServiceURL.appendPath(
                                                        parentTableGlobalIdField
                                                            .relatedTableId
                                                            .toString()
                                                    )
                                                    val string =
                                                        relatedServiceURL.toString()
                                                    val childFeatureTable =
                                                        this@MainViewModel.findFeatureTable(
                                                            string
                                                        )
                                                    // The related table must be found and already
                                                    // loaded; otherwise the action is only logged.
                                                    if (childFeatureTable == null ||
                                                        childFeatureTable.loadStatus !=
                                                        LoadStatus.LOADED
                                                    ) {
                                                        BasicLog.log(
                                                            "[addRelatedFeature] failed to find related table",
                                                            BasicLog.Category.AppIntegration,
                                                            4
                                                        )
                                                    } else {
                                                        viewModelScope.launch {
                                                            // Both the projected geometry and the geometry as
                                                            // received are passed on, together with the parent's
                                                            // global id field name.
                                                            createRelatedFeature(
                                                                table,
                                                                childFeatureTable,
                                                                parentTableGlobalIdField,
                                                                fields6,
                                                                fields,
                                                                focusOnField,
                                                                submitPrompt,
                                                                fields2,
                                                                isInitialLoad,
                                                                parentTableName,
                                                                fields4,
                                                                map
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                BasicLog.log(
                                    "[addRelatedFeature] user cannot edit",
                                    BasicLog.Category.AppIntegration,
                                    4
                                )
                            }
                        }
                    PendingActions.clear()
                    return
                }
                postEvent(
                    this@MainViewModel.alertEvent,
                    ShowErrorAlert(
                        resources.getString(R.string.unable_to_add_feature),
                        if (this@MainViewModel.mapItem.isEditable) {
                            resources.getString(R.string.user_cannot_edit)
                        } else {
                            resources.getString(R.string.map_is_not_editable)
                        }
                    )
                )
            }
            is PendingAction.UpdateFeature -> {
                if (this@MainViewModel.isTrackingAvailable()) {
                    val fields = currentAction.attributes
                    val fields2 = currentAction.geometry
                    this@MainViewModel.featureEditRequest.value
                        ?.let { map ->
                            if (this@MainViewModel.isTrackingAvailable()) {
                                val featureFeatureTable =
                                    this@MainViewModel.findFeatureTableInLayers(
                                        currentAction.featureSource
                                    )
                                // The editable and subtype group checks return early with their
                                // own alerts; a missing table is handled below.
                                if (featureFeatureTable != null) {
                                    if (!featureFeatureTable.isEditable) {
                                        postEvent(
                                            this@MainViewModel.alertEvent,
                                            ShowErrorAlert(
                                                resources.getString(R.string.update_feature_failed),
                                                resources.getString(R.string.layer_not_editable)
                                            )
                                        )
                                        PendingActions.clear()
                                        return
                                    } else if (hasSubtypeGroup(featureFeatureTable)) {
                                        postEvent(
                                            this@MainViewModel.alertEvent,
                                            ShowErrorAlert(
                                                resources.getString(R.string.update_feature_failed),
                                                resources.getString(R.string.subtype_group_layer_error_message)
                                            )
                                        )
                                        PendingActions.clear()
                                        return
                                    }
                                }
                                // A missing table gets an alert here but no early return; the
                                // action is cleared after this block.
                                if (featureFeatureTable == null) {
                                    postEvent(
                                        this@MainViewModel.alertEvent,
                                        ShowErrorAlert(
                                            resources.getString(R.string.update_feature_failed),
                                            resources.getString(R.string.layer_not_found)
                                        )
                                    )
                                } else {
                                    val parameters =
                                        QueryParameters()
                                    val globalIdField =
                                        featureFeatureTable.globalIdField
                                    // Quotes are doubled so the id cannot break out of the literal
                                    val uppercaseId =
                                        currentAction.featureId
                                            .uppercase(Locale.ROOT)
                                            .replace("'", "''")
                                    // The id is uppercased and wrapped in braces, so a featureId
                                    // of abc-1 gives the clause GlobalID='{ABC-1}' when the global
                                    // id field is named GlobalID.
                                    parameters.whereClause =
                                        "$globalIdField='{$uppercaseId}'"
                                    // The result geometry comes back in the map's spatial
                                    // reference so it can be used directly on the map.
                                    parameters.outSpatialReference =
                                        map.spatialReference
                                    viewModelScope.launch {
                                        updateFeature(
                                            featureFeatureTable,
                                            parameters,
                                            fields2,
                                            map,
                                            currentAction.focusOnField,
                                            currentAction.submitPrompt,
                                            fields
                                        )
                                    }
                                }
                            } else {
                                BasicLog.log(
                                    "[updateFeature] user cannot edit",
                                    BasicLog.Category.AppIntegration,
                                    4
                                )
                            }
                        }
                    PendingActions.clear()
                    return
                }
                postEvent(
                    this@MainViewModel.alertEvent,
                    ShowErrorAlert(
                        resources.getString(R.string.unable_to_update_feature),
                        if (this@MainViewModel.mapItem.isEditable) {
                            resources.getString(R.string.user_cannot_edit)
                        } else {
                            resources.getString(R.string.map_is_not_editable)
                        }
                    )
                )
            }
            is PendingAction.ShowLayer -> {
                // The action object itself is forwarded, so observers receive every field of the
                // link.
                postEvent(
                    this@MainViewModel.layerEvent,
                    currentAction
                )
                PendingActions.clear()
            }
            is PendingAction.Reset -> {
                // Clearing does not wait for the reset coroutine to finish.
                viewModelScope.launch {
                    handleResetAction()
                }
                PendingActions.clear()
            }
        }
    }
}
