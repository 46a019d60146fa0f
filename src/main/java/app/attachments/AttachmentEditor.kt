package app.attachments

import com.esri.arcgisruntime.mapping.view.LocationDisplay
import com.esri.arcgisruntime.mapping.view.MapView
import kotlinx.coroutines.CoroutineScope

/** What the feature editor on the map asks of its owner: the view model and its coroutine scope. */
class AttachmentCallbacks(val view: MapView?, val owner: Any, val scope: CoroutineScope)

/** The editor of a feature on the map view; it acts only while enabled. */
open class AttachmentEditor(val view: MapView?, val locationDisplay: LocationDisplay?, val callbacks: AttachmentCallbacks?) {
    var isEnabled = true
        private set

    open fun setEnabled(enabled: Boolean) {
        isEnabled = enabled
    }
}
