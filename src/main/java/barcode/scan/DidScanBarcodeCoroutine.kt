package barcode.scan

import app.dialog.host.triggerEvent
import kotlinx.coroutines.delay

/**
 * Body of the coroutine started by [BarcodeScannerViewModel.didScanBarcode].
 */
internal suspend fun didScanBarcodeCoroutine(viewModel: BarcodeScannerViewModel, barcode: String) {
    // Set before the delay so the value is already in place when the event fires.
    viewModel.scanResult = barcode
    // wait 500 ms, then trigger the barcode event
    delay(500)
    viewModel.closeEvent.triggerEvent()
}
