package app.velmeza

import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.loadable.LoadStatusChangedEvent
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener
import com.esri.arcgisruntime.loadable.Loadable

/**
 * Watches a table or layer that failed to load when its form was read: once it loads after all
 * (a retry), it stops being watched and its form is read again.
 */
class FailedLoadableListener(private val dataSource: VelmeZaDataSource) : LoadStatusChangedListener {
    override fun loadStatusChanged(event: LoadStatusChangedEvent) {
        if (event.newLoadStatus != LoadStatus.LOADED) return
        val loadable = event.source as? Loadable ?: return
        loadable.removeLoadStatusChangedListener(this)
        dataSource.pendingLoadables.remove(loadable)
        dataSource.add(loadable)
    }
}
