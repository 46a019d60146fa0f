package placesearch

import android.graphics.Point
import app.identify.ContentType
import app.identify.Identifiable
import app.identify.IdentifyResult
import app.identify.identifyOverlay
import app.search.PlaceSearchResult
import com.esri.arcgisruntime.mapping.popup.Popup
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay
import com.esri.arcgisruntime.mapping.view.MapView

/** Popups identified on the place search results. */
open class PlaceSearchIdentifyResult(override val popups: List<Popup>) : IdentifyResult

/** The overlay of the place search results, as a tap on the map identifies it: each graphic found as a place's popup. */
class PlaceSearchIdentifiable(private val overlay: GraphicsOverlay, override val name: String) : Identifiable {
    override val contentType: ContentType? = ContentType.GraphicKind

    override suspend fun invoke(view: MapView, screenCoordinate: Point, tolerance: Double, maxResults: Int): IdentifyResult? =
        view.identifyOverlay(overlay, screenCoordinate, tolerance, false, maxResults)?.result?.graphics
            ?.map { Popup(it, PlaceSearchResult.definition(view.context)) }?.let { PlaceSearchIdentifyResult(it) }
}
