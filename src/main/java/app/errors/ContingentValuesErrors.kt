package app.errors

import com.esri.arcgisruntime.ArcGISRuntimeException

/**
 * Whether the SDK error is a contingent-values violation (the feature's values break one of its
 * table's contingent value rules): its message or its cause's names contingent values.
 */
fun ArcGISRuntimeException.isContingentValuesError(): Boolean {
    var error: Throwable? = this
    while (error != null) {
        if (error.message?.contains("contingent", ignoreCase = true) == true) return true
        error = error.cause
    }
    return false
}
