// Stand-in for a CameraX-internal class under the name the decompiled code gives it: the app's
// merged dispatchers name it in their camera branches. The stand-in camera (stubs/androidx/camera)
// never creates one, so it only holds the members those branches use, with plain behaviour.
// (Session config: c_2 its error listener, e_2 the session errors.)
package androidx.camera.core.impl;

public class w0_2 {
    public interface c_2 {
        void a();
    }

    public enum e_2 { SESSION_ERROR_SURFACE_NEEDS_RESET, SESSION_ERROR_UNKNOWN }
}
