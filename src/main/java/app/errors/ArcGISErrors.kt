package app.errors

import com.esri.arcgisruntime.ArcGISRuntimeException
import java.security.cert.CertificateException
import javax.net.ssl.SSLException

/** What kind of failure a layer's or portal's load error is, from its error domain, code and cause. */
object ArcGISErrors {
    /** The server's certificate is not trusted (the request failed in the TLS handshake). */
    @JvmStatic
    fun isUntrustedCertificate(e: ArcGISRuntimeException): Boolean {
        var cause: Throwable? = e
        while (cause != null) {
            if (cause is SSLException || cause is CertificateException) return true
            cause = cause.cause
        }
        return false
    }

    /** The service asks for a signed-in user (or a token it accepts). */
    @JvmStatic
    fun isSignInRequired(e: ArcGISRuntimeException): Boolean =
        e.errorDomain == ArcGISRuntimeException.ErrorDomain.ARCGIS_SERVER && e.errorCode in listOf(401, 403, 498, 499)

    /** The layer or item is of a kind the app cannot show. */
    @JvmStatic
    fun isUnsupportedType(e: ArcGISRuntimeException): Boolean =
        e.errorDomain == ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME && e.errorCode == 17
}
