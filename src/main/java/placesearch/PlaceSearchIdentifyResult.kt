package placesearch

import app.identify.IdentifyResult
import com.esri.arcgisruntime.mapping.popup.Popup

/** Popups identified on the place search results. */
open class PlaceSearchIdentifyResult(override val popups: List<Popup>) : IdentifyResult
