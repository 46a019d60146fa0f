package barcode

/** What the barcode scanner reports when it closes. */
sealed class BarcodeScanResult {
    data class Scanned(val value: String?) : BarcodeScanResult()

    object Cancelled : BarcodeScanResult()
}
