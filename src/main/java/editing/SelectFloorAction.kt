package editing

import android.view.View
import app.editing.EditFeatureViewModel
import com.esri.arcgisruntime.mapping.floor.FloorLevel

/** A floor menu entry: makes [level] the floor level of the feature being edited. */
class SelectFloorAction(
    private val viewModel: EditFeatureViewModel,
    private val level: FloorLevel
) : () -> Unit, (View?) -> Unit {
    override fun invoke() {
        viewModel.selectedLevel.value = level
    }

    override fun invoke(view: View?) = invoke()
}
