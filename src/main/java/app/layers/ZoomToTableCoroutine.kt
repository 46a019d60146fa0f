/*
 * Queries the table's extent with default QueryParameters and posts it as a zoom event. Any result
 * that is not a success is dropped without zooming.
 */
package app.layers

import solvadex.queryExtent
import app.dialog.host.Result
import app.dialog.host.postEvent
import com.esri.arcgisruntime.data.FeatureTable
import com.esri.arcgisruntime.data.QueryParameters

suspend fun zoomToTableCoroutine(table: FeatureTable, viewModel: LayersViewModel) {
    val result = table.queryExtent(QueryParameters())
    if (result is Result.Success) {
        viewModel.zoomExtent.postEvent(result.value)
    }
}
