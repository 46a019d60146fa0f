// Stand-in for a CameraX-internal class under the name the decompiled code gives it: the app's
// merged dispatchers name it in their camera branches. The stand-in camera (stubs/androidx/camera)
// never creates one, so it only holds the members those branches use, with plain behaviour.
// (A preview surface listener told each new transformation info.)
package app.preview;

import app.callbacks.PreviewSurface;

public interface PreviewInfoListener extends PreviewSurface.InfoListener {
    void onTransformInfo(PreviewSurface.TransformInfo info);
}
