package barcode

import android.graphics.Rect
import barcode.scan.BarcodeScannerViewModel
import com.google.mlkit.vision.barcode.common.Barcode

/**
 * Receives the barcodes found in a camera frame and takes the first one whose centre, scaled from
 * the frame to the preview, lies inside the viewfinder. An empty viewfinder accepts any barcode.
 */
class BarcodeDetectionListener(
    private val viewModel: BarcodeScannerViewModel,
    private val viewfinderRect: Rect,
    private val previewRect: Rect
) {
    fun onBarcodes(barcodes: List<Barcode>, imageWidth: Int, imageHeight: Int) {
        val barcode = barcodes.firstOrNull { barcode ->
            val value = barcode.rawValue
            val box = barcode.boundingBox
            when {
                value == null -> false
                viewfinderRect.isEmpty || box == null || imageWidth <= 0 || imageHeight <= 0 -> true
                else -> {
                    val x = previewRect.left + box.exactCenterX() * previewRect.width() / imageWidth
                    val y = previewRect.top + box.exactCenterY() * previewRect.height() / imageHeight
                    viewfinderRect.contains(x.toInt(), y.toInt())
                }
            }
        } ?: return
        viewModel.didScanBarcode(barcode.rawValue!!)
    }
}
