// Stand-in for a CameraX-internal class under the name the decompiled code gives it: the shared
// CameraX instance as the app's merged dispatchers reach it (ListenerAdapter, InitCallback,
// ExecuteTask). The stand-in camera (stubs/androidx/camera) never creates one, so it only holds
// the members those branches use, with plain behaviour.
// (The process-wide lock, the current instance, its shutdown future and the queue that runs the
// shutdown steps in order.)
package app.callbacks;

import java.util.concurrent.Executor;

import com.google.common.util.concurrent.ListenableFuture;

public class CameraXHolder extends CameraRuntime {
    public static final Object lock = new Object();
    public static CameraXHolder instance;
    public static ListenableFuture shutdownFuture;
    public static final ShutdownQueue shutdownQueue = new ShutdownQueue();

    public android.content.Context context;

    /** Runs each shutdown step on the executor it names. */
    public static final class ShutdownQueue {
        public void execute(Runnable task, Executor executor) {
            executor.execute(task);
        }
    }
}
