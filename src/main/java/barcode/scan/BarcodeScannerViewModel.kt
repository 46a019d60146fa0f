package barcode.scan

import android.app.Application
import androidx.camera.core.AspectRatio
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dialog.host.Event
import barcode.BarcodeDetectionListener
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.launch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * State of the barcode scanner screen: the torch, the recognised state of the viewfinder and the
 * scanned value. A scan closes the screen shortly after it is recognised; closing reports
 * scanResult (null when nothing was scanned).
 */
class BarcodeScannerViewModel(application: Application) : AndroidViewModel(application) {
    /** The value reported when the screen closes; null reports a cancelled scan. */
    var scanResult: String? = null

    /** Whether the torch is on. */
    val flashLight = MutableLiveData(false)

    /** Whether the camera has a torch to offer. */
    val showFlashlight = MutableLiveData(false)

    /** Requests to turn the torch on (true) or off (false). */
    val flashLightEvent = MutableLiveData<Event<Boolean>>()

    val closeEvent = MutableLiveData<Event<Unit>>()

    /** True once a barcode was found inside the viewfinder. */
    val barcodeScanRecognized = MutableLiveData(false)

    /** Frames are analysed one at a time on this thread. */
    val analysisExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    fun didScanBarcode(barcode: String) {
        // Only the first barcode recognised counts.
        if (barcodeScanRecognized.value == true) return
        barcodeScanRecognized.value = true
        viewModelScope.launch { didScanBarcodeCoroutine(this@BarcodeScannerViewModel, barcode) }
    }

    /** The camera aspect ratio closest to the view's: 4:3 or 16:9. */
    fun aspectRatio(width: Int, height: Int): Int {
        val ratio = max(width, height).toDouble() / min(width, height)
        return if (abs(ratio - RATIO_4_3) <= abs(ratio - RATIO_16_9)) AspectRatio.RATIO_4_3 else AspectRatio.RATIO_16_9
    }

    override fun onCleared() {
        analysisExecutor.shutdown()
    }

    /** Looks for barcodes in each camera frame and hands them to the listener. */
    class BarcodeAnalyzer(private val listener: BarcodeDetectionListener) : ImageAnalysis.Analyzer {
        private val scanner = BarcodeScanning.getClient()

        override fun analyze(image: ImageProxy) {
            val mediaImage = image.image
            if (mediaImage == null) {
                image.close()
                return
            }
            val input = InputImage.fromMediaImage(mediaImage, image.imageInfo.rotationDegrees)
            scanner.process(input)
                .addOnSuccessListener { barcodes ->
                    val rotated = input.rotationDegrees % 180 != 0
                    listener.onBarcodes(barcodes, if (rotated) input.height else input.width, if (rotated) input.width else input.height)
                }
                .addOnCompleteListener { image.close() }
        }
    }

    companion object {
        const val RATIO_4_3 = 4.0 / 3.0
        const val RATIO_16_9 = 16.0 / 9.0
    }
}
