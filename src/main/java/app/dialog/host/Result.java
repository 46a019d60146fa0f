package app.dialog.host;

import kotlin.jvm.internal.Intrinsics;

/**
 * Either a value or an exception. Success may hold a null value; Failure never holds a null
 * exception.
 */
public abstract class Result<V, E extends Exception> {

    public static final class Success<V> extends Result {

        public final V value;

        public Success(V value) {
            super();
            this.value = value;
        }

        /**
         * Null-safe: two Success instances holding null are equal, and hashCode gives 0 for them.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Result.Success)) return false;

            Result.Success<?> success = (Result.Success<?>) other;
            return Intrinsics.areEqual(value, success.value);
        }

        @Override
        public int hashCode() {
            return value == null ? 0 : value.hashCode();
        }

        @Override
        public String toString() {
            return "Success(value=" + value + ")";
        }
    }

    public static final class Failure<E extends Exception> extends Result {

        public final E exception;

        public Failure(E e) {
            super();
            // Rejecting null here lets equals, hashCode and toString use exception without a null
            // check.
            Intrinsics.checkNotNullParameter(e, "exception");
            exception = e;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Result.Failure)) return false;

            Result.Failure<?> failure = (Result.Failure<?>) other;
            return Intrinsics.areEqual(exception, failure.exception);
        }

        @Override
        public int hashCode() {
            return exception.hashCode();
        }

        @Override
        public String toString() {
            return "Failure(exception=" + exception + ")";
        }
    }
}
