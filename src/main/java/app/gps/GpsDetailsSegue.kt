package app.gps

import androidx.lifecycle.ViewModel
import app.map.MapViewModel
import com.esri.arcgisruntime.mapping.floor.FloorFacility

/**
 * What the GPS details screen opens on: set by the screen that opens it, and taken once by the
 * details view model's factory (which clears [mapViewModel]).
 */
class GpsDetailsSegue : ViewModel() {
    @JvmField var mapViewModel: MapViewModel? = null
    @JvmField var floorFacility: FloorFacility? = null
}
