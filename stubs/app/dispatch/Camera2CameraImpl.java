// Stand-in for a CameraX-internal class, named here by its use: the app's merged dispatchers
// name it in their camera branches. The stand-in camera (stubs/androidx/camera) never creates
// one, so it only holds the members those branches use, with plain behaviour.
// (Camera2 camera implementation: use case attach state, camera state machine, release future.)
package app.dispatch;

import com.google.common.util.concurrent.ListenableFuture;

public class Camera2CameraImpl {
    public enum InternalState { INITIALIZED, PENDING_OPEN, OPENING, OPENED, CLOSING, REOPENING, RELEASING, RELEASED }

    /** Capture session opener: b() stops, f(repeating) toggles. */
    public static class Session {
        public void b() {
        }

        public void f(boolean repeating) {
        }
    }

    /** Pending reopen: a() cancels it and tells whether one was pending. */
    public static class Reopen {
        public boolean a() {
            return false;
        }
    }

    public final androidx.camera.core.impl.d1_2 a = new androidx.camera.core.impl.d1_2();
    public final Session f_3 = new Session();
    public final Reopen g = new Reopen();
    public volatile InternalState d = InternalState.INITIALIZED;
    public CaptureSession k = new CaptureSession();
    public Object i;
    public ListenableFuture n;

    public void n(String message) {
    }

    public void w(InternalState state) {
        d = state;
    }

    public boolean q() {
        return true;
    }

    public void k() {
    }

    public void l() {
    }

    public void o() {
    }

    public void s() {
    }

    public void v() {
    }

    public void y() {
    }
}
