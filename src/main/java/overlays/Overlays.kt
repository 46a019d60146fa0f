package overlays

import app.identify.IdentifyResult
import com.esri.arcgisruntime.mapping.popup.Popup
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay

/** A graphics overlay listed with the map's layers, under a title. */
data class GraphicsOverlayContent(val overlay: GraphicsOverlay, val title: String)

/** Popups identified on a graphics overlay. */
open class GraphicsIdentifyResult(override val popups: List<Popup>) : IdentifyResult
