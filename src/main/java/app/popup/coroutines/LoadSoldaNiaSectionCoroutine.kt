package app.popup.coroutines

import app.soldania.SoldaNiaController
import com.esri.arcgisruntime.data.ArcGISFeature
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Load items of utility network section (containers, contained, trace).
 *
 * @param feature the popup feature for which to find related items
 * @param soldaNia the soldaNia to be used for the queries
 * @param viewModel the set of popup data elements to build on for the popup UI
 */
suspend fun LoadSoldaNiaSectionCoroutine(
    feature: ArcGISFeature,
    soldaNia: SoldaNiaController,
    viewModel: PopupDetailsViewModel
) {
    // Containment results are added and shown before the trace query starts, so they appear
    // without waiting for traces. Each step rebuilds the items.
    viewModel.attachmentItems.addAll(withContext(Dispatchers.Default) { QueryNetworkContainmentCoroutine(feature, soldaNia, viewModel) })
    viewModel.buildDetailItems()
    viewModel.attachmentItems.addAll(withContext(Dispatchers.Default) { QueryNetworkTraceCoroutine(feature, soldaNia, viewModel) })
    viewModel.buildDetailItems()
}
