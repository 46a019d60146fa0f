/*
 * Static counters and one lock object, shared through class-level fields by all code in the
 * process.
 */
package welvavex.jssi.internal;

public final class SharedState {
    public static int sequence;
    public static int counter = 0;

    /**
     * Being final, it stays the same monitor for every caller that synchronizes on it.
     */
    public static final Object lock = new Object();
}
