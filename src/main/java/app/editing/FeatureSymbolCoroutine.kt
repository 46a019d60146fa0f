/*
 * Loads the symbol for the local feature, or else the popup's geo-element, on the view model's
 * dispatcher and stores it in featureSymbol. When a symbol exists it starts an async swatch load,
 * and for lines and polygons it then refreshes feature data.
 */
package app.editing

import androidx.lifecycle.viewModelScope
import com.esri.arcgisruntime.geometry.GeometryType
import com.esri.arcgisruntime.symbology.Symbol
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal class FeatureSymbolCoroutine(private val viewModel: EditFeatureViewModel) {

    suspend operator fun invoke() {
        viewModel.featureSymbol.value = withContext(viewModel.dispatcher) {
            val feature = viewModel.localFeature ?: viewModel.popup?.geoElement
            // The current symbol's replaceStreams value is passed on. A null feature yields null,
            // which clears featureSymbol.
            feature?.loadSymbol(viewModel.featureSymbol.value?.replaceStreams, 0).also {
                if (it?.value != null) {
                    viewModel.swatchSymbol = viewModel.viewModelScope.async {
                        viewModel.loadMarkerSymbol(it.value as Symbol)
                    }
                }
            }
        }

        if (viewModel.geometryType == GeometryType.POLYLINE || viewModel.geometryType == GeometryType.POLYGON) {
            viewModel.refreshFeatureDataAsync()
        }
    }
}
