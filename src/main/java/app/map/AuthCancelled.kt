package app.map

import com.esri.arcgisruntime.ArcGISRuntimeException
import java.util.concurrent.CancellationException

/** Whether this load error comes from a sign-in the user cancelled (a cancellation in its causes). */
fun ArcGISRuntimeException.isAuthCancelled(): Boolean {
    var cause: Throwable? = this
    while (cause != null) {
        if (cause is CancellationException) return true
        cause = cause.cause
    }
    return false
}
