// Stand-in for a CameraX-internal class under the name R8 gave it: the app's merged dispatchers
// name it in their camera branches. The stand-in camera (stubs/androidx/camera) never creates
// one, so it only holds the members those branches use, with plain behaviour.
// (Use case: d() is its name.)
package z;

public class y0_2 {
    public String d() {
        return getClass().getSimpleName();
    }
}
