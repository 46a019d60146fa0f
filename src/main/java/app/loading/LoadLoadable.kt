package app.loading

import com.esri.arcgisruntime.layers.Layer
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.loadable.Loadable
import kotlinx.coroutines.flow.MutableStateFlow
import solvadex.load

/**
 * Loads [loadable], then publishes it to [loadInfoFlow] with whether any of [layers] has failed to
 * load by then. A failed load is not thrown: it shows in the layers' load status.
 */
suspend fun loadLoadable(loadable: Loadable?, layers: List<Layer?>, loadInfoFlow: MutableStateFlow<LoadInfo?>) {
    if (loadable == null) return
    try {
        loadable.load()
    } catch (e: Exception) {
        // reported through the load status below
    }
    loadInfoFlow.value = LoadInfo(loadable, layers.any { it?.loadStatus == LoadStatus.FAILED_TO_LOAD })
}
