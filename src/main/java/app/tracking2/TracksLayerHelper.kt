package app.tracking2

import solvadex.AsyncHelper
import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import app.dialog.host.Result
import app.util.getOrNull
import androidx.core.graphics.drawable.toBitmap
import androidx.core.graphics.drawable.toDrawable
import com.esri.arcgisruntime.data.QueryParameters
import com.esri.arcgisruntime.geometry.Envelope
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.Polyline
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.mapping.GeoElement
import com.esri.arcgisruntime.mapping.floor.LayerFloorDefinition
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay
import com.esri.arcgisruntime.mapping.view.MapView
import com.esri.arcgisruntime.symbology.MarkerSymbol
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol
import com.esri.arcgisruntime.symbology.RotationType
import com.esri.arcgisruntime.symbology.SimpleLineSymbol
import com.esri.arcgisruntime.symbology.SimpleRenderer
import com.esri.arcgisruntime.symbology.UniqueValueRenderer
import com.esri.fieldmaps.beta.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import kotlin.math.atan2

/** Helps manage setting up and updating the layers displaying GPS point tracks and route
 * paths on the map. */
class TracksLayerHelper(private val appContext: Context, scope:CoroutineScope) {

    var mapView:MapView? = null
    internal var layers:TracksLayer? = null
    /**
     * Renderer and graphics changes in updateTracks run on the main thread.
     */
    private val scope = scope + Dispatchers.Main
    private var updateJob:Job? = null
    private var routeJob:Job? = null

    /** Defines whether the tracks layer uses a 'large' or 'small' scale renderer. When zoomed
     * out, tracks are drawn with the small scale renderer; when zoomed in, with the large one. */
    private enum class SizeCategory { Small, Large }

    private var largeScaleRenderer:UniqueValueRenderer? = null
    private var smallScaleRenderer:UniqueValueRenderer? = null

    //region Setup

    /** Defines the min scale where direction arrow overlay appears above the lines layer. */
    private val overlayMinScale = 5_000.0

    /** Creates an overlay layer that shows arrows indicating the direction tracked. */
    private suspend fun createDirectionArrowsOverlay() : GraphicsOverlay {
        // Create overlay.
        val directionArrowsOverlay = GraphicsOverlay()

        val arrowDrawable = ContextCompat.getDrawable(appContext, R.drawable.course_arrow)
        val arrowBitmap = arrowDrawable?.toBitmap()?.toDrawable(appContext.resources)
        val symbol = AsyncHelper.awaitFuture(PictureMarkerSymbol.createAsync(arrowBitmap)).getOrNull()
        // Arrow rotation follows the map, so arrows keep their direction when the map rotates.
        symbol?.angleAlignment = MarkerSymbol.AngleAlignment.MAP
        symbol?.let{directionArrowsOverlay.renderer = SimpleRenderer(symbol)}

        // Define how the symbol renders based on the 'course' attribute stored in the GPS point
        "[course]".let{directionArrowsOverlay.renderer?.rotationExpression = it}
        RotationType.ARITHMETIC.let{directionArrowsOverlay.renderer?.rotationType = it}

        // Show above line renderer.
        directionArrowsOverlay.minScale = overlayMinScale

        return directionArrowsOverlay
    }

    /** Creates a renderer for the lines layer. Represents walking/driving and
     * other modes of transport in different colors. */
    private fun createRenderer(sizeCategory:SizeCategory) : UniqueValueRenderer {
        val automotiveColor: Color = Color.valueOf(appContext.getColor(R.color.automotiveColor))
        val walkingColor: Color = Color.valueOf(appContext.getColor(R.color.walkingAndOtherColor))

        // Create a value in a unique-values renderer for walking/driving
        val walking = 2
        val driving = 5
        val walkingValue = UniqueValueRenderer.UniqueValue(
            "",
            appContext.getString(R.string.walking),
            createLineSymbol(walkingColor, sizeCategory),
            listOf(walking)
        )
        val drivingValue = UniqueValueRenderer.UniqueValue(
            "",
            appContext.getString(R.string.driving),
            createLineSymbol(automotiveColor, sizeCategory),
            listOf(driving)
        )

        // Create renderer with walking and driving in different colors. Other values are walking color.
        val fieldNames = listOf("type")
        val renderer = UniqueValueRenderer(fieldNames, listOf(walkingValue, drivingValue),
            appContext.getString(R.string.other),
            createLineSymbol(walkingColor, sizeCategory))

        return renderer
    }


    /** Creates the lines layer and the direction arrows overlay from a [LinesTable]. */
    suspend fun createLayer(
        linesTable: LinesTable, callback: CachedTrackingTable
    ) : Result<TracksLayer, Exception> {
        // Create tracks feature layers
        val result = AsyncHelper.awaitLoad(linesTable.tracksTable.table)
        // Only failure matters here; the loaded value itself is discarded.
        when (result) {
            is Result.Success -> result.value
            is Result.Failure -> return Result.Failure(result.exception)
        }

        // Later calls return the existing layers, but only after the table has loaded
        // successfully.
        layers?.let{
            return  Result.Success(it)
        }
        val lineFeatureLayer = createLinesFeatureLayer(linesTable)
        val directionArrowsOverlay = createDirectionArrowsOverlay()
        val newLayer = TracksLayer(lineFeatureLayer,callback, directionArrowsOverlay)
        this.layers = newLayer
        return Result.Success(newLayer)
    }

    private suspend fun createLinesFeatureLayer(
        linesTable: LinesTable
    ): FeatureLayer {
        // Style lines layer based on type of line.
        largeScaleRenderer = createRenderer(SizeCategory.Large)
        smallScaleRenderer = createRenderer(SizeCategory.Small)

        // Reuse the existing feature layer instead of recreating it.
        val featureLayer = layers?.linesLayer?.takeIf {
            it.featureTable == linesTable.tracksTable.table
        } ?: TracksFeatureLayer(linesTable.tracksTable.table)
        featureLayer.name = appContext.getString(R.string.lines_layer_name)
        // Starts with the zoomed-in renderer until updateTracks picks one by scale.
        featureLayer.renderer = largeScaleRenderer
        featureLayer.floorDefinition = LayerFloorDefinition("level_id")
        AsyncHelper.awaitLoad(featureLayer)

        return featureLayer
    }

    private fun createLineSymbol(color: Color, sizeCategory: SizeCategory) =
        when(sizeCategory) {
            // Zoomed in, lines are wider (13) and slightly more transparent (0.8 alpha) than
            // zoomed out (6, 0.9).
            SizeCategory.Large -> SimpleLineSymbol(
                SimpleLineSymbol.Style.SOLID,
                Color.argb(0.8f, color.red(), color.green(), color.blue()),
                13f
            )
            SizeCategory.Small -> SimpleLineSymbol(
                SimpleLineSymbol.Style.SOLID,
                Color.argb(0.9f, color.red(), color.green(), color.blue()),
                6f
            )
        }
    //endregion

    /** Finds the most recent track point at the vertex of [geoElement] nearest to [screenPoint]. */
    suspend fun findTrackPointAtNearestVertex(
        mapView: MapView,
        geoElement: GeoElement,
        screenPoint: android.graphics.Point
    ): TrackPoint? {
        val location: Geometry = mapView
            .screenToLocation(screenPoint)
        val spatialReference = geoElement.geometry.spatialReference
        // The screen location is projected into the element's spatial reference before the vertex
        // search. If that reference is null, the result is null.
        val projected = if (location.spatialReference == spatialReference) location
            else spatialReference?.let { GeometryEngine.project(location, it) }
        val vertex = (projected as? Point)
            ?.let { GeometryEngine.nearestVertex(geoElement.geometry, it) }
            ?.coordinate ?: return null

        // Only accept points with good accuracy or movement data, newest first.
        val query = QueryParameters()
        // Accepts a point with accuracy up to 10, or up to 25 when speed or course is present, or
        // with both speed and course whatever its accuracy.
        query.whereClause = "horizontal_accuracy <= 10 OR (horizontal_accuracy <= 25 AND (speed IS NOT NULL OR course IS NOT NULL)) OR (speed IS NOT NULL AND course IS NOT NULL)"
        query.geometry = vertex
        // With the descending timestamp order, the single returned feature is the newest match.
        query.maxFeatures = 1
        query.orderByFields.add(
            QueryParameters.OrderBy("location_timestamp", QueryParameters.SortOrder.DESCENDING)
        )

        // No layer has been created yet, so there is nothing to query.
        val callback = layers?.tracksTable ?: return null
        return callback.fetchTrackPoints(query).getOrNull()?.firstOrNull()
    }

    //region Teardown

    /** Removes GPS tracks from map. */
    fun removeFromMap() {
        mapView?.let { mapView ->
            layers?.let{
                mapView.map?.operationalLayers?.remove(it.linesLayer)
                mapView.graphicsOverlays?.remove(it.directionArrowsOverlay)
            }
        }
        // The map view is cleared even when no layers were created.
        mapView = null
    }
    //endregion

    /** Updates the tracks layer's rendering based on the current map scale, and
     * the direction arrows in the visible area when zoomed in. */
    fun updateTracks() {
        val visibleArea = mapView?.visibleArea ?: return
        val scale = mapView?.mapScale ?: return
        // Debounce: each call cancels the pending update, so only the last call within 250 ms does
        // any work.
        updateJob?.cancel()
        updateJob = scope.launch {
            delay(250)
            // Stops arrows for a previous extent from being added after this update starts.
            routeJob?.cancel()
            val layers = layers ?: return@launch
            val col = layers.directionArrowsOverlay
            // Scales at or above the overlay min scale count as zoomed out, where the arrows
            // overlay is hidden.
            val category =
                if(scale >= overlayMinScale) SizeCategory.Small
                else SizeCategory.Large
            val renderer =
                if (category == SizeCategory.Large) largeScaleRenderer
                else smallScaleRenderer
            val linesLayer = layers.linesLayer

            // Switch to desired renderer
            if (linesLayer.renderer != renderer) {
                linesLayer.renderer = renderer
            }

            // When zoomed in, clear the direction arrows before they are recreated.
            val toggleArrows = category == SizeCategory.Large
            // Graphics are cleared only when zoomed in; when zoomed out they are not cleared here.
            if(toggleArrows){
                col.graphics.clear()
            }

            val query = QueryParameters()
            query.geometry = visibleArea
            query.spatialRelationship = QueryParameters.SpatialRelationship.INTERSECTS

            // Query line features that intersect with the visible map.
            routeJob = scope.launch {
                val features = AsyncHelper.awaitFuture(linesLayer.featureTable.queryFeaturesAsync(query))
                    .getOrNull() ?: return@launch
                // Spacing between arrows as a share of the visible width.
                val areaOfInterestPct = 0.07
                // For example, a visible width of 2,000 map units gives arrows every 140 units.
                val spacing = visibleArea.extent.width * areaOfInterestPct
                for (feature in features) {
                    val line = feature.geometry as? Polyline ?: continue
                    col.graphics.addAll(interpolateSegments(line, spacing, visibleArea.extent))
                }
            }
        }
    }

    /** Creates direction arrow graphics at even [spacing] along [polyline], keeping
     * those inside [extent]. Each graphic's 'course' attribute holds the segment's angle. */
    suspend fun interpolateSegments(
        polyline: Polyline,
        spacing: Double,
        extent: Envelope
    ): List<Graphic> {
        val result = mutableListOf<Graphic>()
        var traveled = 0.0
        var nextDistance = spacing

        val spatialReference = extent.spatialReference
        // Arrows are placed and tested in the extent's spatial reference. A missing reference or a
        // result that is not a polyline yields no arrows.
        val projected = (if (polyline.spatialReference == spatialReference) polyline
            else spatialReference?.let { GeometryEngine.project(polyline, it) }) as? Polyline
            ?: return emptyList()

        for (part in projected.parts) {
            val list = part.points.toList()
            val size = list.size
            for (i in 1 until size) {
                val startPnt = list[i - 1]
                val endPnt = list[i]
                withContext(Dispatchers.Default) {
                    val length = GeometryEngine.distanceBetween(startPnt, endPnt)
                    // Both guards keep this loop finite: a zero-length segment or zero spacing
                    // would never move nextDistance past the end. nextDistance carries over
                    // between segments and parts, so with spacing 10 and segments of 25 and 12,
                    // arrows fall at 10 and 20 on the first and at 30 (18 into the second segment
                    // is beyond 12, so none) only once traveled reaches it.
                    while (length > 0 && spacing > 0 && nextDistance <= traveled + length) {
                        // Share of this segment to walk. With traveled 20, nextDistance 30 and
                        // length 25, fraction is 0.4.
                        val fraction = (nextDistance - traveled) / length
                        val point = Point(
                            startPnt.x + (endPnt.x - startPnt.x) * fraction,
                            startPnt.y + (endPnt.y - startPnt.y) * fraction,
                            startPnt.spatialReference
                        )
                        if (GeometryEngine.contains(extent, point)) {
                            // atan2 gives degrees counterclockwise from the +x axis, which matches
                            // the ARITHMETIC rotation type set on the overlay renderer.
                            val course = Math.toDegrees(
                                atan2(endPnt.y - startPnt.y, endPnt.x - startPnt.x)
                            )
                            result.add(Graphic(point, mapOf("course" to course)))
                        }
                        nextDistance += spacing
                    }
                    // Accumulates across all parts, so spacing stays even across part boundaries
                    // rather than restarting at each part.
                    traveled += length
                }
            }
        }
        return result
    }

}
