package app.location;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * start suspends until a connection attempt finishes and reports a StartResult. stop ends the
 * session. Fix, satellite count and connection state are observed through the returned flows.
 */
public interface LocationProvider {

    public abstract Object start(Continuation<? super StartResult> continuation);

    public abstract void stop();

    public abstract MutableStateFlow getFix();

    public abstract MutableStateFlow getSatelliteCount();

    public abstract MutableStateFlow getState();

    /**
     * inUse counts satellites used in the fix, and inView counts all satellites reported. Equality
     * needs both fields to match.
     */
    public static final class SatelliteCount {
        public final short inUse;
        public final short inView;

        public SatelliteCount(short inUse, short inView) {
            this.inUse = inUse;
            this.inView = inView;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SatelliteCount)) {
                return false;
            }
            SatelliteCount other = (SatelliteCount) o;
            if (inUse != other.inUse) {
                return false;
            }
            return inView == other.inView;
        }

        @Override
        public final int hashCode() {
            // Example: inUse 5 and inView 9 give 5 * 31 + 9 = 164.
            int hash = Short.hashCode(inUse) * 31;
            return Short.hashCode(inView) + hash;
        }

        @Override
        public final String toString() {
            return "Satellites(inUse=" + (int) inUse + ", inView=" + (int) inView + ")";
        }
    }

    /**
     * The TCP provider starts at Enabled, then moves Connecting to Connected or Disconnected. A
     * read failure sets ConnectionLost, and a disconnect passes Disconnecting on the way to
     * Disconnected.
     */
    public static enum ConnectionState {
        Enabled,
        Disabled,
        Connected,
        Connecting,
        ConnectionLost,
        Disconnecting,
        Disconnected
    }

    /**
     * Started, Stopped, NotStarted and Unavailable are singletons, so compare them by identity.
     * FailedCheckSettings carries the cause and compares by it.
     */
    public abstract class StartResult {
        public StartResult() {
        }

        public static final class FailedCheckSettings extends StartResult {
            public final Exception exception;

            public FailedCheckSettings(Exception exception) {
                super();
                // The exception is required; null fails immediately.
                Intrinsics.checkNotNullParameter(exception, "exception");
                this.exception = exception;
            }

            @Override
            public final boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof FailedCheckSettings)) {
                    return false;
                }
                FailedCheckSettings other = (FailedCheckSettings) o;
                if (!Intrinsics.areEqual(exception, other.exception)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return exception.hashCode();
            }

            @Override
            public final String toString() {
                return "FailedCheckSettings(exception=" + exception + ")";
            }
        }

        public static final class Started extends StartResult {
            public static final Started INSTANCE = new Started();
        }

        public static final class Stopped extends StartResult {
            public static final Stopped INSTANCE = new Stopped();
        }

        public static final class NotStarted extends StartResult {
            public static final NotStarted INSTANCE = new NotStarted();
        }

        public static final class Unavailable extends StartResult {
            public static final Unavailable INSTANCE = new Unavailable();
        }
    }
}
