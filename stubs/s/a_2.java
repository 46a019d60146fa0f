// Stand-in for a CameraX-internal class under the name the decompiled code gives it: the app's
// merged dispatchers and camera interop classes name it. The stand-in camera (stubs/androidx/camera)
// never creates one, so it only holds the members those callers use, with plain behaviour.
// (Camera2 capture request options: a_3 builds them, x is the tag key.)
package s;

public class a_2 {
    public static final String x = "camera2.captureRequest.tag";

    public static class a_3 {
        public final androidx.camera.core.impl.r0_2 a = new androidx.camera.core.impl.r0_2();
    }

    public final androidx.camera.core.impl.r0_2 options;

    public a_2(androidx.camera.core.impl.r0_2 options) {
        this.options = options;
    }
}
