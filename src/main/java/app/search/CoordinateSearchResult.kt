package app.search

import com.esri.arcgisruntime.mapping.view.Graphic

/**
 * A point read from typed coordinates: the formatted coordinate as title, its notation as subtitle,
 * the address found there (null when none) and the graphic drawn for it on the map (attributes
 * title, coordinate, address, subtitle).
 */
class CoordinateSearchResult(
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val address: String?,
    @JvmField val graphic: Graphic
)
