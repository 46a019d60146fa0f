package welvavex.jssi.internal;

public final class SharedState {
    public static int sequence;

    public static final Object lock = new Object();
}
