package app.util

import com.esri.arcgisruntime.geometry.Point

/** What a line trace starts from: the points picked on the map, and the trace configuration's name. */
class TraceParameters(
    @JvmField val startingPoints: MutableList<Point> = mutableListOf(),
    @JvmField var configurationName: String? = null,
)
