package app.identify

import com.esri.arcgisruntime.mapping.popup.Popup
import com.esri.arcgisruntime.mapping.view.IdentifyGraphicsOverlayResult

/** The popups a graphics overlay identify found. */
class IdentifiableOverlayResult(val result: IdentifyGraphicsOverlayResult) : IdentifyResult {
    override val popups: List<Popup> = result.popups ?: emptyList()
}
