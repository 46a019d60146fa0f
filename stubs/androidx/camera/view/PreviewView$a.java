// Stand-in for a CameraX-internal class under the name the decompiled code gives it: the app's
// merged dispatchers name it in their camera branches. The stand-in camera (stubs/androidx/camera)
// never creates one, so it only holds the members those branches use, with plain behaviour.
// (Preview view's surface callback: this$0.h is told the stream state.)
package androidx.camera.view;

public class PreviewView$a {
    public interface StateObserver {
        void a(Object state);
    }

    public static class Owner {
        public StateObserver h;
    }

    public Owner this$0 = new Owner();
}
