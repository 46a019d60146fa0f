package app.popup.coroutines

import android.app.Application
import app.soldania.ContainmentQuery
import app.soldania.ContainmentQueryExecute
import app.soldania.SoldaNiaController
import com.esri.arcgisruntime.data.ArcGISFeature
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import soldania.SoldaNiaViewAction
import app.dialog.host.postEvent

/**
 * Add commands to query and show various containment results.
 *
 * @param feature the popup feature for which to find related items
 * @param soldaNia the soldaNia to be used for the queries
 * @param viewModel the set of popup data elements to build on for the popup UI
 */
suspend fun QueryNetworkContainmentCoroutine(
    feature: ArcGISFeature,
    soldaNia: SoldaNiaController,
    viewModel: PopupDetailsViewModel
): MutableList<PopupActionItem> {
    val attachments = mutableListOf<PopupActionItem>()
    val containmentQuery = ContainmentQuery(soldaNia.soldaNia, feature)
    // A null result adds no actions and returns the empty list.
    val containmentQueryResult = withContext(Dispatchers.Default) { ContainmentQueryExecute(containmentQuery).execute() } ?: return attachments
    val application = viewModel.getApplication<Application>()
    // An action is added only for a non-empty set, so zero, one or two actions result. Each zooms
    // to its own set when tapped.
    if (containmentQueryResult.containers.items.isNotEmpty()) {
        attachments.add(SoldaNiaViewAction(containmentQueryResult.containers, application) {
            viewModel.zoomEvent.postEvent(containmentQueryResult.containers)
        })
    }
    if (containmentQueryResult.contained.items.isNotEmpty()) {
        attachments.add(SoldaNiaViewAction(containmentQueryResult.contained, application) {
            viewModel.zoomEvent.postEvent(containmentQueryResult.contained)
        })
    }
    return attachments
}
