package barcode

import androidx.lifecycle.ViewModel

/**
 * Shared through the activity between the screen that asks for a scan and the scanner: the asking
 * screen sets resultEvent, the scanner invokes it with the result when it closes.
 */
class BarcodeScanResultViewModel : ViewModel() {
    var resultEvent: ((BarcodeScanResult) -> Unit)? = null

    /** What the pending scan is for (set by the asking screen, cleared when the result arrives). */
    @JvmField
    var pendingRequest: Any? = null
}
