// Stand-in for a CameraX-internal class under the name R8 gave it: the app's merged dispatchers
// name it in their camera branches. The stand-in camera (stubs/androidx/camera) never creates
// one, so it only holds the members those branches use, with plain behaviour.
// (Surface request result: a code and the surface it is about.)
package z;

import android.view.Surface;

public final class f {
    public final int a;
    public final Surface b;

    public f(int a, Surface b) {
        this.a = a;
        this.b = b;
    }
}
