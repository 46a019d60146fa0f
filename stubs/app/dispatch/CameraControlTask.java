// Stand-in for a CameraX-internal task class, named here by its use (the camera interop control
// posts it to apply its options). The stand-in camera never creates a Camera2CameraControl, so it
// only has to run: it completes the pending options at once.
package app.dispatch;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CameraControlTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public CameraControlTask(int kind, Object target, Object argument) {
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
