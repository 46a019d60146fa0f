/*
 * Identifies a single track point under a screen tap by running a layer identify, taking the first
 * returned element and asking the helper for the track point at its nearest vertex, then wrapping
 * it into a result; any step that finds nothing yields null.
 */
package app.tracks

import android.graphics.Point
import app.identify.ContentType
import app.identify.Identifiable
import app.identify.IdentifyResult
import app.identify.identifyLayer
import app.tracking2.TracksLayerHelper
import com.esri.arcgisruntime.UnitSystem
import com.esri.arcgisruntime.layers.Layer
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.arcgisruntime.mapping.view.MapView

class TracksLayerIdentifier(override val name: String, private val layer: Layer, private val popupProvider: TracksLayerHelper, private val unitSystem: UnitSystem) : Identifiable {

  override val contentType: ContentType = ContentType.ContentTypeLayer()

  override suspend operator fun invoke(mapView: MapView, point: Point, tolerance: Double, maxResults: Int): IdentifyResult? {
    val result = mapView.identifyLayer(layer, point, tolerance, false, maxResults) ?: return null
    // Only the first identified element is used and the rest are ignored.
    val element = result.elements?.firstOrNull() ?: return null
    val trackPoint = popupProvider.findTrackPointAtNearestVertex(mapView, element, point) ?: return null
    // The graphic takes the track point's geometry, not the element's.
    val feature = Graphic(trackPoint.feature.geometry)
    return TrackIdentifyResult(mapView.context, feature, trackPoint, result, unitSystem)
  }
}
