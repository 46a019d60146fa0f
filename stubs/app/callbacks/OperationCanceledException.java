// Stand-in for a CameraX-internal class (named here by its use): the app's
// merged dispatchers and camera interop classes name it. The stand-in camera (stubs/androidx/camera)
// never creates one, so it only holds the members those callers use, with plain behaviour.
// (The exception a replaced pending camera operation fails with.)
package app.callbacks;

public class OperationCanceledException extends Exception {
    public OperationCanceledException(String message) {
        super(message);
    }
}
