// Stand-in for a CameraX-internal class under the name R8 gave it: the app's merged dispatchers
// name it in their camera branches. The stand-in camera (stubs/androidx/camera) never creates
// one, so it only holds the members those branches use, with plain behaviour.
// (Camera2 interop control: d is its executor, b(completer) clears the options.)
package y;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

public class d_2 {
    public Executor d = Runnable::run;

    public void b(CallbackToFutureAdapter.Completer completer) {
        completer.set(null);
    }
}
