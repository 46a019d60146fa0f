/*
 * A sealed set of portal failure outcomes carried as Exceptions. One variant wraps an underlying
 * exception. The server, cancellation, authorization, timeout and network cases are each a single
 * shared INSTANCE, so callers can match them by type or by identity.
 */
package app.map.support;

public abstract sealed class PortalError extends Exception {
    public static final class ExceptionError extends PortalError {
        /**
         * The cause is kept in this field and not passed to super, so getCause() returns null.
         */
        public final Exception exception;

        public ExceptionError(Exception exception) {
            super();
            this.exception = exception;
        }
    }

    public static final class ServerError extends PortalError {
        public static final PortalError.ServerError INSTANCE = new PortalError.ServerError();
    }

    public static final class Cancelled extends PortalError {
        public static final PortalError.Cancelled INSTANCE = new PortalError.Cancelled();
    }

    public static final class Unauthorized extends PortalError {
        public static final PortalError.Unauthorized INSTANCE = new PortalError.Unauthorized();
    }

    public static final class Timeout extends PortalError {
        public static final PortalError.Timeout INSTANCE = new PortalError.Timeout();
    }

    public static final class NetworkError extends PortalError {
        public static final PortalError.NetworkError INSTANCE = new PortalError.NetworkError();
    }
}
