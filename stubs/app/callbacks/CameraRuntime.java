// Stand-in for a CameraX-internal class under the name the decompiled code gives it: the app's
// merged dispatchers name it in their camera branches. The stand-in camera (stubs/androidx/camera)
// never creates one, so it only holds the members those branches use, with plain behaviour.
// (The CameraX instance: its state under lock, its handler and its shutdown future.)
package app.callbacks;

import android.os.Handler;
import android.os.Looper;

import com.google.common.util.concurrent.ListenableFuture;

public class CameraRuntime {
    public enum State { UNINITIALIZED, INITIALIZING, INITIALIZED, SHUTDOWN }

    public final Object lock = new Object();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public State state = State.UNINITIALIZED;
    public ListenableFuture shutdownFuture;
}
