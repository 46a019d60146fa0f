// Stand-in for a CameraX-internal class under the name the decompiled code gives it: the app's
// merged dispatchers and camera interop classes name it. The stand-in camera (stubs/androidx/camera)
// never creates one, so it only holds the members those callers use, with plain behaviour.
// (Camera2 camera control: b is its executor; c_2 listens to capture results.)
package app.dispatch;

import android.hardware.camera2.TotalCaptureResult;

import java.util.concurrent.Executor;

public class j_2 {
    public interface c_2 {
        boolean a(TotalCaptureResult result);
    }

    public Executor b = Runnable::run;
}
