// Stand-in for a CameraX-internal class under the name R8 gave it: the app's merged dispatchers
// name it in their camera branches. The stand-in camera (stubs/androidx/camera) never creates
// one, so it only holds the members those branches use, with plain behaviour.
// (Preview surface provider: a_2 is its pending surface request.)
package androidx.camera.view;

public class c_2 {
    public interface a_2 {
    }
}
