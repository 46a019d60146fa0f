/*
 * Queries the portal for basemap gallery groups, then searches each group's items on
 * Dispatchers.Default, passing this model along to findItemsInGroup. Nothing is searched when the
 * portal has no portal info or the group query does not return Result.Success.
 */
package app.basemaps

import solvadex.findGroups
import app.dialog.host.Result
import com.esri.arcgisruntime.portal.Portal
import com.esri.arcgisruntime.portal.PortalQueryParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("BlockingMethodInNonBlockingContext")
internal suspend fun BasemapItemModel.`loadPortalBasemaps`(portal: Portal) {
    val portalInfo = portal.portalInfo ?: return

    // Create the portal query param for finding the basemap gallery groups
    val useVectorBasemaps = portalInfo.useVectorBasemaps()
    val vectorBasemapGalleryGroupQuery = portalInfo.vectorBasemapGalleryGroupQuery
    val basemapGalleryGroupQuery = portalInfo.basemapGalleryGroupQuery

    // The vector gallery query is used only when the portal prefers vector basemaps and defines
    // that query. Otherwise the general gallery query is used.
    val groupsQueryParam = if (useVectorBasemaps && vectorBasemapGalleryGroupQuery != null) {
        PortalQueryParameters(vectorBasemapGalleryGroupQuery)
    } else {
        PortalQueryParameters(basemapGalleryGroupQuery)
    }

    val findGroupsResult = portal.findGroups(groupsQueryParam)
    if (findGroupsResult !is Result.Success) return

    findGroupsResult.value.results.forEach { group ->
        val paramsWithQueryForItemsInGroup = PortalQueryParameters().apply {
            setQueryForItemsInGroup(group.groupId)
        }

        withContext(Dispatchers.Default) {
            portal.`findItemsInGroup`(paramsWithQueryForItemsInGroup, this@loadPortalBasemaps)
        }
    }
}
