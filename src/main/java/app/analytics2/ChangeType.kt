package app.analytics2

import analytics.Analytics
import com.esri.arcgisruntime.mapping.ArcGISMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The "Indoors" analytics event sent once when a floor-aware map turns the floor picker on.
 */
class ChangeType(private val map: ArcGISMap) {
    fun send(scope: CoroutineScope) {
        scope.launch {
            Analytics.logEvent("Indoors", "Floor picker enabled", map.item?.itemId)
        }
    }
}
