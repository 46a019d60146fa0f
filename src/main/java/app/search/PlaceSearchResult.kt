package app.search

import com.esri.agsutilities.GeocodeResultHelper
import com.esri.agsutilities.SimplePoint
import com.esri.arcgisruntime.mapping.GeoElement
import com.esri.arcgisruntime.mapping.view.Graphic

/**
 * One place a geocode found: its label as title, its address as subtitle, the graphic drawn for it
 * on the map (attributes title, subtitle, address) and the location the result list measures to.
 */
class PlaceSearchResult(
    @JvmField val title: String,
    @JvmField val subtitle: String?,
    @JvmField val graphic: Graphic,
    @JvmField val resultLocation: ResultLocation
) {
    val geoElement: GeoElement
        get() = graphic

    /** Where the place is, kept as the stored form of a geocode result. */
    class ResultLocation(@JvmField val helper: GeocodeResultHelper) {
        @JvmField val point: SimplePoint? = helper.location
    }
}
