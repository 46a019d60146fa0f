package signin

import app.map.support.PortalDescriptor

/** Why a sign-in attempt did not get as far as loading the portal. */
sealed class SignInException(message: String? = null, cause: Throwable? = null) : Exception(message, cause) {
    /** A portal that is private but was asked for without signing in. */
    object CacheErrorWrapper : SignInException("The portal does not allow anonymous access")

    object MissingUrl : SignInException("No portal URL was given")

    class InvalidUrl(val url: String?) : SignInException("Not a valid portal URL: $url")

    class InvalidScannedUrl(val url: String?) : SignInException("The scanned code holds no valid portal URL: $url")

    /** The portal's version is older than the app supports. */
    object UnsupportedVersion : SignInException("The portal version is not supported")

    object UnsupportedPortalVersion : SignInException("The portal version is not supported")

    /** The code or token from the sign-in page was not accepted. */
    object InvalidCode : SignInException("The sign-in code is not valid")

    object NotResponding : SignInException("The portal is not responding")

    /** The portal could not be reached or loaded; the cause says why. */
    class ErrorResult(descriptor: PortalDescriptor?, cause: Throwable?) : PortalException.ErrorResult(descriptor, cause)
}
