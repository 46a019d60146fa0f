package graphics

import com.esri.arcgisruntime.mapping.view.Graphic
import kotlinx.coroutines.flow.MutableSharedFlow

/** A graphic the user drew on the map. */
class MapGraphic(val graphic: Graphic)

/** The graphics drawn on the map; added and removed report the changes. */
class GraphicsRepository {
    val items = mutableListOf<MapGraphic>()
    val added = MutableSharedFlow<Graphic>(extraBufferCapacity = 16)
    val removed = MutableSharedFlow<Graphic>(extraBufferCapacity = 16)

    fun add(graphic: Graphic) {
        items += MapGraphic(graphic)
        added.tryEmit(graphic)
    }

    fun remove(graphic: Graphic) {
        items.removeAll { it.graphic == graphic }
        removed.tryEmit(graphic)
    }
}
