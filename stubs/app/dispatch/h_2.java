// Stand-in for a CameraX-internal task class under the name R8 gave it (the camera interop control
// posts it to apply its options). The stand-in camera never creates a Camera2CameraControl, so it
// only has to run: it completes the pending options at once.
package app.dispatch;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class h_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public h_2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (argument instanceof CallbackToFutureAdapter.Completer) {
            ((CallbackToFutureAdapter.Completer) argument).set(null);
        }
    }
}
