/*
 * Holds one static lock object, created at class load, and two mutable static fields.
 */
package welvavex.licensing.internal;

public final class SharedState {
    public static final Object lock;
    public static int version;
    public static char marker;

    static {
        lock = new Object();
    }
}
