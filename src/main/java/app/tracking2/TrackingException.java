/*
 * Tracking failures: either a shared UnknownTrackingException instance, or a
 * WrappedTrackingException holding the underlying exception in error. The wrapped exception is not
 * passed as the cause.
 */
package app.tracking2;

public abstract class TrackingException extends Exception {

    public static final class UnknownTrackingException extends TrackingException {

        public static final UnknownTrackingException INSTANCE = new UnknownTrackingException();
    }

    public static final class WrappedTrackingException extends TrackingException {

        public final Exception error;

        public WrappedTrackingException(Exception exception) {
            super();
            this.error = exception;
        }
    }
}
