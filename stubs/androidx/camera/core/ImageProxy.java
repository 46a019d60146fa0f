/* Stand-in for androidx.camera (CameraX is not served): the camera is a device; this one films the picture file a setting names (PictureFrame), and delivers no frames without one. Only the members the app calls. */
package androidx.camera.core;

import android.media.Image;

/** One camera frame handed to an analyzer; close it when done. */
public interface ImageProxy extends AutoCloseable {
    Image getImage();

    int getWidth();

    int getHeight();

    ImageInfo getImageInfo();

    @Override
    void close();

    interface ImageInfo {
        int getRotationDegrees();
    }
}
