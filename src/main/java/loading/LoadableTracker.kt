package loading

import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener
import com.esri.arcgisruntime.loadable.Loadable

/** Keeps the load status of the loadables it tracks, updated by its listener. */
class LoadableTracker {
    val loadables = mutableListOf<Loadable>()
    val loadStatuses = HashMap<Loadable, LoadStatus>()
    val listener = LoadStatusChangedListener { event ->
        (event.source as? Loadable)?.let { loadStatuses[it] = event.newLoadStatus }
    }

    fun track(loadable: Loadable) {
        loadables += loadable
        loadStatuses[loadable] = loadable.loadStatus
        loadable.addLoadStatusChangedListener(listener)
    }
}
