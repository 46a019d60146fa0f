package app.map.support

import com.esri.arcgisruntime.geometry.Point

/**
 * A location handed to the app from outside (an external GNSS app or an app link): the [point],
 * the GNSS values that came with it by field name ([attributes], if any), and whether it comes
 * from a GPS receiver ([fromGps]).
 */
class LocationUpdate(
    @JvmField val point: Point,
    @JvmField val attributes: Map<String, Any?>?,
    @JvmField val fromGps: Boolean
)
