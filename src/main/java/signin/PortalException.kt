package signin

import app.map.support.PortalDescriptor

/** A portal refused or failed the sign-in. */
open class PortalException(message: String? = null, cause: Throwable? = null) : Exception(message, cause) {
    /** The portal allows no anonymous access. */
    class AnonymousAccessDenied : PortalException("The portal does not allow anonymous access")

    /** Loading the portal failed; the cause says why. */
    open class ErrorResult(val descriptor: PortalDescriptor?, cause: Throwable?) : PortalException(cause?.message, cause)
}
