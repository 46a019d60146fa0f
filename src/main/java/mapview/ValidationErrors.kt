package mapview

import com.esri.arcgisruntime.ArcGISRuntimeException

/** A validation error or warning raised by a contingent values rule (its message names the contingency). */
fun ArcGISRuntimeException.isContingencyViolation(): Boolean =
    message?.contains("contingen", ignoreCase = true) == true ||
        additionalMessage?.contains("contingen", ignoreCase = true) == true
