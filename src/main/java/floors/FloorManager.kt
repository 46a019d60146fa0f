package floors

import com.esri.arcgisruntime.mapping.floor.FloorLevel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The floor state of a map view model: whether the map has floors, the picked level and the filter. */
class FloorManager(val owner: Any) {
    val isFloorAware = MutableStateFlow(false)
    val isExpanded = MutableStateFlow(false)
    val isFilterEnabled = MutableStateFlow(false)
    val selectedFloorLevel = MutableStateFlow<FloorLevel?>(null)
    val levels = MutableStateFlow<List<FloorLevel>>(emptyList())
    var isAutoFloorEnabled = true

    /** Picks the level with this vertical order, if the map has one. */
    fun setSelectedFloor(verticalOrder: Int) {
        levels.value.firstOrNull { it.verticalOrder == verticalOrder }?.let { selectedFloorLevel.value = it }
    }
}

/** The floor level the map is filtered to. */
class FloorFilterState(val selectedFloorLevel: StateFlow<FloorLevel?>)
