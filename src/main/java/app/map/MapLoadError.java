package app.map;

/**
 * Error representation of map loading errors.
 */
public abstract class MapLoadError extends Exception {
    /**
     * Cases without data are separate classes. DismissedError and EmptyError also offer a shared
     * INSTANCE.
     */
    public static final class CancelledError extends MapLoadError {
    }

    public static final class DismissedError extends MapLoadError {
        public static final DismissedError INSTANCE = new DismissedError();
    }

    public static final class EmptyError extends MapLoadError {
        public static final EmptyError INSTANCE = new EmptyError();
    }

    /**
     * An exception error.
     *
     * @property cause exception that caused the failure
     */
    public static final class ExceptionError extends MapLoadError {
        /**
         * Read this field directly. The superclass is built without a cause, so getCause() returns
         * null.
         */
        public final Exception cause;

        public ExceptionError(Exception cause) {
            this.cause = cause;
        }
    }

    /**
     * A message error.
     *
     * @property message error message describing the failure
     */
    public static final class MessageError extends MapLoadError {
        /**
         * Read this field directly. The superclass is built without a message, so getMessage()
         * returns null.
         */
        public final String message;

        public MessageError(String message) {
            this.message = message;
        }
    }

    public static final class NetworkError extends MapLoadError {
    }

    public static final class NoDataError extends MapLoadError {
    }

    public static final class TimeoutError extends MapLoadError {
    }

    public static final class UnknownError extends MapLoadError {
    }

    /**
     * Location sharing is required to load the map.
     */
    public static final class LocationSharingRequired extends MapLoadError {
        public final boolean showRationale;

        public LocationSharingRequired(boolean showRationale) {
            this.showRationale = showRationale;
        }
    }

    /**
     * Geotriggers need the device location.
     */
    public static final class GeotriggersLocationRequired extends MapLoadError {
    }

    public static final class LocationSharingDenied extends MapLoadError {
        public final boolean permanent;

        public LocationSharingDenied(boolean permanent) {
            this.permanent = permanent;
        }
    }

    /**
     * The map package has expired and does not allow access after expiry.
     */
    public static final class ExpiredError extends MapLoadError {
    }
}
