/*
 * Zooms the listener's view model to a captured polygon once capturing finishes.
 */
package app.gesture

import com.esri.arcgisruntime.geometry.Polygon

internal suspend fun finishCapturingContinuation(
    zoomListener: ZoomTouchListener,
    polygon: Polygon
) {
    zoomListener.viewModel.zoomToGeometry(polygon)
}
