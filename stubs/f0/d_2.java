// Stand-in for a CameraX-internal class under the name R8 gave it: the app's merged dispatchers
// name it in their camera branches. The stand-in camera (stubs/androidx/camera) never creates
// one, so it only holds the members those branches use, with plain behaviour.
// (A pending preview release: a() releases it.)
package f0;

public class d_2 implements androidx.camera.view.c_2.a_2 {
    public void a() {
    }
}
