// Stand-in for a CameraX-internal class under the name the decompiled code gives it: the app's
// merged dispatchers and camera interop classes name it. The stand-in camera (stubs/androidx/camera)
// never creates one, so it only holds the members those callers use, with plain behaviour.
// (Options bundle: C(key, value) sets an option, y(bundle) copies one.)
package androidx.camera.core.impl;

import java.util.HashMap;

public class r0_2 {
    public final HashMap<Object, Object> values = new HashMap<>();

    public void C(Object key, Object value) {
        values.put(key, value);
    }

    public static r0_2 y(r0_2 source) {
        r0_2 copy = new r0_2();
        copy.values.putAll(source.values);
        return copy;
    }
}
