package app.identify

import com.esri.arcgisruntime.mapping.view.IdentifyGraphicsOverlayResult
import overlays.GraphicsIdentifyResult

/** The popups a graphics overlay identify found (the map's identify takes it as a [GraphicsIdentifyResult]). */
class IdentifiableOverlayResult(val result: IdentifyGraphicsOverlayResult) : GraphicsIdentifyResult(result.popups ?: emptyList())
