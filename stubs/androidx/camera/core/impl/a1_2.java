// Stand-in for a CameraX-internal class under the name the decompiled code gives it: the app's
// merged dispatchers and camera interop classes name it. The stand-in camera (stubs/androidx/camera)
// never creates one, so it only holds the members those callers use, with plain behaviour.
// (Tag bundle of a capture request: a(key) reads a tag.)
package androidx.camera.core.impl;

import java.util.HashMap;

public class a1_2 {
    public final HashMap<String, Object> tags = new HashMap<>();

    public Object a(String key) {
        return tags.get(key);
    }
}
