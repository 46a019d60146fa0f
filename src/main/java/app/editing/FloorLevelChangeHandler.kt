/*
 * Applies a chosen floor level to the feature's floor field. If a level id is waiting and the
 * current facility has a level with that id, that level is selected and nothing is written.
 * Otherwise the new level id goes through the matching visible attribute item, or straight into
 * the feature's attributes.
 */
package app.editing

import androidx.lifecycle.viewModelScope
import app.geo.GeoUtils
import com.esri.arcgisruntime.mapping.floor.FloorLevel
import kotlinx.coroutines.launch

class FloorLevelChangeHandler(private val viewModel: EditFeatureViewModel) {
    suspend fun onFloorLevel(floorLevel: FloorLevel?) {
        // Features without a floor field are left untouched.
        val floorField = GeoUtils.getFloorFieldName(viewModel.featureEditor.feature) ?: return
        // A null floor level writes null into the field.
        val newLevelId = floorLevel?.levelId
        val pendingId = viewModel.pendingLevelId
        if (pendingId != null) {
            val facility = viewModel.floorFacility.value
            val resolved = facility?.levels?.firstOrNull { it.levelId == pendingId }
            if (resolved != null) {
                viewModel.pendingLevelId = null
                viewModel.floorLevel.value = resolved
                return
            }
        }
        // Matched case-insensitively. Without a visible item, expressions are re-evaluated in a
        // new coroutine that is not awaited.
        val item: AttributeListItem? = viewModel.getVisibleAttributeItems().firstOrNull { it.label.equals(floorField, ignoreCase = true) }
        if (item == null) {
            viewModel.featureEditor.feature.attributes[floorField] = newLevelId
            viewModel.viewModelScope.launch { viewModel.evaluateExpressionsAndUpdateUI(viewModel.getSelectedAttributeItems()) }
        } else {
            item.setNewValue(newLevelId)
        }
    }
}
