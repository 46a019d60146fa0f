package snapping

import app.attachments.AttachmentEditor
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay
import com.esri.arcgisruntime.mapping.view.MapView
import kotlinx.coroutines.CoroutineScope

/** Snapping of sketched vertices to features shown in the map view; on or off. */
class SnappingEditor(val view: MapView, val owner: Any, val scope: CoroutineScope) {
    var isSnappingEnabled = false
        private set

    fun setSnappingEnabled(enabled: Boolean) {
        isSnappingEnabled = enabled
    }
}

/** The editor used while snapping is on: draws on the edit overlay and snaps through the snapping editor. */
class MarkupLayerEditor(view: MapView?, val overlay: GraphicsOverlay, val snappingEditor: SnappingEditor) :
    AttachmentEditor(view, null, null) {
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        snappingEditor.setSnappingEnabled(enabled)
    }
}
