// Stand-in for a CameraX-internal class under the name R8 gave it: the app's merged dispatchers
// name it in their camera branches. The stand-in camera (stubs/androidx/camera) never creates
// one, so it only holds the members those branches use, with plain behaviour.
// (Camera release resolver: completes when the camera is released; the stand-in has nothing to release.)
package app.dispatch;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class DatePickerViewModel implements CallbackToFutureAdapter.Resolver<Object> {
    public final Object camera;
    public final int kind;

    public DatePickerViewModel(Object camera, int kind) {
        this.camera = camera;
        this.kind = kind;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer<Object> completer) {
        completer.set(null);
        return "Release[camera=" + camera + "]";
    }
}
