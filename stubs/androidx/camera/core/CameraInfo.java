/* Stand-in for androidx.camera (CameraX is not served): the camera is a device; this one films the picture file a setting names (PictureFrame), and delivers no frames without one. Only the members the app calls. */
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    boolean hasFlashUnit();

    LiveData<Integer> getTorchState();
}
