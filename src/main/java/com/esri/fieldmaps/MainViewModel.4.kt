package com.esri.fieldmaps

import solvadex.addPortalItemToUser
import solvadex.isPointWithinMap
import android.app.Application
import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import attachments.AttachmentEditor
import attachments.AttachmentEditorHost
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.SpatialReferences
import com.esri.arcgisruntime.mapping.Viewpoint
import com.esri.arcgisruntime.mapping.view.LocationDisplay
import com.esri.arcgisruntime.portal.PortalItem
import com.esri.arcgisruntime.portal.PortalItemContentParameters
import com.esri.arcgisruntime.symbology.SimpleLineSymbol
import com.esri.arcgisruntime.symbology.SimpleMarkerSymbol
import com.esri.arcgisruntime.symbology.TextSymbol
import app.dialog.host.Event
import common.Notice
import common.Result
import editing.FeatureEditor
import app.editing.InitialCollectData
import app.editing.RelatedOriginFeatureInfo
import app.editing.TemplateSource
import app.velmeza.VelmeZaDataSource
import app.floors.MelriRiaViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import location.LocationTracker
import app.map.MapViewModel
import map.buildFeatureJson
import map.geometryToJsonElement
import map.projectTo
import map.putNullableBoolean
import map.putObject
import map.putString
import map.symbolToJsonElement
import map.toJsonFeature
import app.markup2.MarkupLayer
import app.markup2.MarkupLine
import app.markup2.MarkupMarker
import markup.resolveLineColor
import markup.resolveMarkerColor
import popup.PopupHost
import popupui.PopupHistory
import markup.SharePortalItemInfo
import app.map.support.RelatedRecordsSource
import app.map.support.UriHandler
import app.symbology.json.ColorRgba
import app.symbology.json.FeatureLayerList
import app.symbology.json.SymbolSet
import util.projectOrNull

class MainViewModel : MapViewModel(), PopupHost.PopupListener, UriHandler, RelatedRecordsSource, AttachmentEditorHost {
    lateinit var currentSelection: AveragingProgress
    var isEditing = false
    var featureEditRequest: InitialCollectData? = null
    var attachmentEditor: AttachmentEditor? = null
    val connectionStateLiveData = MutableLiveData(ConnectionState2.None)
    val melriRiaViewModel: MelriRiaViewModel
    val statusMessage: LiveData<String>
    val isBusy: MutableLiveData<Boolean>
    val editingEnabled: LiveData<Boolean>
    val editFeatureEvent: MutableLiveData<EditFeatureArgs?> = MutableLiveData()
    val noticeEvent: MutableLiveData<Event<Notice>>
    val errorLiveData: MutableLiveData<Any?>
    val editResultLiveData: MutableLiveData<*>
    val gpsStatusText: MutableLiveData<String>
    val mapActionEvent: MutableLiveData<Event<MapAction>>
    val locationEvent: MutableLiveData<Event<Point>>
    val actionLiveData: MutableLiveData<Event<Unit>>
    val isAnimating: LiveData<Boolean>
    val isAutoPanEnabled: LiveData<Boolean>
    val markupLayerEvent: MutableLiveData<Event<MarkupLayer>>
    val markupEvents: MutableLiveData<Event<Unit>>
    val velmeZaDataSource: VelmeZaDataSource
    val dialogLiveData: MutableLiveData<*>

    data class EditFeatureArgs(val featureEditor: FeatureEditor, val previousPopup: PopupHistory?)

    enum class ConnectionState2 {
        ConnectionLost,
        Reconnecting,
        ConnectionRestored,
        None
    }

    /**
     * Starts editing from an existing feature, carrying over its GNSS metadata. An optional
     * related origin feature is attached with the flag false.
     */
    private suspend fun applyFeatureEdit(feature: Feature, toViewZoomPopup: ArcGISFeature?, previousPopup: PopupHistory?) {
        val initialCollectData = InitialCollectData(
            sourceFeature = feature,
            relatedOriginFeatureInfo = toViewZoomPopup?.let { RelatedOriginFeatureInfo(it, false) },
            gnssMetadata = copyGnssMetadata(feature)
        )
        featureEditRequest = initialCollectData
        // The edit template is chosen from the source feature's geometry type.
        val templateSource = TemplateSource.GeometrySource(feature.geometry.geometryType)
        startFeatureEdit(templateSource, previousPopup)
        val point = feature.geometry as? Point
        if (point != null) {
            // Only point features move the view. The map is centered on the point at the current
            // scale.
            getMapView()?.setViewpoint(Viewpoint(point, getMapView()?.mapScale ?: 0.0))
        }
    }

    /**
     * Serializes every markup element into one markup feature collection, adds it as a new item to
     * the user's portal account, and returns that item. A failed add is returned unchanged.
     */
    private suspend fun saveMarkupToPortal(markupLayer: MarkupLayer, sharePortalItemInfo: SharePortalItemInfo): Result<PortalItem> {
        val portalItem = PortalItem(
            sharePortalItemInfo.portalUser.portal,
            PortalItem.Type.FEATURE_COLLECTION, sharePortalItemInfo.title, null, null,
            listOf("markup")
        )

        // These type keywords are added to the single "markup" tag given at construction.
        portalItem.typeKeywords.addAll(listOf("Markup", "Data", "Multilayer"))
        // set the portal item extent in WGS84 coordinates
        getVisibleExtent()?.let { visibleExtent ->
            projectOrNull(visibleExtent, SpatialReferences.getWgs84())?.let { portalItem.extent = it }
        }
        val application = getApplication<Application>()
        val pointSymbols: MutableList<JsonObject> = mutableListOf()
        val lineSymbols: MutableList<JsonObject> = mutableListOf()
        val fillSymbols: MutableList<JsonObject> = mutableListOf()
        val labelSymbols: MutableList<JsonObject> = mutableListOf()
        val labels: MutableList<JsonObject> = mutableListOf()

        // The element's index in the layer serves as its group id. It ties a marker to its callout
        // line, its text label and its group entry, so the ids stay unique within one save.
        for ((groupId, markup) in markupLayer.elements.withIndex()) {

            val symbols = SymbolSet()
            when (markup) {
                is MarkupMarker -> {
                    // convert point and label to JSON
                    val geometry = markup.graphic.geometry
                    val label = markup.labelFlow.value
                    val hasLabel = label != null && !label.isEmpty()
                    // A group entry is needed for grouped markers and for labelled ones. A plain
                    // unlabelled marker gets none.
                    val hasLabelSymbol = markup.isGrouped || hasLabel
                    val symbol = SimpleMarkerSymbol(
                        SimpleMarkerSymbol.Style.CIRCLE, resolveMarkerColor(markup.color, application), 26f
                    )
                    symbol.outline = SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.WHITE, 2f)
                    // The marker's JSON is kept so the callout line below can reuse its color.
                    // This makes the line match the marker.
                    val arrowMarkupJson = symbolToJsonElement(symbol)
                    symbols.pointSymbol = buildFeatureJson(
                        geometryToJsonElement(geometry),
                        toJsonFeature(markup, groupId, hasLabelSymbol),
                        symbolToJsonElement(symbol)
                    )
                    if (markup.isGrouped) {
                        // The callout line is drawn on the first grouped graphic's geometry. With
                        // no grouped graphics, no line entry is written, but the group entry is
                        // still added.
                        val markerPoint = markup.groupedGraphics.firstOrNull()?.geometry
                        markerPoint?.let {
                            symbols.lineSymbol = buildFeatureJson(
                                geometryToJsonElement(markerPoint),
                                buildJsonObject { put("GROUPID", JsonPrimitive(groupId)) },
                                buildJsonObject {
                                    // the line takes the marker's color
                                    put("color", arrowMarkupJson.jsonObject["color"]!!)
                                    put("marker", buildJsonObject {
                                        putString("style", "arrow")
                                        putString("placement", "end")
                                    })
                                    putString("type", "esriSLS")
                                    putString("style", "esriSLSSolid")
                                    put("width", JsonPrimitive(1))
                                }
                            )
                        }
                    }
                    if (hasLabel) {
                        // only the first character of the label is drawn on the marker
                        val label2 = markup.labelFlow.value?.substring(0, 1) ?: ""
                        val labelOptions = TextSymbol(
                            16f,
                            label2,
                            Color.WHITE,
                            TextSymbol.HorizontalAlignment.CENTER,
                            TextSymbol.VerticalAlignment.MIDDLE
                        )
                        symbols.textSymbol = buildFeatureJson(
                            geometryToJsonElement(geometry),
                            buildJsonObject { put("GROUPID", JsonPrimitive(groupId)) },
                            symbolToJsonElement(labelOptions)
                        )
                    }

                    if (hasLabelSymbol) {
                        val groupType =
                            (if (markup.isGrouped) "pointSymbolCallout" else "simple")
                        symbols.labelSymbol = buildJsonObject {
                            put("groupId", JsonPrimitive(groupId))
                            putString("groupType", groupType)
                        }
                    }
                }

                is MarkupLine -> {
                    // Markup that keeps its graphic's own geometry goes into the fill list, not
                    // the line list.
                    if (markup.useGraphicGeometry) {
                        // convert geometry to JSON
                        val geometry = markup.graphic.geometry
                        symbols.fillSymbol = buildFeatureJson(
                            geometryToJsonElement(geometry),
                            toJsonFeature(markup, groupId, false),
                            symbolToJsonElement(markup.symbolFlow.value)
                        )
                    } else {
                        // convert symbol and geometry to JSON
                        val symbolJson: JsonElement
                        // The arrow color is resolved separately from the line's symbol flow and
                        // written as an end-placed arrow marker.
                        if (markup.isArrow) {
                            // use specialized arrow marker
                            val lineColor = resolveLineColor(markup.arrowColor, application)
                            symbolJson = buildJsonObject {
                                putObject("color", ColorRgba(lineColor))
                                put("marker", buildJsonObject {
                                    putString("style", "arrow")
                                    putString("placement", "end")
                                })
                                putString("type", "esriSLS")
                                putString("style", "esriSLSSolid")
                                put("width", JsonPrimitive(1))
                            }
                        } else {
                            // build regular symbol
                            symbolJson = symbolToJsonElement(markup.symbolFlow.value)
                        }

                        // convert geometry to JSON
                        val geometry = markup.graphic.geometry
                        symbols.lineSymbol = buildFeatureJson(
                            geometryToJsonElement(geometry),
                            toJsonFeature(markup, groupId, false),
                            symbolJson
                        )
                    }
                }
            }

            // Each element adds at most one entry to each list. Null slots are skipped, so the
            // lists can differ in length.
            symbols.pointSymbol?.let { pointSymbols.add(it) }
            symbols.lineSymbol?.let { lineSymbols.add(it) }
            symbols.fillSymbol?.let { fillSymbols.add(it) }
            symbols.textSymbol?.let { labelSymbols.add(it) }
            symbols.labelSymbol?.let { labels.add(it) }
        }

        // The overlay's full extent is written with the layers, while the item extent above uses
        // the visible map extent.
        val extentEl = markupLayer.graphicsOverlay.extent
        val elem = geometryToJsonElement(extentEl)

        // Create JSON object for all feature layers
        val json = buildJsonObject {
            putString("featureCollectionType", "markup")
            put("opacity", JsonPrimitive(1))
            putNullableBoolean("visibility", true)
            putNullableBoolean("showLegend", false)
            // This must match the GROUPID attribute written on the callout and text features, so
            // they resolve to their groups.
            putString("groupIdField", "GROUPID")
            putObject("layers", FeatureLayerList(pointSymbols, elem, lineSymbols, fillSymbols, labelSymbols))

            // The groups key is omitted entirely when no element produced a group entry.
            if (labels.isNotEmpty()) {
                put("groups", buildJsonArray {
                    for (label in labels) {
                        add(label)
                    }
                })
            }
        }.toString()

        val params = PortalItemContentParameters.createJsonContent(json)

        // add the portal item to the user's account
        val addMarkupItemResult = addPortalItemToUser(sharePortalItemInfo.portalUser, portalItem, params, null)

        return when (addMarkupItemResult) {
            is Result.Success -> Result.Success(portalItem)
            is Result.Failure -> addMarkupItemResult
        }
    }

    // recenters on the current location, then waits for the map animation (started within a second) to finish
    private suspend fun recenterOnLocation() {
        if (locationEnabled.value != true) {
            return
        }
        val map = currentMap.value ?: return
        val position = LocationTracker.location.value?.position ?: return
        // The device position is projected into the map's spatial reference. If the result is not
        // a point or lies outside the map, nothing changes.
        val point = projectTo(position, map.spatialReference) as? Point ?: return
        if (!isPointWithinMap(map, point)) {
            return
        }
        val mode = LocationDisplay.AutoPanMode.RECENTER
        // Already in recenter mode, so no new animation will start. Return here rather than wait
        // for one.
        if (autoPanMode.value == mode) {
            return
        }
        autoPanMode.value = mode
        // If the recenter animation has not begun, wait up to one second for it to start. If it
        // never starts, the wait below returns at once because mapAnimating is still false.
        if (!mapAnimating.value) {
            withTimeoutOrNull(1000L) { mapAnimating.first { it } }
        }
        // Suspends until the animation ends, so onLocationRecentered runs only after the map has
        // settled.
        mapAnimating.first { !it }
        onLocationRecentered()
    }
}
