/*
 * Animates the given symbol at the point on the map view model, delegating entirely to
 * animateSymbolAt.
 */
package app.editing

import android.app.Application
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.symbology.Symbol

internal suspend fun EditFeatureViewModel.setupInitialGeometryAsync(
    symbol: Symbol,
    point: Point,
    application: Application
) {
    mapViewModel.animateSymbolAt(symbol, point, application)
}
