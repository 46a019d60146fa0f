package app.editing

import androidx.lifecycle.ViewModel
import app.map.MapViewModel
import popupui.PopupHistory

/**
 * What the template picker opens on: set by the screen that opens the picker, and taken once by
 * the picker's view model (which clears it and [isPending]).
 */
class FeatureTemplatePickerSegue : ViewModel() {
    @JvmField var request: SectionLoader? = null
    @JvmField var mapViewModel: MapViewModel? = null
    @JvmField var layerContext: PopupHistory? = null
    @JvmField var isPending = false
}
