/* Stand-in for androidx.camera (CameraX is not served): the camera is a device; this one has no lens, binds use cases without frames and never delivers images. Only the members the app calls. */
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

public interface CameraControl {
    ListenableFuture<Void> enableTorch(boolean torch);
}
