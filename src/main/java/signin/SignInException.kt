package signin

import app.map.support.PortalDescriptor

/** Why a sign-in attempt failed before or while loading the portal. */
sealed class SignInException(message: String? = null, cause: Throwable? = null) : Exception(message, cause) {
    /** A portal that is private but was asked for without signing in. */
    object CacheErrorWrapper : SignInException("The portal does not allow anonymous access")

    /** The portal allows no anonymous access. */
    object AnonymousAccessDenied : SignInException("The portal does not allow anonymous access")

    object MissingUrl : SignInException("No portal URL was given")

    class InvalidUrl(@JvmField val url: String?) : SignInException("Not a valid portal URL: $url")

    class InvalidScannedUrl(@JvmField val url: String?) : SignInException("The scanned code holds no valid portal URL: $url")

    /** The portal's version is older than the app supports. */
    object UnsupportedVersion : SignInException("The portal version is not supported")

    object UnsupportedPortalVersion : SignInException("The portal version is not supported")

    /** The code from the sign-in page was not accepted; value is the URL to put back in the field. */
    class InvalidCode(@JvmField val value: String) : SignInException("The sign-in code is not valid")

    /** The portal did not answer; value is the URL to put back in the field. */
    class NotResponding(@JvmField val value: String) : SignInException("The portal is not responding")

    /** Loading the portal failed; error says why. */
    class ErrorResult(@JvmField val portal: PortalDescriptor?, @JvmField val error: Exception?) :
        SignInException(error?.message, error) {
        /** The portal that failed to load, under the name the start screen reads. */
        val descriptor: PortalDescriptor? get() = portal
    }
}
