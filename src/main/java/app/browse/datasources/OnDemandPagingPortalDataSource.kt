package app.browse.datasources

import com.esri.arcgisruntime.portal.Portal
import com.esri.arcgisruntime.portal.PortalQueryParameters

/**
 * The portal items of one query, a page at a time: the next page is fetched when the list shows
 * the last items of the pages loaded so far.
 */
abstract class OnDemandPagingPortalDataSource : PortalDataSource(), PagedOnDemandSource {
    override val queryLimit: Int
        get() = 20

    /** The query of the next page, or null when the last page is loaded. */
    var nextQuery: PortalQueryParameters? = null

    override fun loadItems() {
        nextQuery = null
        super.loadItems()
    }

    override suspend fun loadNextPage(portal: Portal, queryParameters: PortalQueryParameters?) {
        nextQuery = queryParameters
        finishLoading()
    }
}
