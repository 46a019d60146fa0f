/*
 * Reacts to each geometry change in the feature editor. When flagged, it skips one update.
 * Otherwise it redraws the graphics and, if refreshing is on, restarts one coroutine that
 * evaluates expressions against the selected attribute items.
 */
package app.editing

import androidx.lifecycle.viewModelScope
import com.esri.arcgisruntime.geometry.Geometry
import kotlinx.coroutines.launch

class EditGeometryUpdate(private val viewModel: EditFeatureViewModel): suspend (Geometry) -> Unit {

    override suspend fun invoke(geometry: Geometry) {
        if(viewModel.ignoreNextUpdate) {
            viewModel.ignoreNextUpdate = false
            return
        }
        viewModel.updateGraphics()
        if(viewModel.shouldRefresh) {
            // Cancelling first keeps only the newest evaluation running.
            viewModel.geometryJob?.cancel()
            viewModel.geometryJob = viewModel.viewModelScope.launch {
                val arcade = viewModel.getSelectedAttributeItems()
                viewModel.evaluateExpressionsAndUpdateUI(arcade)
            }
        }
    } // end 'invoke'
} // end class 'EditGeometryUpdate'
