/*
 * Turns a feature layer into search results by loading the layer and its feature table, then
 * handing the query to a table-level searcher that it caches. results calls search and wraps each
 * returned Feature with the symbol the layer's renderer gives it, or with a fallback pin symbol.
 * Only the first successful search pays the loading cost; later calls go straight to the cached
 * searcher.
 */
package app.search.content

import android.content.Context
import solvadex.ImageSymbolLoader
import solvadex.load
import solvadex.renderer
import app.dialog.host.Result as OperationResult
import app.dialog.host.Result.Failure
import app.dialog.host.Result.Success
import app.search.FeatureSearchResult
import app.search.result.FeatureSearchResultFactory
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.mapping.GeoElement
import com.esri.fieldmaps.beta.R
import com.esri.search.LayerSearchConfiguration
import java.util.concurrent.CancellationException

class FeatureLayerSearchableContent(val layer: FeatureLayer, private val config: LayerSearchConfiguration): SearchableContent {
    /**
     * Set only once loading and field lookup succeed; it stays null after a failure, so the next
     * search tries loading again.
     */
    private var tableContent: FeatureTableSearchableContent? = null
    override suspend fun results(context: Context, searchParameters: SearchParameters): OperationResult<Collection<FeatureSearchResult>, Exception> {
        val iconKey = config.searchField?.fieldName ?: ""
        val featureBuilder = FeatureSearchResultFactory(context, layer, iconKey)
        // If the pin symbols cannot be loaded, the search returns an empty success rather than a
        // failure.
        val defaultSymbol = ImageSymbolLoader.loadSymbolPair(R.drawable.ic_pin_search_result_map, R.drawable.ic_pin_search_result_map_selected, context)?.symbol ?: return Success(listOf())
        val r = search(searchParameters)
        // Geo elements that are not Feature instances are dropped from the results.
        return when (r) {
            is Failure -> Failure(r.error)
            is Success -> Success(r.value.mapNotNull { if (it is Feature) featureBuilder(it, it.renderer?.getSymbol(it, true) ?: defaultSymbol) else null })
        }
    }

    suspend fun search(searchParameters: SearchParameters): OperationResult<Collection<GeoElement>, Exception> {
        if (tableContent != null) return tableContent!!.search(searchParameters)
        try {
            layer.load()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return Failure(e)
        }
        // A layer with no feature table, or a missing search field, is reported as a Failure
        // wrapping CancellationException.
        val table = layer.featureTable ?: return Failure(CancellationException())
        try {
            table.load()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return Failure(e)
        }
        val field = table.getField(config.searchField?.fieldName ?: "") ?: return Failure(CancellationException())
        // The exactMatch flag (false when unset) is passed as the ignoreCase argument, and the
        // layer's definition expression keeps searches inside the layer's filter.
        tableContent = FeatureTableSearchableContent(table, field, config.searchField?.exactMatch ?: false, layer.definitionExpression)
        return tableContent!!.search(searchParameters)
    }
}
