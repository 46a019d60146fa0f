package mapsummary

import com.esri.arcgisruntime.mapping.ArcGISMap

/** A short description of a loaded map: how many layers and tables it has, for the logs. */
data class MapSummary(val operationalLayerCount: Int, val tableCount: Int)

object MapSummaryFactory {
    /** The summary of [map] as it is loaded now. */
    @JvmStatic
    fun create(map: ArcGISMap): MapSummary = MapSummary(map.operationalLayers.size, map.tables.size)
}
