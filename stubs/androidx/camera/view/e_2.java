// Stand-in for a CameraX-internal class under the name R8 gave it: the app's merged dispatchers
// name it in their camera branches. The stand-in camera (stubs/androidx/camera) never creates
// one, so it only holds the members those branches use, with plain behaviour.
// (Surface view implementation of the preview: h and g the current request and its size, l the pending release.)
package androidx.camera.view;

public class e_2 {
    public z.x0_2 h;
    public Object g;
    public c_2.a_2 l;
}
