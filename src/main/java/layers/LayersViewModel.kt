package layers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.map.MapViewModel

/**
 * Activity-scoped hand-over to the layers dialog: the screen that opens it sets the map view model
 * the dialog works on, which kinds of layers it shows and the rows to list.
 */
class LayersViewModel : ViewModel() {
    /** The map view model whose layers the dialog shows (null until a screen sets it). */
    var dialogViewModel: MapViewModel? = null
        private set

    var showBasemaps: Boolean = false
    var showScene: Boolean = false

    /** The rows to list; observers see each new list. */
    val layersContentLiveData = MutableLiveData<List<LayerTreeNode>>(emptyList())

    var layersContent: List<LayerTreeNode>
        get() = layersContentLiveData.value.orEmpty()
        set(value) {
            layersContentLiveData.value = value
        }

    fun setLayersDialogViewModel(viewModel: MapViewModel) {
        dialogViewModel = viewModel
    }

    override fun onCleared() {
        dialogViewModel = null
    }
}
