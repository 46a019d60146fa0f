// Stand-in for a CameraX-internal class under the name the decompiled code gives it: the app's
// merged dispatchers and camera interop classes name it. The stand-in camera (stubs/androidx/camera)
// never creates one, so it only holds the members those callers use, with plain behaviour.
// (R8 put this camera control update task in an appcompat-named class: runs the update on the control.)
package androidx.appcompat.widget;

public class p1_2 implements Runnable {
    public final Object target;
    public final int kind;

    public p1_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
