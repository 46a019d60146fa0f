/*
 * Runs a paged portal search. loadItems clears the list, builds title-sorted query parameters and
 * starts loadPage, which fetches one page on the IO dispatcher, appends its items and passes the
 * next page's parameters to the subclass's loadNextPage. The loading flag stays true while another
 * page exists, and a failed page clears the list. buildQuery supplies a shared filter fragment
 * that begins with AND, so it is meant to be joined onto another query.
 */
package app.browse.datasources

import solvadex.findItems
import app.dialog.host.Result
import app.items.OfflineItem
import app.session2.SessionManager
import com.esri.arcgisruntime.portal.Portal
import com.esri.arcgisruntime.portal.PortalQueryParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class PortalDataSource : LoadingDataSource() {

    abstract val query: String

    abstract val queryLimit: Int

    override fun loadItems() {
        job?.cancel()
        setItems(listOf())

        // An empty query ends with an empty list and runs no search.
        if (query.isEmpty()) {
            finishLoading()
            return
        }

        loading.value = true

        // Without a signed-in portal, the list that was just cleared stays empty.
        val portal = SessionManager.user?.portal ?: return finishLoading()

        val queryParameters = PortalQueryParameters(query).apply {
            limit = queryLimit
            sortField = "title"
        }

        job = callback?.scope?.launch {
            loadPage(portal, queryParameters)
        }
    }

    suspend fun loadPage(portal: Portal, queryParameters: PortalQueryParameters?) {
        withContext(Dispatchers.IO) {
            if (!isActive) return@withContext finishLoading()

            // Null parameters mean there is no further page, which ends the loading chain.
            val queryParams = queryParameters ?: return@withContext finishLoading()
            val result = portal.findItems(queryParams)
            // A load cancelled by a newer one leaves the list to it: its query fails with the cancellation.
            if (!isActive) return@withContext
            if (result !is Result.Success) {
                setItems(listOf())
                return@withContext finishLoading()
            }

            val resultSet = result.value

            // Loading stays true only while the portal reports another page.
            loading.value = resultSet.nextQueryParameters != null

            val currentItems = items

            val newItems = resultSet.results.map {
                OfflineItem.OfflineItemFactory.fromPortalItem(it)
            }
            // Each new page follows the items already held.
            setItems(currentItems + newItems)

            if (isActive) {
                loadNextPage(portal, resultSet.nextQueryParameters)
            }
        }
    }

    abstract suspend fun loadNextPage(portal: Portal, queryParameters: PortalQueryParameters?)

    companion object {

        @JvmStatic
        fun buildQuery(): String {
            val user = SessionManager.user

            // Mobile map packages must carry the Published Map keyword only when a user exists and
            // either needs no login or has no user level. Otherwise the fragment adds no extra
            // condition for them.
            val additional =
                if (user != null && (!user.loginRequired || user.userLevel == null)) {
                    " AND typekeywords:\"Published Map\""
                } else {
                    ""
                }

            return "AND -typekeywords:\"FieldMapsDisabled\" AND ((type:\"Web Map\" " +
                    "AND -type:\"Web Mapping Application\" AND " +
                    "-typekeywords:\"Workforce Dispatcher\" AND " +
                    "-typekeywords:\"Workforce Project\" AND " +
                    "-typekeywords:\"Workforce Worker\") OR " +
                    "(type:\"Mobile Map Package\" AND " +
                    "typekeywords:\"Mobile Map Package\"$additional))"
        }
    }
}
