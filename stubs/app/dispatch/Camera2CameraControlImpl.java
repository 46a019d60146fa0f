// Stand-in for a CameraX-internal class (named here by its use): the app's
// merged dispatchers and camera interop classes name it. The stand-in camera (stubs/androidx/camera)
// never creates one, so it only holds the members those callers use, with plain behaviour.
// (Camera2 camera control: CaptureResultListener listens to capture results.)
package app.dispatch;

import android.hardware.camera2.TotalCaptureResult;

import java.util.concurrent.Executor;

public class Camera2CameraControlImpl {
    public interface CaptureResultListener {
        boolean a(TotalCaptureResult result);
    }

    public Executor executor = Runnable::run;
}
