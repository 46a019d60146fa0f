/*
 * Refreshes the feature data, then animates the view model's vertex symbol at the given map point.
 */
package app.editing

import android.app.Application
import com.esri.arcgisruntime.geometry.Point

internal suspend fun setupInitialGeometryContinuation(
    viewModel: EditFeatureViewModel,
    mapPoint: Point,
    context: Application,
) {
    viewModel.refreshFeatureDataAsync()
    viewModel.mapViewModel.animateSymbolAt(viewModel.allVerticesGraphic.symbol, mapPoint, context)
}
