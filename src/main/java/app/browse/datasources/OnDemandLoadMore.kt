/*
 * Wraps a portal and query so callers fetch the owner's next page by invoking the object like a
 * function.
 */
package app.browse.datasources

import com.esri.arcgisruntime.portal.Portal
import com.esri.arcgisruntime.portal.PortalQueryParameters

class OnDemandLoadMore(
    private val owner: OnDemandPagingPortalDataSource,
    private val portal: Portal,
    private val parameters: PortalQueryParameters,
) {
    suspend operator fun invoke() {
        owner.loadPage(portal, parameters)
    }
}
