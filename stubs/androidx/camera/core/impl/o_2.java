// Stand-in for a CameraX-internal class under the name R8 gave it: the app's merged dispatchers
// name it in their camera branches. The stand-in camera (stubs/androidx/camera) never creates
// one, so it only holds the members those branches use, with plain behaviour.
// (Observable camera value: a is its lock, c its observers, e the pending completion, d its value.)
package androidx.camera.core.impl;

import java.util.HashSet;
import java.util.Set;

public class o_2 {
    public interface Completion {
        void a(Object value);
    }

    public final Object a = new Object();
    public final Set c = new HashSet();
    public Completion e;
    public Object d;
}
