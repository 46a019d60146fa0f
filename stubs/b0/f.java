// Stand-in for a CameraX-internal class under the name the decompiled code gives it: the app's
// merged dispatchers and camera interop classes name it. The stand-in camera (stubs/androidx/camera)
// never creates one, so it only holds the members those callers use, with plain behaviour.
// (Sequential executor: runs each task in the calling thread, in order.)
package b0;

import java.util.concurrent.Executor;

public class f implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
