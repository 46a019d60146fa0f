// Stand-in for a CameraX-internal class, named here by its use: the app's merged dispatchers
// name it in their camera branches. The stand-in camera (stubs/androidx/camera) never creates
// one, so it only holds the members those branches use, with plain behaviour.
// (Capture session.)
package app.dispatch;

public class CaptureSession {
}
