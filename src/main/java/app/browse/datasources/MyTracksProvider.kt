/*
 * Holds a set of data sources and reruns each one's loadItems on user events, collecting within
 * that source's own scope.
 */
package app.browse.datasources

import com.esri.account.User
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Reloads each registered data source whenever [User.eventChannel] emits.
 */
class MyTracksProvider(val user: User, val portalUrl: String?) {

    private val dataSources = mutableSetOf<LoadingDataSource>()

    fun addDataSource(dataSource: LoadingDataSource) {
        dataSource.callback?.let {
            // A source without a scope holder is never registered, and a false from add stops a
            // second collector for the same source.
            if (!dataSources.add(dataSource)) return

            it.scope.launch {
                user.eventChannel.collectLatest {
                    dataSource.loadItems()
                }
            }
        }
    }
}
