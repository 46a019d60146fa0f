// Stand-in for a CameraX-internal class under the name the decompiled code gives it: the app's
// merged dispatchers and camera interop classes name it. The stand-in camera (stubs/androidx/camera)
// never creates one, so it only holds the members those callers use, with plain behaviour.
// (The exception a replaced pending camera operation fails with.)
package app.callbacks;

public class i_2 extends Exception {
    public i_2(String message) {
        super(message);
    }
}
