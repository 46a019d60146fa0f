package monitoring;

import kotlin.jvm.functions.Function1;

/**
 * Uncaught-exception handler that reports the exception first and then hands it to the handler that
 * was installed before, so the platform still ends the process as usual.
 */
public final class ChainedExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final Function1<Throwable, ?> reporter;
    public final Thread.UncaughtExceptionHandler previous;

    public ChainedExceptionHandler(Function1<Throwable, ?> reporter, Thread.UncaughtExceptionHandler previous) {
        this.reporter = reporter;
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            reporter.invoke(throwable);
        } finally {
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        }
    }
}
