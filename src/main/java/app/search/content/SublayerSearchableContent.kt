/*
 * Searches one map-service sublayer and turns the hits into display results. The work is done by a
 * table-backed search that is built on first use. `results` maps the raw elements returned by
 * `search` into `FeatureSearchResult` items, each drawn with the sublayer renderer's symbol or a
 * default pin. `search` loads the sublayer and reuses or creates a `ServiceFeatureTable` keyed by
 * the sublayer URL in the shared `TableCache`. It then keeps a `FeatureTableSearchableContent`
 * delegate and records the table-to-sublayer pairing in the shared map.
 */
package app.search.content

import android.content.Context
import solvadex.AsyncHelper
import solvadex.ImageSymbolLoader
import app.dialog.host.Result
import app.search.FeatureSearchResult
import cache.TableCache
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.data.FeatureTable
import com.esri.arcgisruntime.data.ServiceFeatureTable
import com.esri.arcgisruntime.layers.ArcGISSublayer
import com.esri.arcgisruntime.mapping.GeoElement
import com.esri.fieldmaps.beta.R
import com.esri.search.LayerSearchConfiguration
import java.util.concurrent.CancellationException
import mapping.FeatureItemMapper

class SublayerSearchableContent(
    private val sublayer: ArcGISSublayer,
    private val searchConfig: LayerSearchConfiguration,
    private val tableCache: TableCache,
    private val sublayersByTable: MutableMap<FeatureTable, ArcGISSublayer>,
) : SearchableContent {
    /**
     * Stays null until a search gets through loading and field lookup. Once it is set, every later
     * search goes straight to it and skips all setup.
     */
    private var delegate: FeatureTableSearchableContent? = null

    override suspend fun results(context: Context, searchParams: SearchParameters): Result<Collection<FeatureSearchResult>, Exception> {
        val fieldName = searchConfig.searchField?.fieldName.orEmpty()
        val featureItemMapper = FeatureItemMapper(context, sublayer, fieldName)
        val symbols = ImageSymbolLoader.loadSymbols(
            R.drawable.ic_pin_search_result_map, R.drawable.ic_pin_search_result_map_selected, context,
        )
        // If the pin symbols cannot be loaded, the result is an empty success, not a failure.
        val defaultSymbol = symbols?.defaultSymbol ?: return Result.Success(emptyList())

        return when (val result = search(searchParams)) {
            is Result.Success -> Result.Success(result.value.mapNotNull { geoElement ->
                if (geoElement !is Feature) return@mapNotNull null
                // Falls back to the default pin when the sublayer has no renderer or the renderer
                // gives no symbol.
                val symbol = sublayer.renderer?.getSymbol(geoElement, true) ?: defaultSymbol
                featureItemMapper(geoElement, symbol)
            })

            is Result.Failure -> Result.Failure(result.exception)
        }
    }

    suspend fun search(searchParams: SearchParameters): Result<Collection<GeoElement>, Exception> {
        delegate?.let { searchableFeatures ->
            return searchableFeatures.search(searchParams)
        }

        try {
            AsyncHelper.load(sublayer)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops; any other load error becomes a
            // `Failure`.
            throw e
        } catch (e: Exception) {
            return Result.Failure(e)
        }
        val sublayerInfo = sublayer.mapServiceSublayerInfo
        // A missing service info or URL is reported as a `Failure` wrapping a
        // `CancellationException`.
        val sublayerUrl = sublayerInfo?.url
            ?: return Result.Failure(CancellationException())

        // If the cache already has a feature table for this URL, reuse it
        val cachedTable = tableCache.tables[sublayerUrl]

        // Otherwise create a new table and add it to the cache
        val featureTable = cachedTable ?: ServiceFeatureTable(sublayerUrl).apply {
            // A new table copies the sublayer's definition expression and popup definition.
            definitionExpression = sublayer.definitionExpression
            popupDefinition = sublayer.popupDefinition
            // The table is cached before it is loaded. If loading fails, the delegate stays unset,
            // so the next search retries loading this same cached table.
            tableCache.tables[sublayerUrl] = this
        }

        try {
            AsyncHelper.load(featureTable)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return Result.Failure(e)
        }

        val displayFieldName = searchConfig.searchField?.fieldName.orEmpty()
        // With no configured search field the name is empty.
        val displayField = featureTable.getField(displayFieldName)
            ?: return Result.Failure(CancellationException())

        val newDelegate = FeatureTableSearchableContent(
            featureTable,
            displayField,
            searchConfig.searchField?.exactMatch ?: false,
            sublayer.definitionExpression,
        )
        delegate = newDelegate
        // Stores the pairing in the map supplied at construction, alongside setting the delegate.
        sublayersByTable[featureTable] = sublayer
        return newDelegate.search(searchParams)
    }
}
