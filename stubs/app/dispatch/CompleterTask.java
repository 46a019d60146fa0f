// Stand-in for a CameraX-internal class under the name the decompiled code gives it: the app's
// merged dispatchers name it in their camera branches. The stand-in camera (stubs/androidx/camera)
// never creates one, so it only holds the members those branches use, with plain behaviour.
// (CameraX shutdown resolver: completes at once, the stand-in camera has nothing to shut down.)
package app.dispatch;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CompleterTask implements CallbackToFutureAdapter.Resolver<Object> {
    public final Object camera;
    public final int kind;

    public CompleterTask(Object camera, int kind) {
        this.camera = camera;
        this.kind = kind;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer<Object> completer) {
        completer.set(null);
        return "CameraX shutdown";
    }
}
