/*
 * Handles a new location sample: chooses a symbol, queues the sample, and, when a symbol exists,
 * hides the centered target and triggers a drop-point animation.
 */
package app.editing

import app.dialog.host.triggerEvent
import com.esri.arcgisruntime.geometry.GeometryType
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.symbology.Symbol
import com.esri.mapping.tools.location.GNSSMetadata

internal suspend fun EditFeatureViewModel.updatingPoint(point: Point, metadata: GNSSMetadata) {
    // Non-point geometry refreshes feature data before reading the line-vertex symbol.
    val symbol: Symbol? = if (geometryType == GeometryType.POINT) {
        defaultSymbol
    } else {
        refreshFeatureDataAsync()
        lineVertexGraphic.symbol
    }
    if (symbol != null) {
        // disable visibility of centered location target
        mapViewModel.locationTarget.isVisible = false
    }
    // add location-sample to queue
    locationQueue += LocationAcquirer(this@updatingPoint, point, metadata)
    // Queuing happens even with a null symbol.
    if (symbol != null) {
        // animate drop point
        animateDropPointInfo = AnimateDropPointInfo(symbol, point, metadata)
        animateDropPointEvent.triggerEvent()
    }
}
