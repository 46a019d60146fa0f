package app.search

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.dialog.host.Event
import app.dialog.host.postEvent
import com.esri.agsutilities.GeocodeResultHelper
import com.esri.arcgisruntime.data.FeatureTable
import com.esri.arcgisruntime.geometry.CoordinateFormatter
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.SpatialReferences
import com.esri.arcgisruntime.layers.ArcGISSublayer
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.arcgisruntime.tasks.geocode.GeocodeResult
import com.esri.arcgisruntime.tasks.geocode.LocatorTask
import com.esri.arcgisruntime.tasks.geocode.SuggestResult
import com.esri.fieldmaps.beta.R
import com.esri.search.SearchConfiguration
import app.search.content.SearchableContent
import cache.TableCache
import com.esri.arcgisruntime.layers.ArcGISMapImageLayer
import com.esri.arcgisruntime.layers.Layer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import solvadex.await

/** The name the place search view model gives the search service. */
typealias SearchState = SearchService

/**
 * The search of one map: suggestions and places from the map's locator, points from typed
 * coordinates, and the feature results of the map's searchable layers. The place search view model
 * owns it and shows what its events announce.
 */
class SearchService(
    val map: ArcGISMap,
    val configuration: SearchConfiguration?,
    val locatorTask: LocatorTask?,
    val sublayersByTable: MutableMap<FeatureTable, ArcGISSublayer>
) {
    companion object {
        /** The sublayer of a map image or tiled layer with the given id, searched at every depth. */
        fun findSublayer(sublayerId: Int?, layer: Layer): ArcGISSublayer? {
            val sublayers = (layer as? ArcGISMapImageLayer)?.sublayers ?: return null
            return findSublayer(sublayerId, sublayers)
        }

        private fun findSublayer(sublayerId: Int?, sublayers: List<ArcGISSublayer>): ArcGISSublayer? {
            for (sublayer in sublayers) {
                if (sublayerId != null && sublayer.id == sublayerId.toLong()) return sublayer
                findSublayer(sublayerId, sublayer.sublayers)?.let { return it }
            }
            return null
        }
    }

    /** The map's search settings: which layers and fields the feature search looks in. */
    val searchConfig: SearchConfiguration? get() = configuration

    /** The searchable layers of the map, built on the first feature search. */
    var searchables: List<SearchableContent> = emptyList()

    /** The tables made for searched sublayers, kept for the next searches. */
    val tableCache = TableCache()

    /** Extra options of the search, none by default. */
    var searchOptions: Map<String, Any>? = null

    /** The features found by the last search. */
    var results: List<FeatureSearchResult> = emptyList()

    /** Each batch of found features, as a searchable layer returns it. */
    val resultsLive = MutableLiveData<Event<Collection<FeatureSearchResult>>>()

    /** One finished search: the text searched and the geocode results it found (null: none asked). */
    class SearchResults(val query: String?, val results: List<GeocodeResult>?)

    var owner: SearchResultListener? = null

    var placeResults: List<PlaceSearchResult> = emptyList()
    var coordinateResults: List<CoordinateSearchResult> = emptyList()
    var featureResults: List<FeatureSearchResult>
        get() = results
        set(value) { results = value }
    var suggestResults: List<SuggestResult> = emptyList()

    /** New suggestions are in [suggestResults]. */
    val suggestionsEvent = MutableLiveData<Event<Unit>>()

    /** A search finished; its place, coordinate and feature results are set. */
    val locations = MutableLiveData<Event<SearchResults>>()

    /** The panel goes back to suggestions: no result is shown anymore. */
    val showSuggestions = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** A search starts: the shown results are about to be replaced. */
    val clearCoordinates = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** The results were reset. */
    val clearResults = MutableLiveData<Event<Unit>>()

    // Counts searches, so a search overtaken by a newer one (or cancelled) publishes nothing.
    private var generation = 0

    /** The locator's suggestions for [query]; no locator gives none. [location] is where the user looks. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun suggest(query: String, location: Point?): app.dialog.host.Result<Collection<SuggestResult>, Exception> {
        val task = locatorTask ?: return app.dialog.host.Result.Success(emptyList())
        return try {
            app.dialog.host.Result.Success(task.suggestAsync(query).await())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            app.dialog.host.Result.Failure(e)
        }
    }

    fun cancelSearch() {
        generation++
    }

    fun resetResults() {
        placeResults = emptyList()
        coordinateResults = emptyList()
        featureResults = emptyList()
        suggestResults = emptyList()
        clearResults.postEvent(Unit)
        showSuggestions.tryEmit(Unit)
    }

    suspend fun fetchSuggestions(text: String) {
        val task = locatorTask
        val current = generation
        val found = if (text.isBlank() || task == null) emptyList() else try {
            task.suggestAsync(text).await()
        } catch (e: Exception) {
            emptyList()
        }
        if (current != generation) return
        suggestResults = found
        suggestionsEvent.postEvent(Unit)
    }

    /** Geocodes the picked suggestion; [center] (the map's visible center) is where it is searched near. */
    suspend fun resolveSuggestion(context: Context, suggestResult: SuggestResult, center: Point?) {
        val task = locatorTask
        val current = ++generation
        clearCoordinates.tryEmit(Unit)
        val found = if (task == null) emptyList() else try {
            task.geocodeAsync(suggestResult).await()
        } catch (e: Exception) {
            emptyList()
        }
        if (current != generation) return
        publish(context, suggestResult.label, found)
    }

    /**
     * Searches [query]: typed coordinates give a coordinate result, the locator gives places. Stored
     * results of a recent search are shown as they are, without asking the locator, which is
     * asked only while [isOnline]. [location] is where the search is made around.
     */
    suspend fun search(
        context: Context,
        results: Collection<GeocodeResultHelper>?,
        query: String? = null,
        location: Point? = null,
        isOnline: () -> Boolean = { true }
    ) {
        val current = ++generation
        clearCoordinates.tryEmit(Unit)
        val text = query ?: results?.firstOrNull()?.label
        coordinateResults = text?.let { coordinateResult(context, it) }?.let { listOf(it) } ?: emptyList()
        val found: List<GeocodeResult> = when {
            !results.isNullOrEmpty() -> emptyList()
            text.isNullOrBlank() || locatorTask == null || !isOnline() -> emptyList()
            else -> try {
                locatorTask.geocodeAsync(text).await()
            } catch (e: Exception) {
                emptyList()
            }
        }
        // The map's searchable layers are searched for the text too, around the search location
        // or else the owner's viewpoint.
        this.results = emptyList()
        val center = location ?: owner?.getCurrentViewpoint()?.targetGeometry?.extent?.center
        if (!text.isNullOrBlank() && center != null) coroutineScope { searchForFeatures(this@SearchService, text, center, context) }
        if (current != generation) return
        placeResults = if (!results.isNullOrEmpty()) results.map { placeResult(it) } else found.map { placeResult(GeocodeResultHelper(it)) }
        locations.postEvent(SearchResults(text, found))
    }

    private fun publish(context: Context, query: String?, found: List<GeocodeResult>) {
        coordinateResults = emptyList()
        placeResults = found.map { placeResult(GeocodeResultHelper(it)) }
        locations.postEvent(SearchResults(query, found))
    }

    private fun placeResult(helper: GeocodeResultHelper): PlaceSearchResult {
        val address = helper.attributes["Place_addr"]?.takeIf { it.isNotEmpty() }
            ?: helper.attributes["Match_addr"]?.takeIf { it.isNotEmpty() }
        val point = helper.location?.toPoint()
        val graphic = Graphic(point, mapOf("title" to helper.label, "subtitle" to address, "address" to address))
        return PlaceSearchResult(graphic, helper.label, address, ResultLocation(helper.location))
    }

    private fun coordinateResult(context: Context, text: String): CoordinateSearchResult? {
        val point = try {
            CoordinateFormatter.fromLatitudeLongitude(text, SpatialReferences.getWgs84())
        } catch (e: Exception) {
            null
        } ?: return null
        val title = String.format(java.util.Locale.US, "%.6f, %.6f", point.y, point.x)
        val subtitle = context.getString(R.string.coordinate_search_result_type_label)
        val graphic = Graphic(point, mapOf("title" to title, "coordinate" to title, "subtitle" to subtitle))
        return CoordinateSearchResult(graphic, title, subtitle, null)
    }
}
