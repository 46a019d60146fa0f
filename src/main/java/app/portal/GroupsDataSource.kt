/*
 * Lists the signed-in user's portal groups, each paired with the number of items a per-group query
 * finds. The queries run one after another on the IO dispatcher in the callback's scope. The whole
 * list is published at once through setItems and then finishLoading.
 */
package app.portal

import app.browse.datasources.LoadingDataSource
import app.browse.datasources.PortalDataSource
import app.dialog.host.Result
import app.items.GroupItem
import app.session2.SessionManager
import com.esri.arcgisruntime.portal.PortalQueryParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import solvadex.findItems

/**
 * The groups of the signed-in user, each with the number of maps shared with it. [resultsTitle]
 * names the section while a filter text is set.
 */
class GroupsDataSource(private val name: String, private val resultsTitle: String) : LoadingDataSource() {
    override fun getName() = name

    override fun filteredTitle() = resultsTitle

    override fun loadItems() {
        // A reload cancels the previous run so that two runs cannot both set items.
        job?.cancel()
        val portal = SessionManager.user?.portal
        val groups = portal?.user?.groups.orEmpty()
        // With no portal or no groups, the list is emptied and loading finishes at once, without
        // loading ever being set true.
        if (portal == null || groups.isEmpty()) {
            setItems(emptyList())
            finishLoading()
            return
        }
        loading.value = true
        job = callback?.scope?.launch(Dispatchers.IO) {
            val items = groups.map { group ->
                val parameters = PortalQueryParameters("group:${group.groupId} ${PortalDataSource.buildQuery()}", 1)
                // A limit of 1 keeps each response small, because only totalResults is read; a
                // failed query counts as 0.
                val count = (portal.findItems(parameters) as? Result.Success)?.value?.totalResults ?: 0
                GroupItem(group, count)
            }
            setItems(items)
            finishLoading()
        }
    }
}
