package floor

import androidx.lifecycle.MutableLiveData
import app.floors.FloorPanelState
import com.esri.arcgisruntime.mapping.floor.FloorFacility
import com.esri.arcgisruntime.mapping.floor.FloorLevel
import kotlinx.coroutines.flow.MutableStateFlow

/** The floor picker: its panel state, the facility shown and the level picked. */
class FloorPickerState {
    val visibilityState = MutableStateFlow(FloorPanelState.Hidden)
    val facility = MutableLiveData<FloorFacility?>()
    val selectedLevel = MutableLiveData<FloorLevel?>()
    val isMelriRiaEnabled = MutableStateFlow(false)
}
