/* Stand-in for androidx.camera (CameraX is not served): the camera is a device; this one has no lens, binds use cases without frames and never delivers images. Only the members the app calls. */
package androidx.camera.core;

public final class TorchState {
    public static final int OFF = 0;
    public static final int ON = 1;

    private TorchState() {
    }
}
