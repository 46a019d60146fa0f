package app.browse.datasources

import android.app.Application
import app.items.MapItem2
import app.items.OfflineItem

/**
 * The online section of a web map's areas screen: the web map itself, to open it online. A map
 * that can only be used online is listed too.
 */
class OnlineMapDataSource(private val application: Application, private val mapItem: MapItem2, private val name: String) : LoadingDataSource() {
    override fun getName() = name

    override fun loadItems() {
        loading.value = true
        setItems(listOf<OfflineItem>(mapItem))
        finishLoading()
    }
}
