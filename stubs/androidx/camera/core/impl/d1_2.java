// Stand-in for a CameraX-internal class under the name R8 gave it: the app's merged dispatchers
// name it in their camera branches. The stand-in camera (stubs/androidx/camera) never creates
// one, so it only holds the members those branches use, with plain behaviour.
// (Use case attach state: entries by use case id; a_2 is one entry, b tells whether attached.)
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public class d1_2 {
    public static class a_2 {
        public boolean b;
        public boolean c;
    }

    public final HashMap a = new HashMap();

    /** Marks the use case with this id inactive. */
    public void c(String id) {
        a_2 info = (a_2) a.get(id);
        if (info != null) {
            info.c = false;
        }
    }

    /** The attached entries. */
    public Collection b() {
        ArrayList attached = new ArrayList();
        for (Object info : a.values()) {
            if (((a_2) info).b) {
                attached.add(info);
            }
        }
        return attached;
    }
}
