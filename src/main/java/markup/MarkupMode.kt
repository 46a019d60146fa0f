package markup

import aa.DeviceMarkupManager
import com.esri.fieldmaps.MainViewModel

/**
 * Starts markup on the map screen: the device's markup is loaded once into the view model's
 * layers, and the markup tool takes over the tool bar and the map's touches.
 */
suspend fun MainViewModel.startMarkup() {
    if (layerStateFlow.value == null) {
        layerStateFlow.value = DeviceMarkupManager(getApplication()).loadMarkup()
    }
    currentEdit.value = MarkupToolbarProvider(this)
}
