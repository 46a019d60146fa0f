package app.browse.datasources

import com.esri.arcgisruntime.portal.Portal
import com.esri.arcgisruntime.portal.PortalQueryParameters

/**
 * The portal items of one query, every page of it loaded one after the other.
 */
abstract class QueryDataSource : PortalDataSource() {
    override val queryLimit: Int
        get() = 100

    override suspend fun loadNextPage(portal: Portal, queryParameters: PortalQueryParameters?) {
        loadPage(portal, queryParameters)
    }
}
