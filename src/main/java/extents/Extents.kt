package extents

import com.esri.arcgisruntime.geometry.Envelope
import com.esri.arcgisruntime.mapping.ArcGISMap

/** The map's extent: its initial viewpoint's, else the full extent of its first basemap layer. */
fun ArcGISMap.computeExtent(): Envelope? =
    initialViewpoint?.targetGeometry?.extent ?: basemap?.baseLayers?.firstOrNull()?.fullExtent
